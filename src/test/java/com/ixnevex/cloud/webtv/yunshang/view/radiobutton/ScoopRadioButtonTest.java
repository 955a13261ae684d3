/*
 * Tests the voice clip button and the voice button. Robolectric's ShadowMediaPlayer decides what
 * each data source does (throw, or give a duration), and the tests read the player's state back
 * through the shadow, since MediaPlayer itself does not expose it.
 */
package com.ixnevex.cloud.webtv.yunshang.view.radiobutton;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoopRadioButtonTest {

    @Test
    public void deleteTellsTheListenerAndDurationsReadAsMinutesAndSeconds() {
        ScoopRadioButton button = new ScoopRadioButton(RuntimeEnvironment.getApplication());
        final boolean[] deleted = new boolean[1];
        button.setDeleteListener(new ScoopRadioButton.OnDeleteListener() {
            @Override
            public void deleteEvent() {
                deleted[0] = true;
            }
        });
        button.findViewById(R.id.delete).performClick();
        assertTrue(deleted[0]);
        // Without a voice the player does nothing.
        button.findViewById(R.id.player_layout).performClick();

        // Under a minute only seconds are shown; 125000 ms is 125 s, which is 2 minutes and 5
        // seconds, shown as 2'5".
        assertEquals("5\"", button.formatTime(5000L));
        assertEquals("59\"", button.formatTime(59000L));
        assertEquals("2'5\"", button.formatTime(125000L));
    }

    @Test
    public void aMissingVoiceLeavesTheButtonIdleAndReleaseFreesAStoppedPlayer() {
        // With this set, setDataSource on the path throws IOException, and pressing play must
        // leave the player IDLE and not throw.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/gone.amr"), new IOException("gone"));
        ScoopRadioButton button = new ScoopRadioButton(RuntimeEnvironment.getApplication());
        button.setPlayerPath("/gone.amr");
        button.findViewById(R.id.player_layout).performClick();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowState(button.mPlayer));

        // The voice is 5000 ms long with no preparation delay; after release the player must be in
        // END, the released state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/voice.amr"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        button.setPlayerPath("/voice.amr");
        button.release();
        assertEquals(ShadowMediaPlayer.State.END, shadowState(button.mPlayer));
    }

    private static ShadowMediaPlayer.State shadowState(MediaPlayer player) {
        // Shadow.extract returns Robolectric's shadow of the player, which records the state the
        // player is in.
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    @Test
    public void theVoiceButtonAnimatesWhilePlaying() {
        ScoopButton button = new ScoopButton(RuntimeEnvironment.getApplication());
        button.setContent("12\"");
        button.startAnimation();
        ImageView anima = button.findViewById(R.id.scoop_radio_anima);
        assertTrue(((AnimationDrawable) anima.getDrawable()).isRunning());
        assertEquals("12\"", ((TextView) button.findViewById(R.id.radio_duration)).getText().toString());
        button.endAnimation();
        // After endAnimation the image view holds a one-frame drawable, a still picture, in place
        // of the running animation.
        assertEquals(1, ((AnimationDrawable) anima.getDrawable()).getNumberOfFrames());
    }
}

/*
 * Runs GlideRoundTransform on a plain red 60x40 bitmap with native graphics and checks its pixels:
 * the corners become transparent, the edges and centre stay red, and the size is kept.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.glideUtil;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideRoundTransformTest {

    @Test
    public void cutsTheCornersAndKeepsTheSizeAndTheRest() {
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // BitmapPoolAdapter keeps no bitmaps, and the 10x10 asked for does not change the 60x40
        // output.
        Bitmap round = new GlideRoundTransform(4).transform(new BitmapPoolAdapter(), source, 10, 10);
        assertEquals(60, round.getWidth());
        assertEquals(40, round.getHeight());
        assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, round.getPixel(59, 39));
        assertEquals(Color.RED, round.getPixel(30, 20));
        // The middle of the top edge is far from both corners, so only the rounding at the corners
        // clears pixels.
        assertEquals(Color.RED, round.getPixel(30, 0));
    }

    @Test
    public void eachTransformKeepsItsOwnRadius() {
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        GlideRoundTransform small = new GlideRoundTransform(4);
        // A much larger radius would cut the pixel at (6,1), so this corner pixel staying red
        // shows that making a second transform leaves the first one's radius alone.
        new GlideRoundTransform(20);
        assertEquals(Color.RED, small.transform(new BitmapPoolAdapter(), source, 10, 10).getPixel(6, 1));
    }
}

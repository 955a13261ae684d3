/*
 * Builds the start intent either from the package's launcher query or from a route name or class
 * name, then adds extras parsed from start.extras. It then builds and sets up that activity with
 * Robolectric and settles the main looper so requests are answered. After that it prints the
 * visible texts depth first and draws the window into a bitmap that it writes as PNG.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's host (see README): brings up the stand-in server, launches the manifest's
 * launcher or the screen under -Dstart.route (with -Dstart.extras=key=value,... where a value
 * written int:N is a number), runs the main
 * looper until the screen has its data, prints the text it shows and saves a PNG of it
 * (-Dstart.png, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Screens.server();
        Intent intent = new Intent();
        // An empty route, which is the default, means the launcher activity is used.
        String route = System.getProperty("start.route", "");
        if (route.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher match is used; get(0) throws if the manifest declares none.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        } else {
            // The name is first looked up in the router's table and otherwise taken as a fully
            // qualified class name, so an unknown name throws ClassNotFoundException.
            Class<?> screen = Router.getRoute(route);
            if (screen == null) {
                screen = Class.forName(route);
            }
            intent.setClass(RuntimeEnvironment.getApplication(), screen);
        }
        // For example, "id=int:7,title=News" puts the int 7 under id and the string News under
        // title. Pieces with no '=' or starting with '=' are skipped, which includes the single
        // empty piece of an empty property. Values split at the first '=' and cannot hold commas,
        // and "int:" followed by a non-number throws NumberFormatException.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value.substring(4)));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Settling before reading the screen lets the data requests answer, so the printout and
        // picture show loaded content.
        Screens.settle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getName());
        printShown(root);
        // The size follows the 360dp by 640dp xhdpi qualifiers; xhdpi is 2 px per dp, so 360dp
        // becomes 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png);
    }

    /** Prints the texts on the screen: shown text views inside the window's visible area. */
    private static void printShown(View view) {
        // A view that is hidden or has no part inside the window is skipped along with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed; a parent prints
        // before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

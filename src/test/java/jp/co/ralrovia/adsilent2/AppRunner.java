/*
 * Builds MainActivity through Robolectric's full setup and attaches PianoStandIn, applying any
 * -Dversion and -Dmode values. It then links to the piano through AppSettings.callback and stores
 * the link in AppSettings, as the device picker does. The main looper runs for 700 simulated
 * milliseconds before the link status is printed and the optional bottom-bar switch is made. The
 * decor view is then measured, laid out and drawn into a bitmap of the same fixed size, and
 * printTexts walks that same view tree.
 */
package jp.co.ralrovia.adsilent2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import app.ble.AppSettings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.PianoStandIn;

/**
 * Starts the app: MainActivity under Robolectric (the host), with the stand-in piano from stubs/
 * connected (-Dversion and -Dmode set its answers), then saves a PNG of the screen to
 * target/screen.png and prints the screen's visible texts. -Dscreen=NAME first taps the bottom-bar
 * item with that title. Not a test: README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    /**
     * Runs through JUnit only so Robolectric sets up the Android environment; nothing is asserted,
     * so the run passes whenever no step throws.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        PianoStandIn piano = PianoStandIn.install();
        // Each property falls back to the piano's current field, so leaving -Dversion or -Dmode
        // unset keeps what install() set; a -Dmode that is not a decimal integer makes parseInt
        // throw and ends the run.
        piano.version = System.getProperty("version", piano.version);
        piano.mode = Integer.parseInt(System.getProperty("mode", String.valueOf(piano.mode)));
        // Connects as the device picker's row tap does, then waits for the link's announcement.
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        // Advances the simulated clock 700 ms and runs every main-looper task due in that window,
        // so the connection callbacks have settled before AppSettings.getDevice() is read for the
        // status line.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        System.out.println("Stand-in piano " + PianoStandIn.NAME + (AppSettings.getDevice() != null ? " connected" : " not connected"));
        String screen = System.getProperty("screen", "");
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        // Titles are compared case-insensitively, e.g. -Dscreen=demo matches a title Demo; if
        // several titles match, the last one stays selected, and with no match the bar keeps its
        // starting item.
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem item = bar.getMenu().getItem(i);
            if (item.getTitle().toString().equalsIgnoreCase(screen)) {
                bar.setSelectedItemId(item.getItemId());
            }
        }
        // Runs the tasks posted by the selection, so the chosen screen is in place before the tree
        // is measured.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080 by 1920 pixels, the same size as the bitmap, so
        // draw covers the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when target already exists, which does not stop the write; the path
        // is relative to the working directory.
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png. Visible texts:");
        printTexts(root);
    }

    /**
     * Depth-first walk that prints each visible TextView with non-empty text, in tree order and
     * indented by two spaces; a view that is INVISIBLE or GONE ends the walk for its subtree, so
     * nothing under it prints even if its own flag is VISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

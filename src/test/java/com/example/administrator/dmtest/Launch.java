/*
 * A single Robolectric run that starts the test server, brings up MainActivity and lets its
 * loading settle. It then lays the window out at 1080×1920, prints every visible non-empty text
 * and saves a PNG of the screen. Control runs straight through: first real waiting for network
 * answers, then virtual looper time, then measure, layout and draw.
 */
package com.example.administrator.dmtest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): does the host's part and no more. Starts the server stand-in on 127.0.0.1, then App
 * and MainActivity under Robolectric, prints what the first screen shows and writes it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + Harness.server().url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits three wall-clock seconds while idling the main looper every 20 ms, so callbacks
        // posted by server answers get run; this stays under waitFor's 10 s limit.
        long end = System.currentTimeMillis() + 3000;
        Harness.waitFor(() -> System.currentTimeMillis() > end);
        // Then advances the virtual clock five seconds, so delayed posts such as timers also fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View root = activity.getWindow().getDecorView();
        // Measure and layout are done by hand, so both the printed tree and the drawing use fixed
        // 1080×1920 bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws; PNG ignores the
        // quality value 100.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/first-screen.png");
    }

    /**
     * Depth-first pre-order walk; an invisible or gone view skips its whole subtree, and each
     * non-empty text is printed with a two-space indent.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

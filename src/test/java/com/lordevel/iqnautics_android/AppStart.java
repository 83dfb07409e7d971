/*
 * Walks the app from its launcher activity through each activity it starts in turn and saves a PNG
 * of every screen reached. start() builds each activity from the intent the previous screen
 * started, idles the paused main looper so posted and delayed work runs, then hands the activity
 * to write(). It next asks Robolectric for the intent the activity started, and loadActivity()
 * turns that back into a class for the next round. The walk stops after MAX_SCREENS screens, when
 * a screen starts nothing, or when the started class can't be loaded.
 */
package com.lordevel.iqnautics_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lordevel.iqnautics_android.ui.MyApplication;
import com.lordevel.iqnautics_android.ui.splash.SplashActivity;

import org.junit.Test;
import testsupport.TestBackend;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (README): runs the launcher activity under MyApplication, lets the main looper run, follows
 * each activity the app starts and writes a PNG of every screen it reaches to target/screens/. The backend
 * stand-in server runs in-process; the sign-in stand-ins sign in their default account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    /**
     * Upper bound on the walk, so a screen that keeps starting another one, or itself, can't loop
     * forever.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws IOException {
        // The result is discarded: the call is made only so the in-process server exists before
        // the app sends its first request.
        TestBackend.INSTANCE.getServer();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> type = SplashActivity.class;
        // The loop ends on whichever comes first: the eighth screen, or a null type from a screen
        // that started nothing or named a class that can't be loaded.
        for (int i = 1; i <= MAX_SCREENS && type != null; i++) {
            // The first round uses a bare ACTION_MAIN intent; every later round passes the exact
            // intent the previous activity started, so its extras reach the new screen.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            // Under the paused looper mode nothing posted to the main thread runs until the looper
            // is idled; advancing three seconds of simulated time also runs delayed tasks,
            // including any that start the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            // Files are named by position and class, e.g. "01-SplashActivity.png" and then "02-…",
            // so a directory listing shows the screens in the order they were reached.
            write(activity, new File(dir, String.format("%02d-%s.png", i, type.getSimpleName())));
            // Reading the next started activity also removes it from the shadow's queue; the
            // result is null when this activity started nothing.
            next = shadowOf(activity).getNextStartedActivity();
            type = next == null ? null : loadActivity(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            // Rebuilds the class from the component's class name, so only explicit intents can be
            // followed.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A null class ends the walk instead of failing the test.
            return null;
        }
    }

    private static void write(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi's 2x scale, a full 360×640 dp
        // window is 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}

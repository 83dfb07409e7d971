/*
 * Robolectric tests of the splash screen: a launched SplashActivity must show a SplashFragment in
 * its flNavigation container, with the app name as the first child of the fragment's view. Only
 * the first launch after an update may empty the cache directory, and that launch must store the
 * flag as false.
 */
package com.lordevel.iqnautics_android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SplashActivityTest {
    private static final String FLAG = "first_run_after_update_1_0_2_0_2";

    @Test
    public void launcherShowsTheSplashFragmentInItsContainer() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work queued on the main looper, so a posted fragment commit has happened before
        // findFragmentById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.flNavigation);
        assertTrue(fragment instanceof SplashFragment);
        View root = fragment.getView();
        assertEquals(R.id.flNavigation, ((View) root.getParent()).getId());
        // Assumes the name TextView is the first child of the fragment's root, so a layout that
        // reorders its children breaks this cast.
        TextView name = (TextView) ((ViewGroup) root).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
    }

    @Test
    public void firstRunAfterUpdateEmptiesTheCacheOnce() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "old.bin");
        assertTrue(cached.createNewFile());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(cached.exists());
        // Reading with a default of true means this passes only if the launch wrote false, not if
        // it never wrote the key.
        assertFalse(context.getSharedPreferences("iqn_prefs", 0).getBoolean(FLAG, true));

        File kept = new File(context.getCacheDir(), "new.bin");
        assertTrue(kept.createNewFile());
        // With the flag now false, this launch must skip the cleanup, so new.bin has to survive.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(kept.exists());
    }
}

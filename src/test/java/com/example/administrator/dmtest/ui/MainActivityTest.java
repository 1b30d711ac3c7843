/*
 * Checks how the main screen treats a guest. The first start sends them to sign-in, and the
 * own-page tab sends them there again while home stays selected. The menu page tab opens without
 * any redirect. The server is started inside the test because the class has no setup method.
 */
package com.example.administrator.dmtest.ui;

import android.content.Intent;
import android.widget.RadioButton;

import com.example.administrator.dmtest.Harness;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragmentV2;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        Harness.tearDown();
    }

    @Test
    public void firstStartAndGuestsOwnPageOpenSignIn() {
        Harness.server();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(HomeFragmentV2.class.getName()));
        // The first launch queues the sign-in screen.
        Intent next = app.getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), next.getComponent().getClassName());

        RadioButton mine = main.findViewById(R.id.rb_mine);
        mine.performClick();
        assertEquals(FirstLoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The tab stays unchecked and home remains selected, so the guest stays on the home page.
        assertFalse(mine.isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        // the menu page (我的) handles guests itself
        ((RadioButton) main.findViewById(R.id.rb_mine_menu)).performClick();
        Harness.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG) != null);
        // Nothing was queued, so the menu page shows for a guest without redirecting.
        assertNull(app.getNextStartedActivity());

        // A second launch in the same test starts nothing, so the sign-in redirect on start
        // happens only the first time.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(app.getNextStartedActivity());
    }
}

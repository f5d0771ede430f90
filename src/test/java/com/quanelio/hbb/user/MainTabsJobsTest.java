/*
 * Each test starts or reuses the backend replacement, signs in a fresh phone number and builds
 * MainActivity through setup. tab() clicks a bottom-bar item, runs the main looper and returns the
 * one visible fragment in the container; it fails if none or several are visible. The logout test
 * checks that the stored token becomes empty and that the login screen is started with
 * FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.quanelio.hbb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.home.HomeFragment;
import com.quanelio.hbb.user.login.PhoneNumLoginActivity;
import com.quanelio.hbb.user.message.MessageFragment;
import com.quanelio.hbb.user.my.MyFragment;
import com.quanelio.hbb.user.order.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** MainActivity's bottom tabs and logging out from the My tab, signed in on the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Jobs.backend();
        Jobs.signIn(Jobs.newPhone());
        // Built directly rather than through Jobs.start, so closeScreens does not destroy it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    private Fragment tab(int id) {
        main.findViewById(id).performClick();
        // Idling lets the click's pending fragment transaction run before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.framelayout_container && f.isVisible()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void tabsShowTheirFragments() {
        assertTrue(tab(R.id.ll_orderpage) instanceof OrderFragment);
        assertTrue(tab(R.id.ll_msgpage) instanceof MessageFragment);
        assertTrue(tab(R.id.ll_mypage) instanceof MyFragment);
        assertTrue(tab(R.id.ll_homepage) instanceof HomeFragment);
    }

    @Test
    public void logOutFromMyTabReturnsToLogin() {
        tab(R.id.ll_mypage).getView().findViewById(R.id.tv_login_out).performClick();
        assertEquals("", RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString(Constant.SP_TOKEN, null));
        // peek leaves the intent queued, so Jobs.follow below can still take it and open the login
        // screen.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Jobs.follow(main, PhoneNumLoginActivity.class);
    }
}

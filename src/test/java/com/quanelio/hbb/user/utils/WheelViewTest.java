/*
 * Puts the floor wheel from item_moveout inside a bottom dialog, loads five floors, and checks
 * that the selected index, selected item and scroll position stay in step. Each row is treated as
 * 40dp high, so the tests express scroll offsets as multiples of row.
 */
package com.quanelio.hbb.user.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.quanelio.hbb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The floor picker (item_moveout in a bottom dialog): the index read on confirm indexes the floor list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private WheelView wheel;
    /**
     * One row's height in pixels, which is 40dp converted for this display.
     */
    private int row;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_Hbb_sj_java);
        Dialog dialog = DialogUtils.bottomDialog(activity, R.layout.item_moveout);
        dialog.show();
        wheel = dialog.findViewById(R.id.wheelview_moveout);
        wheel.setItems(Arrays.asList("1楼", "2楼", "3楼", "4楼", "5楼"));
        // Idles after setItems so the wheel is laid out before the tests read its scroll state.
        shadowOf(Looper.getMainLooper()).idle();
        row = ScreenUtil.dp2px(activity, 40);
    }

    @Test
    public void setSeletionSelectsTheRowAndScrollsItToTheMiddle() {
        // Before any call, the first row is selected.
        assertEquals(0, wheel.getSeletedIndex());
        wheel.setSeletion(2);
        assertEquals(2, wheel.getSeletedIndex());
        assertEquals("3楼", wheel.getSeletedItem());
        shadowOf(Looper.getMainLooper()).idle();
        // The index changes at once, but the scroll happens only after a looper pass, to index
        // times row height: 2 x row.
        assertEquals(2 * row, wheel.getScrollY());
        assertEquals("3楼", wheel.getSeletedItem());
    }

    @Test
    public void scrollingSelectsTheNearestRowAndStopsAtTheLast() {
        // Three rows plus a third resolves to row 3, and one row plus two thirds resolves to row
        // 2, so selection goes to the nearest row rather than rounding down.
        wheel.scrollTo(0, 3 * row + row / 3);
        assertEquals(3, wheel.getSeletedIndex());
        assertEquals("4楼", wheel.getSeletedItem());
        wheel.scrollTo(0, row + 2 * row / 3);
        assertEquals(2, wheel.getSeletedIndex());
        // Scrolling far past the end clamps to the last index, 4.
        wheel.scrollTo(0, 100 * row);
        assertEquals(4, wheel.getSeletedIndex());
        assertEquals("5楼", wheel.getSeletedItem());
    }
}

/*
 * Checks the window size and gravity DialogUtils gives its dialogs, using a plain Activity themed
 * in setUp. shown() displays a dialog and idles the main looper so its decor view is measured and
 * laid out before sizes are read. showDialog takes an explicit width and height and centres the
 * dialog. bottomDialog spans the screen width at the bottom. The loading dialog puts the given
 * message in its tip view.
 */
package com.quanelio.hbb.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanelio.hbb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sizes the screens give their dialogs, and the loading dialog's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applied so that dialogs built from this activity inflate the app's layouts under the app
        // theme.
        activity.setTheme(R.style.Theme_Hbb_sj_java);
    }

    /**
     * Sizes only exist after show and a looper pass, so tests read them from the returned decor
     * view.
     */
    private View shown(Dialog dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void showDialogTakesTheGivenWidthAndHeight() {
        // the claim form's consent dialog: 4/5 of the screen wide, 400dp tall
        int width = ScreenUtil.getScreenWidth(activity) * 4 / 5;
        int height = ScreenUtil.dp2px(activity, 400);
        Dialog dialog = DialogUtils.showDialog(activity, R.layout.item_good_agree, width, height);
        // showDialog returns the dialog without showing it, so the caller has to show it.
        assertFalse(dialog.isShowing());
        View decor = shown(dialog);
        assertEquals(width, decor.getWidth());
        assertEquals(height, decor.getHeight());
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);

        // the cancel tips: 2/3 wide, as tall as their content
        Dialog tips = DialogUtils.showDialog(activity, R.layout.item_cancle_order_tips,
                ScreenUtil.getScreenWidth(activity) * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT stays in the window attributes, so the height comes from the layout. It can
        // only be bounded: above zero and below the screen height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, tips.getWindow().getAttributes().height);
        decor = shown(tips);
        assertEquals(ScreenUtil.getScreenWidth(activity) * 2 / 3, decor.getWidth());
        assertTrue(decor.getHeight() > 0 && decor.getHeight() < activity.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void bottomDialogSpansTheScreenWidthAtTheBottom() {
        Dialog dialog = DialogUtils.bottomDialog(activity, R.layout.item_person_num);
        View decor = shown(dialog);
        assertEquals(ScreenUtil.getScreenWidth(activity), decor.getWidth());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // The height stays below the screen height, so the sheet does not fill the screen.
        assertTrue(decor.getHeight() < activity.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void loadingDialogShowsTheMessage() {
        Dialog dialog = DialogUtils.createLoadingDialog(activity, activity.getString(R.string.loading));
        shown(dialog);
        // Compares against the literal text, so this fails if the loading string resource changes.
        assertEquals("加载中…", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
    }
}

package com.quanelio.hbb.user.utils;

import android.content.Context;

/**
 * The one-key login screen's name for ScreenUtil.dp2px.
 */
public class AppUtils {

    public static int dp2px(Context context, int dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}

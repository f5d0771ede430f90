/*
 * Reads the display metrics of the context's resources to give the screen width and to convert dp
 * to pixels.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;

/**
 * 屏幕宽度与 dp 换算
 */
public class ScreenUtil {

    //屏幕宽度（像素）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //dp 转 px，四舍五入
    public static int dp2px(Context context, int dp) {
        // Example: 15 dp at density 1.5 is 22.5, plus 0.5 is 23.0, which truncates to 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

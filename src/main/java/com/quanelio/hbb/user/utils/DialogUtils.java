/*
 * Builds three dialogs, each from a style and a layout: a loading dialog with its message filled
 * in, a full-width sheet pinned to the bottom, and a centred dialog of a given size. The methods
 * share no state.
 */
package com.quanelio.hbb.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quanelio.hbb.user.R;

/**
 * Dialog factory. The dialogs come back not yet shown; callers look up their views and show them.
 */
public class DialogUtils {

    /**
     * 加载框：转动的图标和提示文字。返回键可关闭，点外面不关闭。
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        // The view is inflated with no parent, so the layout's root layout_width and layout_height
        // are not applied.
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * 底部弹框：全屏宽，高度随内容，从底部滑入；点外面关闭。
     */
    public static Dialog bottomDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        // The gravity and size set on the window here override what the style gives for this
        // dialog.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width stretches the sheet across the window, and WRAP_CONTENT height lets
        // it grow with its layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 居中弹框，宽高为给定的像素值（或 WRAP_CONTENT / MATCH_PARENT）。
     */
    public static Dialog showDialog(Context context, int layoutRes, int width, int height) {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(layoutRes);
        // No cancel-on-outside call is made here, so touching outside behaves as DialogTheme and
        // the Dialog default decide.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // width and height are raw pixels. Callers working in dp can convert with
        // ScreenUtil.dp2px.
        window.setLayout(width, height);
        return dialog;
    }
}

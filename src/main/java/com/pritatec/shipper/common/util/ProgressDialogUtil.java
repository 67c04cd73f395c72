package com.pritatec.shipper.common.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.pritatec.shipper.frame.config.AppState;

/**
 * 进度条栏工具类.
 */
public class ProgressDialogUtil {

    /**
     * There is one shared reference. Each show call dismisses the earlier dialog before replacing
     * it, so dismissDialog reaches the most recently created dialog.
     */
    private static ProgressDialog dialog;

    /**
     * 释放ProgressDialog.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that a second dismiss call does nothing.
            dialog = null;
        }
    }

    /**
     * show进度条栏.
     */
    public static void showDialog(Context mContext) {
        dismissDialog();
        dialog = new ProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在加载数据,请稍后...");
        // A freshly built dialog is never showing yet, so only the network flag decides. When
        // offline the dialog is created but not shown.
        if (!dialog.isShowing() && AppState.networkConnected) {
            dialog.show();
        }
    }

    /**
     * show进度条栏.
     */
    public static void showDialogWithMessage(Context mContext, String message) {
        dismissDialog();
        dialog = new ProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        if (!dialog.isShowing() && AppState.networkConnected) {
            dialog.show();
        }
    }

    /** The names the screens call. */
    public static void show(Context mContext, String message) { showDialogWithMessage(mContext, message); }
    public static void dismiss() { dismissDialog(); }
}

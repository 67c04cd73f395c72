/*
 * Shows a two-button AlertDialog whose answer reaches one ConfirmCallback: the positive button
 * calls onConfirm, while the negative button and cancelling the dialog both call onCancel.
 */
package com.pritatec.shipper.common.util;

import android.app.AlertDialog;
import android.content.Context;

import com.pritatec.shipper.common.view.ConfirmCallback;

public class DialogUtil {

	public static void showConfirmDialog(Context context, String title,
			String message, final ConfirmCallback callback) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setOnCancelListener(new CancelListener(callback))
				.setPositiveButton("确认", new ConfirmClickListener(callback))
				.setNegativeButton("取消", new CancelClickListener(callback))
				.show();

	}

	/**
	 * 自定义的 AlertDialog
	 */
	public static void showCustomDialog(Context context, String title,
			String message, String confirmText, String cancelText,
			final ConfirmCallback callback) {
		// Same wiring as showConfirmDialog, but with caller-supplied button labels and separate
		// listener classes.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setOnCancelListener(new DismissCancelListener(callback))
				.setPositiveButton(confirmText, new CustomConfirmListener(callback))
				.setNegativeButton(cancelText, new CustomCancelListener(callback))
				.show();
	}

}

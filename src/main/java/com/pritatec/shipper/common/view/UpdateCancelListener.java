/*
 * Close-button listener that dismisses its AppUpdateDialog; under a forced update, this button is
 * hidden.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

/**
 * 关闭按钮监听事件
 * 
 */
class UpdateCancelListener implements View.OnClickListener {
	UpdateCancelListener(AppUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View paramView) {
		this.dialog.versionInfo.getIsForceUpdate();
		this.dialog.dismiss();

	}

	final AppUpdateDialog dialog;
}

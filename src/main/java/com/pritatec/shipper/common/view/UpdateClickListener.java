/*
 * Starts UpgradeService with the download URL and a flag set to true, then closes the
 * AppUpdateDialog unless the update is forced.
 */
package com.pritatec.shipper.common.view;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.frame.service.UpgradeService;

/**
 * 版本升级按钮监听事件
 * 
 */
class UpdateClickListener implements View.OnClickListener
{
	UpdateClickListener(AppUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent(this.dialog.context,
				UpgradeService.class);
		intent.putExtra("url",
				this.dialog.versionInfo.getAppDownloadUrl());
		intent.putExtra("flag", true);
		this.dialog.context.startService(intent);
		// With isForceUpdate equal to 1, the dialog stays open, so the non-cancelable prompt
		// remains on screen while the service runs.
		if (this.dialog.versionInfo.getIsForceUpdate() != 1)
			this.dialog.dismiss();

	}

	final AppUpdateDialog dialog;
}

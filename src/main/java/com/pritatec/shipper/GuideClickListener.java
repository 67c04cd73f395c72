package com.pritatec.shipper;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.log.AppVersion;

/**
 * When finishOnly is set, the guide just closes. Otherwise it marks the first run as done and
 * saves the current version code, opens MainActivity and closes itself.
 */
class GuideClickListener implements View.OnClickListener {
	final GuideActivity guideActivity;
	GuideClickListener(GuideActivity owner) {
		this.guideActivity = owner;
	}
	@Override
	public void onClick(View v) {
		if (guideActivity.finishOnly) {
			guideActivity.finish();
		} else {
			PreferenceUtil.putBoolean(guideActivity.context, "is_first", false);
	        int versionCode = AppVersion.getVersionCode(guideActivity.context);
	        PreferenceUtil.putInt(guideActivity.context, "version_code", versionCode);
	        guideActivity.startActivity(new Intent(guideActivity.context, MainActivity.class));
	        guideActivity.finish();
		}
	}
}

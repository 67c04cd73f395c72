/*
 * Click listener that flips the is_tts_on preference. It keeps AppState.ttsEnabled and ttsButton's
 * text and background in step with the new value, so the saved setting and the in-memory flag
 * agree.
 */
package com.pritatec.shipper;

import android.view.View;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;

class TtsToggleListener implements View.OnClickListener {
	final MainActivity mainActivity;

	TtsToggleListener(MainActivity owner) {
		this.mainActivity = owner;
	}

	@Override
	public void onClick(View v) {
		// A missing preference reads as true, so the first tap on a fresh install turns
		// announcements off.
		if (PreferenceUtil.getBoolean(mainActivity.context, "is_tts_on", true)) {
			mainActivity.ttsButton.setText("播报已关闭");
			PreferenceUtil.putBoolean(mainActivity.context, "is_tts_on", false);
			AppState.ttsEnabled = false;
			mainActivity.ttsButton.setBackgroundResource(R.drawable.circle_text_sound_close);
		} else {
			mainActivity.ttsButton.setText("播报已开启");
			PreferenceUtil.putBoolean(mainActivity.context, "is_tts_on", true);
			AppState.ttsEnabled = true;
			mainActivity.ttsButton.setBackgroundResource(R.drawable.circle_text_sound_open);
		}
	}
}

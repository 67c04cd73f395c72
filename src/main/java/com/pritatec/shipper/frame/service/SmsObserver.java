/*
 * Watches the SMS content provider and, on each change, fills an input field with the code
 * extracted from the newest message received in the last five seconds. The caller registers it on
 * the provider through a content resolver. The Handler given to the constructor decides which
 * thread `onChange`, and so the EditText update, runs on; since it is a view update, that should
 * be the main thread.
 */
package com.pritatec.shipper.frame.service;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

public class SmsObserver extends ContentObserver {
	private Uri smsUri = Uri.parse("content://sms/");
	private Activity activity = null;
	private EditText codeInput = null;

	public SmsObserver(Activity activity, Handler handler, EditText codeInput) {
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}

	public void readLatestSms(Activity activity) {
		try {
			ContentResolver cr = activity.getContentResolver();
			String[] projection = new String[] { "body" };
			long time = System.currentTimeMillis();
			// Only messages dated within 5000 ms of now match: at time 1,000,000 the clause reads
			// `date > 995000`. The number is written into the selection text rather than passed as
			// an argument.
			String whereClause = " date >  " + (time - 5000);
			// Rows come newest first, and the loop breaks after the first, so only the latest
			// matching message is used.
			Cursor cursor = cr.query(smsUri, projection, whereClause, null, "date desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String body = cursor.getString(cursor.getColumnIndex("body"));
					LogUtil.logDebug("morgan", "body received");
					codeInput.setText(StringUtil.extractCode(body));
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChange(boolean selfChange) {
		// `onChange` ignores `selfChange` and reads with the activity stored at construction.
		super.onChange(selfChange);
		// 每当有新短信到来时，使用我们获取短息的方法
		readLatestSms(activity);
	}
}

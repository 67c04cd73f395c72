/*
 * Handler on MainActivity that dispatches on msg.what. Code 101 parses a JSON login reply and
 * starts the session. Code 100 builds the views, fragments and pager, then dismisses the progress
 * dialog. Code 110 shows an update dialog for a VersionInfo, and code 201 stores a splash sync
 * value and starts UpgradeService with the splash image URL. In each case a caught exception is
 * printed and swallowed, and other codes go straight to the default Handler handling.
 */
package com.pritatec.shipper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.model.SplashInfo;
import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.AppUpdateDialog;
import com.pritatec.shipper.frame.service.UpgradeService;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.event.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class MainHandler extends Handler {
	final MainActivity mainActivity;

	MainHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 101: {
			try {
				String result = msg.obj.toString();
				JSONObject obj = new JSONObject(result);
				// The reply must hold a string accessToken and a user object; if either key is
				// missing a JSONException is thrown and printed, and no login takes place.
				String sessionId = obj.getString("accessToken");
				UserInfo user = JsonUtil.fromJson(obj.getJSONObject("user").toString(), UserInfo.class);

				UserSession.login(mainActivity.context, user, sessionId);
				ToastUtil.show(mainActivity.context, "登录成功");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		case 100: {
			try {
				mainActivity.initViews();
				mainActivity.initFragments();
				// The adapter is attached only after initFragments, because its count and items
				// come straight from mainActivity.pages.
				mainActivity.viewPager.setAdapter(mainActivity.pagerAdapter);
				mainActivity.initPageListener();
				ProgressDialogUtil.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 110: {
			try {
				VersionInfo version = (VersionInfo) msg.obj;
				if(version != null) {
					AppUpdateDialog dialog = new AppUpdateDialog(mainActivity.context, version);
					dialog.show();
				}
				else {
					// A null VersionInfo returns here, so this path skips the super.handleMessage
					// call at the end.
					return;
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 201: {
			try {
				SplashInfo splashInfo = (SplashInfo) msg.obj;
				if(splashInfo != null) {
					//保存同步值
					String syncValue = splashInfo.getTime();
					// The splash time is stored under sync_splash before the download starts, so
					// it is saved even if the service later fails.
					mainActivity.preferences.putString("sync_splash", syncValue);

					//启动service下载splash图片
					Intent intent = new Intent(mainActivity.context, UpgradeService.class);
					intent.putExtra("url", splashInfo.getUrl());
					intent.putExtra("flag", false);
					mainActivity.startService(intent);
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			break;
		}
		default:
			break;
		}

		super.handleMessage(msg);
	}
}

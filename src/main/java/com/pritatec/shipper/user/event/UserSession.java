/*
 * Holds the signed-in user in shared AppState fields and stored preferences, and notifies each
 * registered UserStateListener of changes. login fills them and sends 0, logout clears them and
 * sends 1, and updatePhone changes the stored phone and sends 0. updatePhone depends on an earlier
 * login, since it keys the update on AppState.defaultUserIndex and writes into
 * AppState.currentUser.
 */
package com.pritatec.shipper.user.event;

import android.content.Context;
import android.os.Handler;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.PushManager;
import com.pritatec.shipper.user.dao.UserDao;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserSession {
	
	/**
	 * Static and public, so callers register by adding to it; each notification walks it in list
	 * order on the calling thread.
	 */
	public static List<UserStateListener> listeners = new ArrayList<UserStateListener>();
	
	/**
	 * The server logout request is sent first, while the stored token is still there to go with
	 * it. Local state and stored credentials are cleared right after, before it is answered.
	 * Listeners are notified last, with 1.
	 */
	public static void logout(final Context context){
		UserPresenter userPresenter = new UserPresenter(context, new Handler());
		userPresenter.requestLogout();
		AppState.userId = "";
		AppState.defaultUserIndex = 0;
		AppState.currentUser = null;
		PreferenceUtil.putInt(context, "user_id",0);
		PreferenceUtil.putString(context, "user_name",  "");
		PreferenceUtil.putString(context, "user_password", "");
		PreferenceUtil.putString(context, "access_token",  "");	
		PushManager pushManager = new PushManager(context);
		pushManager.registerAlias(null, "");
		for(UserStateListener listener : listeners){
			listener.onUserStateChanged(1);
		}
	}
	
	/**
	 * A null userInfo makes the call do nothing, with no notification. An empty token leaves the
	 * stored token and AppState.userId as they were. Any exception is printed and swallowed, so
	 * steps already done keep their effect and listeners may not be told.
	 */
	public static void login(final Context context, UserInfo userInfo, String accessToken) {
		try {
		if(userInfo != null){
			AppState.currentUser = userInfo;
			AppState.defaultUserIndex = userInfo.getUserId();		
			
			UserDao userDao = new UserDao();
			userDao.saveUser(userInfo);
			
			if(!StringUtil.isEmpty(accessToken)){
				PreferenceUtil.putString(context, "access_token", accessToken);
				AppState.userId = accessToken;
			}
			
			PreferenceUtil.putInt(context, "user_id", userInfo.getUserId());
			
			PushManager pushManager = new PushManager(context);
			// The alias is the user id as text, so id 42 gives "42"; logout sets it back to "".
			pushManager.registerAlias(null, userInfo.getUserId() + "");
			
			for(UserStateListener listener : listeners){
				listener.onUserStateChanged(0);
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updatePhone(final Context context, String telephone) {
		try {
		if(!StringUtil.isEmpty(telephone)){
			UserDao userDao = new UserDao();
			userDao.updatePhone(AppState.defaultUserIndex, telephone);
			AppState.currentUser.setUserPhone(telephone);
			for(UserStateListener listener : listeners){
				listener.onUserStateChanged(0);
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

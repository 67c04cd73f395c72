/*
 * Applies user-info replies for UserCenterFragment. On message 11 it casts msg.obj to UserInfo,
 * logs that user into UserSession with a null session id and redraws the fragment's header. Other
 * codes are ignored.
 */
package com.pritatec.shipper;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.event.UserSession;

class UserCenterHandler extends Handler{
	final UserCenterFragment userFragment;

	UserCenterHandler(UserCenterFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11: {
                try {
                    UserInfo info = (UserInfo) msg.obj;
                    UserSession.login(userFragment.context, info, null);
                    userFragment.updateUserState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                break;
            }
        }

        super.handleMessage(msg);
	}
}

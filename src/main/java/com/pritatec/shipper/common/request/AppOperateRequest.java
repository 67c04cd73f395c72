/*
 * Adds nothing to UserApi; building one is the same as building a UserApi with the same context
 * and handler.
 */
package com.pritatec.shipper.common.request;

import android.content.Context;
import android.os.Handler;

/**
 * The app-operation request under the name user.UserInfoActivity uses; UserApi does the work.
 */
public class AppOperateRequest extends UserApi {

	public AppOperateRequest(Context context, Handler handler) {
		super(context, handler);
	}
}

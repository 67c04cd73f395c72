/*
 * Asks the server for the remaining call count as soon as it is built. CallCountHandler takes the
 * reply, stores it in callCount and shows the dialog. The listener is read when the user confirms
 * in that dialog.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.pritatec.shipper.user.request.UserPresenter;

public class CallCountController {
	CallCountListener listener;
	Context context;
	int callCount;

	@SuppressLint("HandlerLeak")
	Handler handler = new CallCountHandler(this);

	public CallCountController(Context c) {
		context = c;
		// The request starts inside the constructor, so setListener can only be called after the
		// request has been sent.
		requestCallCount();
	}

	private void requestCallCount() {
		UserPresenter presenter = new UserPresenter(context, handler);
		presenter.requestQueryNumValidation();

	}

	public void setListener(CallCountListener l) {
		listener = l;
	}
}

/*
 * Timer task, scheduled by the re-authentication handler, that closes that screen with result code
 * 501.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

class FinishTask extends TimerTask
{

	final CompanyReAuthHandler handler;

	FinishTask(CompanyReAuthHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		handler.activity.setResult(501);
		handler.activity.finish();
	}

}

/*
 * Runs the service's startDownload on a new thread instead of the caller's thread.
 */
package com.pritatec.shipper.frame.service;

class UpdateThread extends Thread
{

	UpgradeBinder binder;

	UpdateThread(UpgradeBinder binder)
	{
		this.binder = binder;
	}

	@Override
	public void run()
	{
		binder.service.startDownload();
	}
}

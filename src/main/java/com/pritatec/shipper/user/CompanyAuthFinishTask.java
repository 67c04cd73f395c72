/*
 * Runs once on CompanyAuthHandler's Timer, one second after a successful submission; it sets
 * result code 501 and closes the screen.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

/**
 * 设置返回结果并关闭界面
 * 
 */
class CompanyAuthFinishTask extends TimerTask {

	final CompanyAuthHandler	handler;

	CompanyAuthFinishTask(CompanyAuthHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.setResult(501);
		this.handler.activity.finish();
	}

}

/*
 * Handles the confirm-exchange button by branching on the current user's identity validation
 * status. Statuses 0 and 3 show dialogs that lead to the verification screens, and 1 only shows a
 * toast. Status 2 shows a confirmation that, once accepted, sends the exchange request. Any other
 * status does nothing.
 */
package com.pritatec.shipper.user;

import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;

/**
 * 确认兑换点击监听
 * 
 */
class ExchangeClickListener implements View.OnClickListener {
	/**
	 * These views are read at click time, so the confirmation text shows the item name and point
	 * cost currently on screen.
	 */
	private final TextView pointsText;
	private final TextView itemNameText;

	final ExchangeDetailActivity activity;
	

	ExchangeClickListener(ExchangeDetailActivity activity, TextView itemNameText, TextView pointsText) {
		this.activity = activity;
		this.itemNameText = itemNameText;
		this.pointsText = pointsText;
	}

	@Override
	public void onClick(View v) {
		
		/* 判断用户的个人认证与否 */
		/* 0: 未提交认证 1: 审核中 2: 认证通过 3: 认证被拒绝 */
		short validationStatus = AppState.currentUser.getIdValidationStatus();

		if (validationStatus == 0) {
			DialogUtil.showConfirmDialog(activity.context, "提示",
					"您还未提交个人认证,现在去提交吧", new ExchangeAuthDialogListener(this));
		} else if (validationStatus == 1) {
			ToastUtil.showLong(activity.context, "您的个人认证正在审核中,审核通过后才能兑换话费哦");
		} else if (validationStatus == 2) {

			// 通过后,添加确认兑换的对话框
			DialogUtil.showConfirmDialog(activity.context, "兑换",
					"确认兑换" + itemNameText.getText().toString() + "吗?将消耗您"
							+ pointsText.getText().toString() + "积分哦",
							new ExchangeConfirmDialogListener(this));

		} else if (validationStatus == 3) {
			DialogUtil.showConfirmDialog(activity.context, "提示",
					"您的个人认证不符合审核标准,现在去重新提交吧",
					new ExchangeReAuthDialogListener(this));
		}
	}
}

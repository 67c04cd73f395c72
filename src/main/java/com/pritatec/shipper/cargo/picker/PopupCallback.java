package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.common.model.AttributeInfo;

/** 规格弹出框回调 */
public interface PopupCallback {
	/** 弹出框显示 */
	public void onPopupShow();
	
	/** 选定一个规格 */
	public void onAttributeChosen(AttributeInfo info);
	
	/** 弹出框销毁 */
	public void onPopupDismiss();
}

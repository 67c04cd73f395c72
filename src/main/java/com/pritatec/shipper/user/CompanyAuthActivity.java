/*
 * The first company verification. It reuses the shared form and sends name, city, city code,
 * address, phone and the licence picture in one UserPresenter request once every field is filled.
 * CompanyAuthHandler takes the reply.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * Company verification: company name, its address picked from the district grid, a phone and one
 * business licence photo, sent together. Closes with result 501 once submitted.
 */
public class CompanyAuthActivity extends CompanyFormActivity {

	/**
	 * Takes the reply of the verification request.
	 */
	Handler handler = new CompanyAuthHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The form sets the content view, so it must run before anything reads the inputs.
		setUpForm(new CompanyAuthAreaClickListener(this));
	}

	@Override
	void submit() {
		// Nothing is sent unless checkInput passes, and only then does the progress dialog appear.
		if (checkInput()) {
			ProgressDialogUtil.show(context, "正在提交认证,请稍后...");
			new UserPresenter(context, handler).requestCompanyTempValidation(text(nameInput), city, cityCode,
					text(addressInput), text(phoneInput), picturesJson(picture));
		}
	}

	/**
	 * Fields are checked in form order; only the first missing one is reported, and true means all
	 * are filled.
	 */
	private boolean checkInput() {
		String message = null;
		if (StringUtil.isEmpty(text(nameInput))) {
			message = "请填写公司名称";
		} else if (StringUtil.isEmpty(cityCode)) {
			message = "请选择公司地址";
		} else if (StringUtil.isEmpty(text(addressInput))) {
			message = "请填写详细地址";
		} else if (StringUtil.isEmpty(text(phoneInput))) {
			message = "请填写联系电话";
		} else if (picture == null) {
			message = "请选择营业执照";
		}
		if (message != null) {
			ToastUtil.show(context, message);
		}
		return message == null;
	}
}

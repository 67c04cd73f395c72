/*
 * Loads the user's company verification record into the inherited company form, then enables or
 * locks the form by the record's status. onCreate sends requestCompanyInfo with handler, a
 * CompanyReAuthHandler bound to this activity, as its receiver. showCompanyInfo stores the record
 * and its city. submit sends the edited form as a revalidation of that same company, so it depends
 * on showCompanyInfo having run.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.model.CompanyInfo;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * Company verification status: shows the submitted company and its status. Status 0 (not
 * submitted) and 3 (rejected) unlock the form for resubmission; 1 and 2 lock it.
 */
public class CompanyReAuthActivity extends CompanyFormActivity {

	TextView statusText;
	Button confirmButton;
	CompanyInfo companyInfo;
	Handler handler = new CompanyReAuthHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpForm(new CompanyAddressClickListener(this));
		statusText = (TextView) findViewById(R.id.tv_status);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		ProgressDialogUtil.show(context, "正在加载中...");
		new UserPresenter(context, handler).requestCompanyInfo();
	}

	/**
	 * Fills the form from the server's company record and locks it as its status says.
	 */
	void showCompanyInfo(CompanyInfo info) {
		if (info == null) {
			return;
		}
		// Until a record arrives, companyInfo is null, and a submit that passes the field checks
		// sends nothing.
		companyInfo = info;
		// Seeding city and cityCode from the record lets an unedited city pass submit's cityCode
		// check.
		city = info.getCompanyCity();
		cityCode = info.getCompanyCityCode();
		nameInput.setText(info.getCompanyName());
		cityText.setText(city);
		addressInput.setText(info.getCompanyAddress());
		phoneInput.setText(info.getCompanyPhone());
		ImageLoader.getInstance().displayImage(info.getCompanyBusinessPic(), pictureView,
				ImageLoaderConfig.displayOptions);
		int status = info.getCompanyStatus();
		statusText.setVisibility(View.VISIBLE);
		// Status 3 shows the server's rejection text; 0 and any other value leave the now visible
		// label empty.
		statusText.setText(status == 1 ? "审核中" : status == 2 ? "审核通过" : status == 3 ? info.getCompanyValidationMsg() : "");
		// Example: status 3 enables every field and shows the confirm button; status 1 or 2
		// disables them and hides it.
		boolean editable = status == 0 || status == 3;
		nameInput.setEnabled(editable);
		addressInput.setEnabled(editable);
		phoneInput.setEnabled(editable);
		cityText.setEnabled(editable);
		pictureView.setEnabled(editable);
		// INVISIBLE keeps the button's space in the layout, unlike GONE.
		confirmButton.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	void submit() {
		String name = text(nameInput);
		String address = text(addressInput);
		String phone = text(phoneInput);
		// cityCode is required here but city is not, and the picture is not among the required
		// fields.
		if (StringUtil.isEmpty(name) || StringUtil.isEmpty(cityCode) || StringUtil.isEmpty(address)
				|| StringUtil.isEmpty(phone)) {
			ToastUtil.show(context, "请填写完整的企业信息");
		} else if (companyInfo != null) {
			ProgressDialogUtil.show(context, "正在提交认证,请稍后...");
			new UserPresenter(context, handler).requestCompanyRevalidation(companyInfo.getCompanyId(), name,
					city, cityCode, address, phone, picturesJson(picture));
		}
	}
}

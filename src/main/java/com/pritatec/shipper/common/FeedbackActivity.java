/*
 * Collects a feedback text and an optional phone number and sends both through UserApi.giveAdvice,
 * whose reply goes to a FeedbackHandler bound to this activity.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 反馈内容
	 */
	private EditText contentInput;
	/**
	 * 联系电话
	 */
	private EditText phoneInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		contentInput = (EditText) findViewById(R.id.et_content);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is registered with this listener, so v is not examined.
		String content = contentInput.getText().toString();
		// Empty feedback stops here with a toast and no request; the phone field is never checked
		// and is sent as typed, even when blank.
		if (StringUtil.isEmpty(content)) {
			ToastUtil.show(context, "请输入反馈内容");
			return;
		}
		ProgressDialogUtil.show(context, "提交中...");
		new UserApi(context, new FeedbackHandler(this)).giveAdvice(content, phoneInput.getText().toString());
	}
}

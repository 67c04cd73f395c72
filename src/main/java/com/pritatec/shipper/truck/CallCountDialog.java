/*
 * Dialog that shows how many calls remain today and offers to place one. With a positive count it
 * shows that count and both buttons. With zero or a negative count it hides the call button and
 * leaves only the back button. The back button dismisses the dialog through DismissClickListener,
 * and the call button reaches the listener passed in through CallConfirmClickListener.
 */
package com.pritatec.shipper.truck;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;

public class CallCountDialog extends Dialog {
	Context context;
	int callCount;
	CallConfirmListener listener;

	TextView phoneText;
	TextView contentText;
	ImageView emojiView;

	Button firstButton;
	Button secondButton;

	public CallCountDialog(Context context, int callCount,
			CallConfirmListener listener) {
		super(context, R.style.dialog_style);

		this.context = context;
		this.callCount = callCount;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_dialog_callphone_number_note);

		contentText = (TextView) findViewById(R.id.tv_renzheng_content);
		phoneText = (TextView) findViewById(R.id.tv_callphone_number);
		firstButton = (Button) findViewById(R.id.btn_callphone_firstbutton);
		secondButton = (Button) findViewById(R.id.btn_callphone_secondbutton);
		emojiView = (ImageView) findViewById(R.id.iv_callphone_biaoqing);

		try {
			// A count of 3 takes this branch and puts the number 3 into phoneText. A count of 0
			// takes the else branch.
			if (callCount > 0) {
				emojiView.setBackgroundResource(R.drawable.iv_bq_2);

				phoneText.setText("今天还能拨打" + callCount + "次电话");
				contentText.setText("您还没通过认证，");
				firstButton.setText("返回");
				secondButton.setText("打电话");
			} else {
				emojiView.setBackgroundResource(R.drawable.iv_bq_1);

				firstButton.setText("返回");
				secondButton.setVisibility(View.GONE);

				contentText.setText("今天拨打电话的次数已经用完，");
				phoneText.setText("认证通过后可以无限制拨打，或请明天重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		firstButton.setOnClickListener(new DismissClickListener(this));

		// The listener is attached even when the button is GONE, but a GONE view takes no clicks.
		secondButton.setOnClickListener(new CallConfirmClickListener(this));
	}
}

/*
 * Drives registration through messages on RegisterActivity's handler. Message 2 requests a
 * verification code and starts the resend countdown (1999, then a 2000 tick each second). Message
 * 4 submits the registration and 5 logs in, each through a new UserPresenter given the activity's
 * handler. Message 101 parses the returned token and user, stores the session, and then either
 * prompts for verification or closes after a second; -101 shows an error text.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.request.UserPresenter;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterHandler extends Handler {

    final RegisterActivity registerActivity;

    RegisterHandler(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1999:
                // Each 1999 creates a new Timer whose task ticks at once and then every 1000 ms.
                // The Timer is kept on the activity so the last tick can cancel it.
                registerActivity.timer = new Timer();
                registerActivity.timer.schedule(new RegisterCountdownTask(this), 0, 1000);
                break;

            // one countdown tick for the verification code button
            case 2000:
                // Starting from a count of 60, the first tick shows 59 seconds and the 60th shows
                // 0. The 61st tick, about 60 seconds after the start, resets the count to 60,
                // re-enables the button and stops the timer.
                if (registerActivity.countdown != 0) {
                    registerActivity.countdown = registerActivity.countdown - 1;
                    registerActivity.sendCodeButton.setText(registerActivity.countdown + "秒后重新获取");
                    registerActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
                    registerActivity.sendCodeButton.setEnabled(false);
                } else {
                    registerActivity.countdown = 60;
                    registerActivity.sendCodeButton.setText("点击重新获取");
                    registerActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
                    registerActivity.sendCodeButton.setEnabled(true);
                    registerActivity.timer.cancel();
                    registerActivity.timer = null;
                }
                break;

            case 101:
                try {
                    // The progress dialog is dismissed first, so it also closes if parsing below
                    // throws.
                    ProgressDialogUtil.dismiss();

                    String data = msg.obj.toString();

                    JSONObject jsonObject = new JSONObject(data);

                    String token = jsonObject.getString("accessToken");

                    String userInfo = jsonObject.getJSONObject("user").toString();

                    UserInfo user = JsonUtil.fromJson(userInfo, UserInfo.class);

                    // Unlike login, no user-type check is made before the session is stored.
                    UserSession.login(registerActivity.context, user, token);

                    PreferenceUtil.putString(registerActivity.context, "get_wallet_time", "");

                    ProgressDialogUtil.dismiss();

                    PreferenceUtil.putString(registerActivity.context, "user_phone",
                            registerActivity.phoneInput.getText().toString());
                    ToastUtil.show(registerActivity.context, "注册成功");
                    // A status of -1, read after the session is stored, opens the prompt with
                    // RegisterAuthCallback. Any other status posts RegisterFinishTask 1000 ms
                    // later.
                    if (AppState.getVerificationStatus() == -1) {
                        DialogUtil.showCustomDialog(registerActivity.context, "认证", "您还未完成认证," + "认证后可无限制使用所有功能哦，" + "现在去认证吧！",
                                "去认证", "以后再说", new RegisterAuthCallback(this));
                    } else {
                        registerActivity.handler.postDelayed(new RegisterFinishTask(this), 1000);
                    }
                } catch (JSONException e) {
                    // A parse failure still shows the success toast, but it writes no session and
                    // leaves the activity open.
                    e.printStackTrace();
                    ToastUtil.show(registerActivity.context, "注册成功");
                }
                break;

            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(registerActivity.context, msg.obj.toString());
                break;

            case 2:
                UserPresenter presenter = new UserPresenter(registerActivity.context, registerActivity.handler);
                // The second argument "0" is passed as given. Message 1999 is sent as soon as
                // requestCaptcha returns, without waiting for its reply.
                presenter.requestCaptcha(registerActivity.phoneInput.getText().toString(), "0");

                registerActivity.handler.sendEmptyMessage(1999);
                break;

            case 4:
                // Unlike the captcha check, the phone, password and code are sent without
                // trimming; userType comes from UserTypeCheckListener.
                presenter = new UserPresenter(registerActivity.context, registerActivity.handler);
                presenter.requestRegister(registerActivity.userType, registerActivity.phoneInput.getText().toString(),
                        registerActivity.passwordInput.getText().toString(), registerActivity.codeInput.getText()
                                .toString());
                break;

            case 5:
                presenter = new UserPresenter(registerActivity.context, registerActivity.handler);
                // Logs in with the entered phone and password through a presenter bound to the
                // activity's handler.
                presenter.requestLogin(registerActivity.phoneInput.getText().toString(), registerActivity.passwordInput
                        .getText().toString());
                break;
        }

        super.handleMessage(msg);
    }

}

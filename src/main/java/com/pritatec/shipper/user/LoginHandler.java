/*
 * Processes login replies delivered as messages. Message 101 carries a JSON body with accessToken
 * and user. For a shipper account the session is stored and the phone is remembered, then either a
 * verification prompt with LoginAuthCallback appears or LoginFinishTask closes the screen after a
 * second. Message -101 carries an error text and clears the password field.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {

    final LoginActivity loginActivity;

    LoginHandler(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                try {
                    // A missing accessToken or user key makes getString or getJSONObject throw.
                    // That lands in the catch below, which only dismisses the dialog and leaves
                    // the screen open with no message.
                    String data = msg.obj.toString();

                    JSONObject jsonObject = new JSONObject(data);

                    String token = jsonObject.getString("accessToken");

                    String userInfo = jsonObject.getJSONObject("user").toString();

                    UserInfo user = JsonUtil.fromJson(userInfo, UserInfo.class);
                    // only shipper accounts may log in to this client
                    if (user.getUserType() == 1) {
                        UserSession.login(loginActivity.context, user, token);

                        // The stored get_wallet_time value is cleared to an empty string on each
                        // successful shipper login.
                        PreferenceUtil.putString(loginActivity.context, "get_wallet_time", "");

                        ProgressDialogUtil.dismiss();

                        // The phone is saved from the input field as typed, not from the parsed
                        // user.
                        PreferenceUtil.putString(loginActivity.context, "user_phone",
                                loginActivity.phoneInput.getText().toString());
                        ToastUtil.show(loginActivity.context, "登录成功");
                        // The status is read only after UserSession.login has run. A value of -1
                        // leads to the prompt, and any other value to a finish delayed by 1000 ms.
                        if (AppState.getVerificationStatus() == -1) {
                            DialogUtil.showCustomDialog(loginActivity.context, "认证", "您还未完成认证," + "认证后可无限制使用所有功能哦，" + "现在去认证吧！", "去认证",
                                    "以后再说", new LoginAuthCallback(this));
                        } else {
                            loginActivity.handler.postDelayed(new LoginFinishTask(this), 1000);
                        }
                    } else {
                        // Other user types get a toast and an emptied password, and no session or
                        // preference is written.
                        ProgressDialogUtil.dismiss();
                        ToastUtil.show(loginActivity.context, "抱歉，司机不能登录货主版客户端");
                        loginActivity.passwordInput.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ProgressDialogUtil.dismiss();
                }
                break;

            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(loginActivity.context, msg.obj.toString());
                loginActivity.passwordInput.setText("");
                break;
        }

        super.handleMessage(msg);
    }

}

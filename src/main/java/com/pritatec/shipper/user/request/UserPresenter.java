/*
 * Builds and sends the account requests (login, registration, captchas, password and phone
 * changes, identity and company validation, profile, points, invitations, check-in, appraisal) and
 * reports each result to the caller's Handler. Every request method first replaces requestParams
 * and url and then calls sendRequest or sendRequestAsync, and prepare copies those fields into the
 * inherited params, apiName and context. onApiSuccess picks a Message.what code by comparing url,
 * so the most recently issued request decides how any success is labelled. Every failure comes
 * back as what -101 with the description text.
 */
package com.pritatec.shipper.user.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.model.CheckInfo;
import com.pritatec.shipper.common.util.DeviceInfoUtils;
import com.pritatec.shipper.common.util.DigestUtil;
import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.frame.net.ApiResultListener;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.model.CompanyInfo;
import com.pritatec.shipper.user.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter extends ListenerApiRequest implements ApiResultListener {

    /**
     * Destination for all results; its owner tells the requests apart by Message.what.
     */
    private Handler handler;
    /**
     * A single Message obtained in the constructor and reused for every callback, with what and
     * obj overwritten each time; branches that do not set obj leave whatever an earlier callback
     * stored there.
     */
    private Message message;
    private Context requestContext;
    /**
     * Endpoint path of the last request; it serves as apiName in prepare and as the dispatch key
     * in onApiSuccess, so it must be assigned before each send.
     */
    private String url;
    /**
     * Replaced with a new HashMap by every request method, so no parameter carries over from one
     * request to the next.
     */
    private Map<String, Object> requestParams;

    /**
     * The parent's preparation runs first, and then params, apiName and context are overwritten
     * with this presenter's values.
     */
    @Override
    protected void prepare() {
        super.prepare();
        params = requestParams;
        apiName = url;
        context = requestContext;
    }

    public UserPresenter(Context context, Handler handler) {
        requestContext = context;
        this.handler = handler;
        // The handler must be non-null, since obtainMessage is called on it here.
        message = this.handler.obtainMessage();

        // The presenter listens to its own requests, which routes every response into onFailure
        // and onApiSuccess below.
        setListener(this);
    }

    /**
     * 验证手机号是否已被注册
     *
     * @param phone 手机号
     */
    public void requestCheckRegisterPhone(String phone) {
        // The phone goes both into the parameters and into the path. For example, phone 123 gives
        // url user/checkRegisterPhone/123, which equals no fixed string, so onApiSuccess matches
        // it with contains; success is what 2 with no obj set.
        requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        url = "user/checkRegisterPhone/" + phone;
        sendRequestAsync(requestParams);
    }

    /**
     * 登录
     *
     * @param userPhone 用户手机号
     * @param password  密码
     */
    public void requestLogin(String userPhone, String password) {
        requestParams = new HashMap<>();
        // The IP falls back from the Wi-Fi address to the mobile address and finally to the
        // literal text null, so loginIp is never a null reference in the map.
        String loginIp = DeviceInfoUtils.getWifiIp(requestContext);
        if (loginIp == null) {
            loginIp = DeviceInfoUtils.getMobileIp(requestContext);
        }
        if (loginIp == null) {
            loginIp = "null";
        }
        // The device serial id is sent as returned, with no fallback like the one used for the IP.
        String loginSerialId = DeviceInfoUtils.getDeviceSerialId(requestContext);
        // Only the DigestUtil.sha1 result of the password is sent, as with every password in this
        // class; loginIpPlace is read from AppState.mobile at call time, and loginPlatformTag is a
        // fixed string.
        requestParams.put("userpsw", DigestUtil.sha1(password));
        requestParams.put("loginIp", loginIp);
        requestParams.put("loginIpPlace", AppState.mobile);
        requestParams.put("userphone", userPhone);
        requestParams.put("loginPlatformTag", "0");
        requestParams.put("loginSerialId", loginSerialId);
        url = "user/getUserLogin";
        // Success is what 101 with the raw result string as obj, left unparsed for the receiver.
        sendRequest(requestParams);
    }

    /**
     * 个人身份校验
     *
     * @param name               姓名
     * @param citizenNum         身份证号
     * @param fileObjectListJson 身份证照片
     */
    public void requestIndividualOwnerValidation(String name, String citizenNum, String fileObjectListJson) {
        requestParams = new HashMap<>();
        requestParams.put("name", name);
        requestParams.put("citizenNum", citizenNum);
        // The value of AppState.sessionKey at call time is sent as adminAccessToken;
        // requestIndividualRevalidation sends the other fields but not this one.
        requestParams.put("adminAccessToken", AppState.sessionKey);
        requestParams.put("fileObjectListJson", fileObjectListJson);
        url = "user/individualOwnerValidation";
        // Success is what 6 with no obj set.
        sendRequest(requestParams);
    }

    /**
     * 注册
     *
     * @param userType 用户类型
     * @param phone    手机号
     * @param password 密码
     * @param captcha  验证码
     */
    public void requestRegister(String userType, String phone, String password, String captcha) {
        // Success is what 5 with the description text as obj.
        requestParams = new HashMap<>();
        requestParams.put("usertype", userType);
        requestParams.put("phone", phone);
        requestParams.put("userpsw", DigestUtil.sha1(password));
        requestParams.put("captcha", captcha);
        url = "user/registerUser";
        sendRequest(requestParams);
    }

    /**
     * 企业校验
     *
     * @param companyName          公司名
     * @param city                 城市
     * @param companyAddr          地址
     * @param communicationPhoneNum 联系电话
     * @param fileObjectListJson   附件
     */
    public void requestCompanyTempValidation(String companyName, String city, String cityCode, String companyAddr, String communicationPhoneNum, String fileObjectListJson) {
        // The key conmmunicationphoneNum is also used by requestCompanyRevalidation, so the two
        // must change together; success is what 17 with no obj set.
        requestParams = new HashMap<>();
        requestParams.put("companyName", companyName);
        requestParams.put("cityCode", cityCode);
        requestParams.put("city", city);
        requestParams.put("companyAddr", companyAddr);
        requestParams.put("conmmunicationphoneNum", communicationPhoneNum);
        requestParams.put("fileObjectListJson", fileObjectListJson);
        url = "user/companyTempValidation";
        sendRequest(requestParams);
    }

    /**
     * 查询查询的剩余次数
     */
    public void requestQueryNumValidation() {
        // Success is what 9 with the raw result string as obj.
        requestParams = new HashMap<>();
        url = "user/getQueryNumValidationByUser";
        sendRequestAsync(requestParams);
    }

    /**
     * 评价
     *
     * @param orderId 订单id
     */
    public void requestSaveAppraise(int toUserId, float appraiseScore, String appraiseDesc, int orderId) {
        // appraiseScore is stored as a boxed Float and the ids as Integers; success is what 29
        // with the description text.
        requestParams = new HashMap<>();
        requestParams.put("toUserId", toUserId);
        requestParams.put("appraiseScore", appraiseScore);
        requestParams.put("appraiseDesc", appraiseDesc);
        requestParams.put("orderId", orderId);
        url = "user/saveAppraise";
        sendRequest(requestParams);
    }

    /**
     * 获取个人信息
     */
    public void requestUserInfo() {
        // Success is what 11 with a parsed UserInfo, or null when parsing fails.
        requestParams = new HashMap<>();
        url = "user/getUserInfo";
        sendRequestAsync(requestParams);
    }

    /**
     * 密码重设(根据旧密码)
     *
     * @param password 密码
     */
    public void requestResetOldPassword(String password) {
        requestParams = new HashMap<>();
        // Success is what 14 with the description text.
        requestParams.put("userpsw", DigestUtil.sha1(password));
        url = "user/resetUserOldPsw";
        sendRequest(requestParams);
    }

    /**
     * 密码重设
     *
     * @param userPhone 用户手机号
     * @param password  密码
     */
    public void requestResetPassword(String userPhone, String password) {
        requestParams = new HashMap<>();
        // Unlike requestResetOldPassword, this request also sends the phone number; success is
        // what 12 with the description text.
        requestParams.put("phone", userPhone);
        requestParams.put("userpsw", DigestUtil.sha1(password));
        url = "user/resetUserPsw";
        sendRequest(requestParams);
    }

    /**
     * 登出
     */
    public void requestLogout() {
        // Sends an empty parameter map.
        requestParams = new HashMap<>();
        url = "user/getUserLogout";
        sendRequestAsync(requestParams);
    }

    /**
     * 验证码校验
     *
     * @param userPhone 用户手机号
     * @param captcha   验证码
     */
    public void requestCheckCaptcha(String userPhone, String captcha) {
        // Success is what 4 with no obj set.
        requestParams = new HashMap<>();
        requestParams.put("phone", userPhone);
        requestParams.put("captcha", captcha);
        url = "user/checkCaptcha";
        sendRequestAsync(requestParams);
    }

    /**
     * 修改密码身份确定
     *
     * @param password 密码
     */
    public void requestConfirmUserInfo(String password) {
        requestParams = new HashMap<>();
        // Success is what 15 with the description text.
        requestParams.put("userpsw", DigestUtil.sha1(password));
        url = "user/getConfirmUserInfo";
        sendRequestAsync(requestParams);
    }

    /**
     * 修改绑定手机时，重新输入新手机号
     *
     * @param userPhone 新手机号
     */
    public void requestUpdatePhone(String userPhone) {
        requestParams = new HashMap<>();
        // Success is what 16 with the description text.
        requestParams.put("userphone", userPhone);
        url = "user/updateUserPhone";
        sendRequest(requestParams);
    }

    /**
     * 个人校验
     *
     * @param name               名字
     * @param citizenNum         身份证号
     * @param fileObjectListJson 身份证照片
     */
    public void requestIndividualRevalidation(String name, String citizenNum, String fileObjectListJson) {
        // Success is what 18 with no obj set.
        requestParams = new HashMap<>();
        requestParams.put("name", name);
        requestParams.put("citizenNum", citizenNum);
        requestParams.put("fileObjectListJson", fileObjectListJson);
        url = "user/individualRevalidation";
        sendRequest(requestParams);
    }

    /**
     * 修改头像
     *
     * @param fileObjectListJson 头像
     */
    public void requestUpdateHeadPic(String fileObjectListJson) {
        requestParams = new HashMap<>();
        // Success is what 13 with no obj set.
        requestParams.put("fileObjectListJson", fileObjectListJson);
        url = "user/updateUserHeadPicWithBase64";
        sendRequest(requestParams);
    }

    /**
     * 重新上传证书字段，保存更新数据
     *
     * @param companyId            ID
     * @param companyName          公司名
     * @param city                 城市
     * @param companyAddr          地址
     * @param communicationPhoneNum 电话
     * @param fileObjectListJson   附件
     */
    public void requestCompanyRevalidation(int companyId, String companyName, String city, String cityCode, String companyAddr, String communicationPhoneNum, String fileObjectListJson) {
        // Sends the same fields as requestCompanyTempValidation plus companyId; success is what 19
        // with no obj set.
        requestParams = new HashMap<>();
        requestParams.put("companyId", companyId);
        requestParams.put("companyName", companyName);
        requestParams.put("cityCode", cityCode);
        requestParams.put("city", city);
        requestParams.put("companyAddr", companyAddr);
        requestParams.put("conmmunicationphoneNum", communicationPhoneNum);
        requestParams.put("fileObjectListJson", fileObjectListJson);
        url = "user/companyRevalidation";
        sendRequest(requestParams);
    }

    /**
     * 获取公司信息
     */
    public void requestCompanyInfo() {
        // Success is what 20 with a parsed CompanyInfo, or null when parsing fails.
        requestParams = new HashMap<>();
        url = "user/findCompanyInfo";
        sendRequestAsync(requestParams);
    }

    /**
     * 获取用户总共的积分
     */
    public void requestTotalIntegral() {
        // Success is what 21 with the total passed on as the raw result string.
        requestParams = new HashMap<>();
        url = "user/findMyTotalIntegral";
        sendRequestAsync(requestParams);
    }

    /**
     * 积分明细
     */
    public void requestIntegralDetail() {
        // Success is what 26 with a parsed CreditsDetailInfo, or null when parsing fails.
        requestParams = new HashMap<>();
        url = "user/findMyIntegralDetail";
        sendRequestAsync(requestParams);
    }

    /**
     * 我的积分列表
     *
     * @param pageIndex 当前页码
     * @param pageSize  每页记录条数
     */
    public void requestIntegralList(int pageIndex, int pageSize) {
        requestParams = new HashMap<>();
        // Success is what 22 with a list of IntegralInfo, which is empty when parsing fails.
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        url = "user/findMyIntegralList";
        sendRequestAsync(requestParams);
    }

    /**
     * 兑换列表
     *
     * @param pageIndex 当前页码
     * @param pageSize  每页记录条数
     */
    public void requestExchangeIntegralList(int pageIndex, int pageSize) {
        requestParams = new HashMap<>();
        // The url keeps the spelling Intergral and onApiSuccess compares against that exact
        // string; success is what 27 with a list of RecordInfo.
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        url = "user/findMyExchangeIntergralList";
        sendRequestAsync(requestParams);
    }

    /**
     * 邀请注册
     *
     * @param name  名字
     * @param phone 手机号
     */
    public void requestInviteRegister(String name, String phone) {
        requestParams = new HashMap<>();
        // Success is what 24 with the description text.
        requestParams.put("name", name);
        requestParams.put("phone", phone);
        url = "user/inviteRegister";
        sendRequest(requestParams);
    }

    /**
     * 邀请列表
     *
     * @param pageIndex 当前页码
     * @param pageSize  每页记录条数
     */
    public void requestInviteList(int pageIndex, int pageSize) {
        requestParams = new HashMap<>();
        // Success is what 25 with a list of InviteInfo, which is empty on a parse failure.
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        url = "user/findInviteList";
        sendRequestAsync(requestParams);
    }

    /**
     * 积分兑换
     *
     * @param intergralType 积分兑换的类型
     */
    public void requestExchangeIntegral(String intergralType) {
        requestParams = new HashMap<>();
        // The key intergralType is sent exactly as spelled; success is what 28 with the
        // description text.
        requestParams.put("intergralType", intergralType);
        url = "user/exchangeIntergral";
        sendRequest(requestParams);
    }

    /**
     * 验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     */
    public void requestCaptcha(String phone, String type) {
        requestParams = new HashMap<>();
        // Same IP fallback as requestLogin: the Wi-Fi address, then the mobile address, then the
        // text null.
        String ip = DeviceInfoUtils.getWifiIp(requestContext);
        if (ip == null) {
            ip = DeviceInfoUtils.getMobileIp(requestContext);
        }
        if (ip == null) {
            ip = "null";
        }
        requestParams.put("phone", phone);
        requestParams.put("type", type);
        requestParams.put("ip", ip);
        url = "user/getCaptcha";
        // Success is what 3 with no obj set.
        sendRequestAsync(requestParams);
    }

    /**
     * 签到
     */
    public void requestCheckIn() {
        // Sends an empty parameter map; success is what 23 with a parsed CheckInfo, or null when
        // parsing fails.
        requestParams = new HashMap<>();
        url = "user/checkIn";
        sendRequest(requestParams);
    }

    @Override
    public void onFailure(ApiResult apiResult) {
        // Every endpoint shares this path, so the receiver cannot tell from the Message alone
        // which request failed.
        if (handler != null) {
            message.what = -101;
            message.obj = apiResult.getDescription();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onApiSuccess(ApiResult apiResult) {
        if (handler != null) {
            // Branches are tried top to bottom with equals, except checkRegisterPhone, whose url
            // carries the phone; a url matching no branch sends no Message.
            if (url.equals("user/getUserLogin")) {
                //登录
                message.what = 101;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            } else if (url.contains("user/checkRegisterPhone")) {
                //验证手机号
                message.what = 2;
                handler.sendMessage(message);
            } else if (url.equals("user/getCaptcha")) {
                //验证码
                message.what = 3;
                handler.sendMessage(message);
            } else if (url.equals("user/checkCaptcha")) {
                //验证码校验
                message.what = 4;
                handler.sendMessage(message);
            } else if (url.equals("user/registerUser")) {
                //注册
                message.what = 5;
                // Registration passes on the description text rather than the result.
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/individualOwnerValidation")) {
                //个人身份校验
                message.what = 6;
                handler.sendMessage(message);
            } else if (url.equals("user/updateUserHeadPicWithBase64")) {
                //修改头像
                message.what = 13;
                handler.sendMessage(message);
            } else if (url.equals("user/getValidationStatus")) {
                //身份校验状态
                message.what = 8;
                // Only the idValiStatus field reaches the handler, or an empty string if the
                // result cannot be read.
                String validationStatus = UserJsonParser.parseValidationStatus(apiResult.getResult());
                message.obj = validationStatus;
                handler.sendMessage(message);
            } else if (url.equals("user/getQueryNumValidationByUser")) {
                //查询查询的剩余次数
                message.what = 9;
                String numValidation = apiResult.getResult();
                message.obj = numValidation;
                handler.sendMessage(message);
            } else if (url.equals("order/grabOrder")) {
                //抢单
                message.what = 10;
                // A failed parse yields an empty CargoInfo here, never null.
                CargoInfo cargoInfo = UserJsonParser.parseCargoInfo(apiResult.getResult());
                message.obj = cargoInfo;
                handler.sendMessage(message);
            } else if (url.equals("user/getUserInfo")) {
                //获取个人信息
                message.what = 11;
                UserInfo userInfo = UserJsonParser.parseUserInfo(apiResult.getResult());
                message.obj = userInfo;
                handler.sendMessage(message);
            } else if (url.equals("user/resetUserPsw")) {
                //密码重设
                message.what = 12;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/resetUserOldPsw")) {
                //密码重设(根据旧密码)
                message.what = 14;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/getConfirmUserInfo")) {
                //身份确定
                message.what = 15;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/updateUserPhone")) {
                //修改绑定手机时，重新输入新手机号
                message.what = 16;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/companyTempValidation")) {
                //企业校验
                message.what = 17;
                handler.sendMessage(message);
            } else if (url.equals("user/individualRevalidation")) {
                //个人校验
                message.what = 18;
                handler.sendMessage(message);
            } else if (url.equals("user/companyRevalidation")) {
                //重新上传证书字段，保存更新数据
                message.what = 19;
                handler.sendMessage(message);
            } else if (url.equals("user/findCompanyInfo")) {
                //获取公司信息
                message.what = 20;
                CompanyInfo companyInfo = UserJsonParser.parseCompanyInfo(apiResult.getResult());
                message.obj = companyInfo;
                handler.sendMessage(message);
            } else if (url.equals("user/findMyTotalIntegral")) {
                //获取总共积分
                message.what = 21;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            } else if (url.equals("user/findMyIntegralDetail")) {
                //获取积分明细
                message.what = 26;
                message.obj = UserJsonParser.parseCreditsDetail(apiResult.getResult());
                handler.sendMessage(message);
            } else if (url.equals("user/findMyIntegralList")) {
                //获取积分列表
                message.what = 22;
                // List branches always give the receiver a List, empty rather than null when
                // parsing fails.
                message.obj = UserJsonParser.parseIntegralList(apiResult.getResult());
                handler.sendMessage(message);
            } else if (url.equals("user/findMyExchangeIntergralList")) {
                //获取兑换列表
                message.what = 27;
                message.obj = UserJsonParser.parseRecordList(apiResult.getResult());
                handler.sendMessage(message);
            } else if (url.equals("user/checkIn")) {
                //签到
                message.what = 23;
                CheckInfo checkInfo = UserJsonParser.parseCheckInfo(apiResult.getResult());
                message.obj = checkInfo;
                handler.sendMessage(message);
            } else if (url.equals("user/inviteRegister")) {
                //邀请注册
                message.what = 24;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("user/findInviteList")) {
                //邀请列表
                message.what = 25;
                message.obj = UserJsonParser.parseInviteList(apiResult.getResult());
                handler.sendMessage(message);
            } else if (url.equals("user/exchangeIntergral")) {
                //积分兑换
                message.what = 28;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            }else if (url.equals("user/saveAppraise")) {
                //评价
                message.what = 29;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            }
        }
    }
}

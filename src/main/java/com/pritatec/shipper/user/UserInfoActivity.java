/*
 * Shows the user's profile, which is the name, the phone, the avatar, and icons for personal and
 * company verification, and routes taps to avatar change, avatar preview, credits, phone change,
 * the verification screens and logout. onResume asks UserPresenter for user info and total
 * integral, and the replies go to profileHandler. Changing the avatar runs from the pick dialog
 * into onActivityResult, where requests 168 and 169 start a crop into a fresh cropUri. Request 170
 * then encodes the cropped file and uploads it. personalStatus and companyStatus, set by
 * showUserInfo, choose which verification screen a tap opens. Both stay 0 until user info has been
 * shown.
 */
package com.pritatec.shipper.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.model.PictureInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.BitmapEncoder;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PhotoUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.CircleImageView;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Written when a crop is launched and read back when request 170 returns, so the launch must
     * come first.
     */
    private Uri cropUri;
    private TextView usernameView;
    private TextView phoneView;
    /**
     * Built by initDisplayOptions during onCreate.
     */
    private DisplayImageOptions displayOptions;
    private CircleImageView portraitView;
    private Button logoutButton;
    private ImageView personalAuthIcon, companyAuthIcon;
    private RelativeLayout headLayout, phoneLayout, integralLayout, nameLayout;
    /**
     * Values 0 to 3 select the status icons, and onClick uses them to choose a screen. Both start
     * at 0.
     */
    private int personalStatus, companyStatus;
    /**
     * Source of the head picture URL used by the portrait preview tap.
     */
    UserInfo userInfo;
    // 当前屏幕布局
    LinearLayout rootLayout;
    // 积分
    TextView integralView;
    /**
     * Holds only the latest cropped avatar when it is serialized for upload.
     */
    private List<PictureInfo> pictures = new ArrayList<PictureInfo>();

    @SuppressLint("HandlerLeak")
    Handler profileHandler = new UserInfoHandler(this);

    /**
     * 裁剪图片
     * 
     * @param uri 待裁剪的图片
     * @param outUri 裁剪结果的保存位置
     */
    private void startCrop(Uri uri, Uri outUri) {
        // Asks a crop activity for a 1:1 crop scaled to 300 by 300 and written as JPEG to outUri
        // rather than returned inline. The result arrives as request code 170.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 170);
    }

    /**
     * Null name or phone values leave the existing text in place. The whole body sits in a try, so
     * an exception, such as unboxing a null status, skips every step after it.
     */
    void showUserInfo(UserInfo userInfo) {
        try {
            if (userInfo != null) {
                String userName = userInfo.getUserName();
                if (userName != null) {
                    usernameView.setText(userName);
                }

                String phone = userInfo.getUserPhone();
                if (phone != null) {
                    phoneView.setText(phone);
                }

                personalStatus = userInfo.getIdValidationStatus().shortValue();
                // Values 0 to 3 pick ic_auth_no, ic_auth_ing, ic_auth_ok and ic_auth_fail. Any
                // other value leaves the icon unchanged.
                switch (personalStatus) {
                    case 0:
                        personalAuthIcon.setImageResource(R.drawable.ic_auth_no);
                        break;
                    case 1:
                        personalAuthIcon.setImageResource(R.drawable.ic_auth_ing);
                        break;
                    case 2:
                        personalAuthIcon.setImageResource(R.drawable.ic_auth_ok);
                        break;
                    case 3:
                        personalAuthIcon.setImageResource(R.drawable.ic_auth_fail);
                        break;
                }
                companyStatus = userInfo.getCompanyValidationStatus().shortValue();
                switch (companyStatus) {
                    case 0:
                        companyAuthIcon.setImageResource(R.drawable.ic_auth_no);
                        break;
                    case 1:
                        companyAuthIcon.setImageResource(R.drawable.ic_auth_ing);
                        break;
                    case 2:
                        companyAuthIcon.setImageResource(R.drawable.ic_auth_ok);
                        break;
                    case 3:
                        companyAuthIcon.setImageResource(R.drawable.ic_auth_fail);
                        break;
                }
                String userHeadPic = userInfo.getUserHeadPic();
                // The avatar is loaded without the displayOptions built in initDisplayOptions.
                ImageLoader.getInstance().displayImage(userHeadPic, portraitView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片选项
     */
    private void initDisplayOptions() {
        // iv_head is shown for an empty URI or a failed load. Images are cached in memory and on
        // disk, honour EXIF orientation, decode as RGB_565 and are drawn with a 90-pixel corner
        // radius.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.iv_head)
                .showImageOnFail(R.drawable.iv_head)
                .cacheInMemory(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(90)).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The URI is worked out before the result check. A null data intent falls back to
        // PhotoUtil's default URI.
        Uri mImageCaptureUri = data == null ? PhotoUtil.getDefaultUri() : data.getData();
        if (resultCode == RESULT_OK || resultCode == 501) {
            String picturePath = "";
            // Result 501 overrides the request code as the case label. For example, a screen
            // started with request 333 that returns 501 lands in case 501 and reloads user info.
            switch (resultCode == 501 ? resultCode : requestCode) {
                // Avatar flow: 168 (camera) and 169 (gallery) both get a fresh cropUri and start
                // the crop. 170 reads the cropped file, encodes it and uploads it. Result code 501
                // from a company verification screen reloads the user info.
                case 168:
                    cropUri = PhotoUtil.createTempUri();
                    picturePath = StoragePaths.tempImagePath;
                    // The temp image must exist before a crop is started. A missing file shows the
                    // error toast and stops.
                    File file = new File(picturePath);
                    if (!file.exists()) {
                        ToastUtil.show(context, getResources().getString(R.string.image_error));
                        return;
                    }
                    startCrop(Uri.parse("file://" + picturePath), cropUri);
                    break;
                case 169:
                    cropUri = PhotoUtil.createTempUri();
                    startCrop(mImageCaptureUri, cropUri);
                    break;
                case 170:
                    // A missing cropped file or a failed decode shows the error toast and returns
                    // before anything is uploaded.
                    picturePath = PhotoUtil.getRealPath(context, cropUri);
                    file = new File(picturePath);
                    if (!file.exists()) {
                        ToastUtil.show(context, getResources().getString(R.string.image_error));
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    if (bitmap == null) {
                        ToastUtil.show(context, getResources().getString(R.string.image_error));
                        return;
                    }
                    PictureInfo picture = new PictureInfo();
                    String base64 = BitmapEncoder.encodeToBase64(bitmap);
                    picture.setFileBase64Body(base64);
                    picture.setFilename(picturePath);
                    bitmap.recycle();
                    // Tags the picture as the head picture in the upload JSON.
                    picture.setType("head");
                    // pictures is cleared before each crop is added, so the JSON carries only the
                    // latest avatar.
                    pictures.clear();
                    pictures.add(picture);
                    String picturesJson = JsonUtil.toJson(pictures);
                    LogUtil.write(picturesJson);
                    String msg = "上传头像...";
                    ProgressDialogUtil.show(context, msg);
                    // The reply to the upload goes to profileHandler.
                    UserPresenter presenter = new UserPresenter(context, profileHandler);
                    presenter.requestUpdateHeadPic(picturesJson);
                    break;
                case 501:
                    UserPresenter infoPresenter = new UserPresenter(context, profileHandler);
                    infoPresenter.requestUserInfo();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_head:
                PhotoUtil.showPickDialog(this);
                break;
            case R.id.iv_user_info_portrait:
                try {
                    ArrayList<String> images = null;
                    // The preview opens only for a non-empty head picture URL. A null userInfo
                    // throws here and is caught, so the tap does nothing.
                    if (!StringUtil.isEmpty(userInfo.getUserHeadPic())) {
                        images = new ArrayList<String>();
                        if (!StringUtil.isEmpty(userInfo.getUserHeadPic())) {
                            images.add(userInfo.getUserHeadPic());
                        }
                        if (images.size() > 0) {
                            showImagePreview(context, 0, images);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_integral:
                Intent intent = new Intent(context, CreditsActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_user_phone:
                Intent phoneIntent = new Intent(context, ChangePhoneActivity.class);
                startActivity(phoneIntent);
                break;
            case R.id.ll_auth_personal:
                // A personal status of 0 opens first-time verification, and any other value opens
                // re-verification. Both use request code 333.
                if (personalStatus == 0) {
                    startActivityForResult(new Intent(context, UserAuthActivity.class), 333);
                } else {
                    startActivityForResult(new Intent(context, UserReAuthActivity.class), 333);
                }
                break;
            case R.id.ll_auth_company:
                // Company verification needs a personal status other than 0 and 3. A company
                // status of 0 opens CompanyAuthActivity, 1 to 3 open CompanyReAuthActivity, and
                // other values open nothing. Example: personal 2 with company 3 opens
                // CompanyReAuthActivity.
                if (personalStatus == 0) {
                    String msg = "您还未提交个人认证,请先提交个人认证";
                    ToastUtil.show(context, msg);
                } else if (personalStatus == 3) {
                    String msg = "个人认证审核失败,请先重新提交个人认证";
                    ToastUtil.show(context, msg);
                } else {
                    if (companyStatus == 0) {
                        startActivityForResult(new Intent(context, CompanyAuthActivity.class), 333);
                    } else if (companyStatus == 1) {
                        startActivityForResult(new Intent(context, CompanyReAuthActivity.class), 333);
                    } else if (companyStatus == 2) {
                        startActivityForResult(new Intent(context, CompanyReAuthActivity.class), 333);
                    } else if (companyStatus == 3) {
                        startActivityForResult(new Intent(context, CompanyReAuthActivity.class), 333);
                    }
                }
                break;
            case R.id.btn_logout:
                // Logout is recorded as operation 2 while the user is still known, then the session
                // is cleared. The plain Handler is there because the reply is not used.
                Handler operateHandler = new Handler();
                UserApi operate = new UserApi(context, operateHandler);
                operate.saveAppOperate(2);
                UserSession.logout(context);
                // The screen closes once the session has been cleared.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        headLayout = (RelativeLayout) findViewById(R.id.layout_head);
        phoneLayout = (RelativeLayout) findViewById(R.id.layout_user_phone);
        rootLayout = (LinearLayout) findViewById(R.id.activity_user_info);
        integralLayout = (RelativeLayout) findViewById(R.id.layout_integral);
        portraitView = (CircleImageView) findViewById(R.id.iv_user_info_portrait);
        usernameView = (TextView) findViewById(R.id.tv_user_info_username);
        integralView = (TextView) findViewById(R.id.tv_integral);
        phoneView = (TextView) findViewById(R.id.tv_user_info_phone);
        personalAuthIcon = (ImageView) findViewById(R.id.iv_auth_personal);
        companyAuthIcon = (ImageView) findViewById(R.id.iv_auth_company);
        nameLayout = (RelativeLayout) findViewById(R.id.ll_add_name);
        // 退出登录
        logoutButton = (Button) findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(this);

        headLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        portraitView.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        findViewById(R.id.ll_auth_personal).setOnClickListener(this);
        findViewById(R.id.ll_auth_company).setOnClickListener(this);
        // 初始化图片选项
        initDisplayOptions();
        // Only the dialog is shown here. The data requests are made in onResume, which runs after
        // onCreate.
        String msg = "正在加载中...";
        ProgressDialogUtil.show(context, msg);
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages keeps late replies from updating views after the activity is
        // destroyed.
        profileHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the profile and integral are fetched again after returning from
        // any screen this activity opens. Both presenters reply to the same handler.
        UserPresenter presenter = new UserPresenter(context, profileHandler);
        presenter.requestUserInfo();
        UserPresenter integralPresenter = new UserPresenter(context, profileHandler);
        integralPresenter.requestTotalIntegral();
        super.onResume();
    }
}

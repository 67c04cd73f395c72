/*
 * Collects a real name, an ID card number and one ID photo, checks them, and submits them through
 * UserPresenter, whose reply goes to uploadHandler. Tapping the ID layout opens PhotoUtil's pick
 * dialog. The picked image returns in onActivityResult, where it is Base64-encoded into idPicture
 * and shown in idPhotoView. idPicture is carried across activity recreation in the saved-instance
 * bundle. The confirm button is shown only while the current user's ID validation status is 0, and
 * finish() reports result 333 when submitted is true.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.model.PictureInfo;
import com.pritatec.shipper.common.util.BitmapEncoder;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PhotoUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.UserPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by finish() to decide whether the caller gets result code 333.
     */
    boolean submitted = false;
    private RelativeLayout idLayout;
    private EditText nameInput, idNumberInput;
    private ImageView idPhotoView;
    private Button confirmButton;
    /**
     * The chosen ID photo, holding its Base64 body and local path. It is null until a pick
     * succeeds or a saved state restores it, and checkInput refuses to submit while it is null.
     */
    private PictureInfo idPicture;
    /**
     * Reused list that is rebuilt on each confirm, so the JSON sent holds only the current
     * idPicture.
     */
    private List<PictureInfo> pictures = new ArrayList<PictureInfo>();
    /**
     * Set to 0 before the pick dialog opens. onActivityResult stores the image as the ID photo
     * only when this is 0.
     */
    private int pictureTarget = 0;
    private int idValidationStatus = 0;
    /**
     * Receives the replies to requests made by the UserPresenter created on confirm.
     */
    Handler uploadHandler = new UserAuthHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_driver);
        initViews();
    }

    @Override
    public void finish() {
        // Without the flag the caller receives whatever result was set before, or none.
        if (submitted) {
            setResult(333);
        }
        super.finish();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        nameInput = (EditText) findViewById(R.id.et_name);
        idNumberInput = (EditText) findViewById(R.id.et_ID);
        idLayout = (RelativeLayout) findViewById(R.id.layout_ID);
        idPhotoView = (ImageView) findViewById(R.id.btn_ID);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        idLayout.setOnClickListener(this);
        idPhotoView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        try {
            // If the lookup throws, for example when a null status is unboxed by shortValue, the
            // catch leaves idValidationStatus at 0 and the button visibility as the layout set it.
            idValidationStatus = AppState.getCurrentUser(context).getIdValidationStatus()
                    .shortValue();
            if (idValidationStatus != 0) {
                confirmButton.setVisibility(View.INVISIBLE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查输入的合法性
     * 
     * @return true:输入合法;false:输入不合法
     */
    private boolean checkInput() {
        // Checks run in order and stop at the first failure, which shows a toast. The text checks
        // also move focus to the field. Example: a filled name with a malformed ID number fails
        // the third check and returns false.
        boolean valid = false;
        if (StringUtil.isEmpty(nameInput.getText().toString())) {
            String msg = "请填写真实姓名";
            ToastUtil.show(context, msg);
            nameInput.requestFocus();
        } else if (StringUtil.isEmpty(idNumberInput.getText().toString())) {
            String msg = "请填写身份证号码";
            ToastUtil.show(context, msg);
            idNumberInput.requestFocus();
        } else if (!StringUtil.isIdCard(idNumberInput.getText().toString())) {
            String msg = "请填写正确的身份证号码";
            ToastUtil.show(context, msg);
            idNumberInput.requestFocus();
        } else if (idPicture == null) {
            ToastUtil.show(context, "请选择身份证件");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 清除输入框焦点
     */
    private void clearInputFocus() {
        nameInput.clearFocus();
        idNumberInput.clearFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState, and the value is stored as a
        // Serializable.
        outState.putSerializable("mPIDInfo", idPicture);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        idPicture = (PictureInfo) savedInstanceState.getSerializable("mPIDInfo");
        if (null != idPicture) {
            ImageLoader.getInstance().displayImage("file://" + idPicture.getFilename(), idPhotoView,
                    ImageLoaderConfig.displayOptions);
        }
        // Restored text fields may regain focus, so focus is cleared after restoring.
        clearInputFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            try {
                Uri mImageCaptureUri;
                // A null intent falls back to PhotoUtil's default URI. Only the request-169 branch
                // reads this URI.
                if (intent != null) {
                    mImageCaptureUri = intent.getData();
                } else {
                    mImageCaptureUri = PhotoUtil.getDefaultUri();
                }
                String picturePath = "";
                // Request 168 reads the fixed temp image path, and 169 resolves the returned URI
                // to a path. Any other code leaves the path empty. new File("") does not exist, so
                // that case ends at the error toast.
                switch (requestCode) {
                    case 168:
                        picturePath = PhotoUtil.normalizePath(StoragePaths.tempImagePath);
                        break;
                    case 169:
                        picturePath = PhotoUtil.normalizePath(PhotoUtil.getRealPath(context,
                                mImageCaptureUri));
                        break;
                    default:
                        break;
                }

                File file = new File(picturePath);
                if (!file.exists()) {
                    ToastUtil.show(context, getResources().getString(R.string.image_error));
                    return;
                }
                // The bitmap is recycled once encoded because only the Base64 string and the path
                // are kept. Any exception in this block is printed and leaves idPicture as it was.
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                PictureInfo picture = new PictureInfo();
                String base64 = BitmapEncoder.encodeToBase64(bitmap);
                picture.setFileBase64Body(base64);
                picture.setFilename(picturePath);
                bitmap.recycle();
                if (pictureTarget == 0) {
                    // Tags the picture as the ID photo in the JSON sent on confirm.
                    picture.setType("citizen");
                    idPicture = picture;
                    ImageLoader.getInstance().displayImage("file://" + picturePath, idPhotoView,
                            ImageLoaderConfig.displayOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_ID:
                pictureTarget = 0;
                PhotoUtil.showPickDialog(this);
                break;
            case R.id.btn_confirm:
                if (checkInput()) {
                    String msg = "正在提交认证,请稍后...";
                    // The progress dialog is shown before the request starts. The name, the ID
                    // number and the JSON list of pictures are then passed to
                    // requestIndividualOwnerValidation.
                    ProgressDialogUtil.show(context, msg);
                    pictures.clear();
                    if (idPicture != null) {
                        pictures.add(idPicture);
                    }
                    String picturesJson = JsonUtil.toJson(pictures);
                    LogUtil.write("pictures: " + pictures.size());
                    UserPresenter presenter = new UserPresenter(context, uploadHandler);
                    presenter.requestIndividualOwnerValidation(nameInput.getText().toString(),
                            idNumberInput.getText().toString(), picturesJson);
                }
                break;
            case R.id.btn_ID:
                try {
                    // Tapping the photo previews the locally stored file when idPicture is set.
                    // Otherwise the tap does nothing.
                    ArrayList<String> images = null;
                    if (idPicture != null) {
                        images = new ArrayList<String>();
                        if (!StringUtil.isEmpty("file://" + idPicture.getFilename())) {
                            images.add("file://" + idPicture.getFilename());
                        }
                        if (images.size() > 0) {
                            showImagePreview(context, 0, images);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}

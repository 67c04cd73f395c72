/*
 * Lets the user review and resubmit personal identity verification. onCreate reads the current
 * user's validation status to decide whether the name, ID number and photo can be edited, then
 * fills them from the stored user. A picked photo comes back through onActivityResult, which
 * encodes the file as base64 into pictureInfo. The confirm button validates the inputs and sends
 * them, with the picture list as JSON, through UserPresenter to UserReAuthHandler. pictureInfo
 * survives recreation through the saved instance state.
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
import android.widget.TextView;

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
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserReAuthActivity extends BaseActivity implements android.view.View.OnClickListener {
	
	private Button confirmButton;
	private EditText nameEdit;
	private EditText idNumberEdit;
	
	private ImageView idImage;
	private RelativeLayout idLayout;
	
	private TextView statusText;
	
	/**
	 * When true, finish hands result code 333 back to the caller.
	 */
	boolean resultPending = false;
	/**
	 * Holds the photo picked in this session, or null while the stored photo is kept. It is the
	 * only entry ever sent in pictures and is saved under mPIDInfo.
	 */
	private PictureInfo pictureInfo;
	/**
	 * Rebuilt from pictureInfo on each submit, so repeated taps do not add duplicates.
	 */
	private List<PictureInfo> pictures = new ArrayList<PictureInfo>();
	
	/* 当前选择的图片类型, 0 为身份证 */
	private int pictureType = 0;
	/**
	 * Set once in onCreate; only 0 and 3 leave the form editable.
	 */
	private int validationStatus = 0;
	
	Handler handler  = new UserReAuthHandler(this);
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_driver);
		
		statusText   = (TextView) findViewById(R.id.tv_status);
		nameEdit = (EditText) findViewById(R.id.et_name);
		idNumberEdit = (EditText) findViewById(R.id.et_ID);
		idLayout = (RelativeLayout) findViewById(R.id.layout_ID);

		idImage = (ImageView) findViewById(R.id.btn_ID);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		
		idLayout.setOnClickListener(this);
		idImage.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		// The status is read here through getCurrentUser(context), while the other methods read
		// AppState.currentUser directly.
		validationStatus = AppState.getCurrentUser(context).getIdValidationStatus();
		
		// Statuses 0 and 3 allow a new submission. Any other value disables both inputs and the
		// photo area and hides the confirm button, leaving the form read-only.
		if(validationStatus == 0 || validationStatus == 3){
			nameEdit.setEnabled(true);
			idNumberEdit.setEnabled(true);
			idLayout.setClickable(true);
			confirmButton.setVisibility(View.VISIBLE);
		}else{
			nameEdit.setEnabled(false);
			idNumberEdit.setEnabled(false);
			idLayout.setClickable(false);
			confirmButton.setVisibility(View.INVISIBLE); // 不可用状态
		}
		
		// Runs after the enable state is set, so locked fields still show the stored values.
		onSystemMessage();
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		// The menu's confirm item opens company verification; it does not submit this form.
		case R.id.menu_confirm:
			openCompanyAuth();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Copies the stored user's name, ID number and ID photo into the form and sets a status label.
	 * Statuses 1 and 2 get fixed texts, 3 gets the user's validation message, and 0 leaves the
	 * label untouched. A null current user throws inside the try, and the exception is only
	 * printed.
	 */
	private void onSystemMessage() {
		try {
			UserInfo user = AppState.currentUser;
			
			nameEdit.setText(user.getUserName());
			idNumberEdit.setText(user.getUserCitizenNumber());
			
			ImageLoader.getInstance().displayImage(user.getUserCitizenPic(),
					idImage, ImageLoaderConfig.displayOptions);
			
			if(user.getIdValidationStatus() == 1){
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("审核中");
			}else if(user.getIdValidationStatus() == 2){
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("审核通过");
			}else if(user.getIdValidationStatus() == 3){
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(user.getIdValidationMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Status 0 starts CompanyAuthActivity, and 1 to 3 start CompanyReAuthActivity, all with
	 * request code 333. Any other value starts nothing.
	 */
	private void openCompanyAuth() {
		short validation = AppState.currentUser.getCompanyValidationStatus();
		if (validation == 0) {
			Intent intent = new Intent(context, CompanyAuthActivity.class);
			startActivityForResult(intent, 333);
		} else if (validation == 1) {
			Intent intent = new Intent(context, CompanyReAuthActivity.class);
			startActivityForResult(intent, 333);
		} else if (validation == 2) {
			Intent intent = new Intent(context, CompanyReAuthActivity.class);
			startActivityForResult(intent, 333);
		} else if (validation == 3) {
			Intent intent = new Intent(context, CompanyReAuthActivity.class);
			startActivityForResult(intent, 333);
		}
	}

	/**
	 * Checks in order and stops at the first failure with one toast: empty name, then empty ID
	 * number, then an ID number that StringUtil.isValidIdCard rejects.
	 */
	private boolean validateInput() {
		if(StringUtil.isEmpty(nameEdit.getText().toString())){
			ToastUtil.showShort(context, "请填写真实姓名");
			return false;
		}
		if(StringUtil.isEmpty(idNumberEdit.getText().toString())){
			ToastUtil.showShort(context, "请填写身份证号码");
			return false;
		}
		if(!StringUtil.isValidIdCard(idNumberEdit.getText().toString())){
			ToastUtil.showShort(context, "请填写正确的身份证号码");
			return false;
		}
		return true;
	}
	
	private void clearInputFocus() {
		nameEdit.clearFocus();
		idNumberEdit.clearFocus();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are read, so a cancelled pick keeps the previous pictureInfo.
		if (resultCode == RESULT_OK) {
			try {
				Uri uri = null;

				// Without result data, PhotoUtil's default uri is used.
				if (data == null) {
					uri = PhotoUtil.getDefaultUri();
				} else {
					uri = data.getData();
				}

				String localPath = "";
				// Request code 168 reads the fixed temporary image path, and 169 resolves the
				// returned uri to a file path. Any other code leaves the path empty, which fails
				// the existence check below and shows the image error toast.
				switch (requestCode) {
				case 168:
					localPath = PhotoUtil.normalizePath(StoragePaths.tempImagePath);
					break;
				case 169:
					localPath = PhotoUtil.normalizePath(PhotoUtil.getRealPath(context, uri));
					break;
				}
				
				File file = new File(localPath);
				if (!file.exists()) {
					ToastUtil.showShort(context, getResources().getString(R.string.image_error));
					return;
				}
				
				// The bitmap is encoded to base64 before recycle() frees its pixels, so the order
				// of these steps matters.
				Bitmap bitmap = BitmapFactory.decodeFile(localPath);
			
				PictureInfo pInfo = new PictureInfo(); 
				pInfo.setFileBase64Body(BitmapEncoder.encodeToBase64(bitmap));
				pInfo.setFilename(localPath);
				bitmap.recycle();
				
				// Only type 0, the ID photo, is kept. It replaces any earlier pick and is shown
				// from the local file.
				if (pictureType == 0) {
					pInfo.setType("citizen");
					pictureInfo = pInfo;
					ImageLoader.getInstance().displayImage("file://" + localPath,
							idImage, ImageLoaderConfig.displayOptions);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			if(validateInput()){
				ProgressDialogUtil.showDialogWithMessage(context, "正在提交认证,请稍后...");
				
				// Without a new photo the list stays empty and the empty list is serialized, for
				// example when only a corrected name is resubmitted.
				pictures.clear();
				if (pictureInfo != null) {
					pictures.add(pictureInfo);
				}
				
				String jsonString = JsonUtil.toJson(pictures);
                LogUtil.logInfo("pictures: " + pictures.size());
				
				new UserPresenter(context, handler).requestIndividualRevalidation(
						nameEdit.getText().toString(),
						idNumberEdit.getText().toString(),
						jsonString);
			}
			break;
		case R.id.layout_ID:
			// Marks the next picked image as the ID photo before the pick dialog opens, because
			// onActivityResult files images by pictureType.
			pictureType = 0;
			PhotoUtil.showPickDialog(this);
			break;
			
		case R.id.btn_ID:
			try {
				// Previews the newly picked local file if there is one; otherwise it previews the
				// current user's stored photo URL. Nothing opens when there is no image to show.
				if (pictureInfo != null) {
					ArrayList<String> images = new ArrayList<String>();
					if(!StringUtil.isEmpty("file://" + pictureInfo.getFilename())){
						images.add("file://" + pictureInfo.getFilename());
					}
					if(images.size() > 0){
						openImagePager(context, 0, images);
					}
				} else {
					if (AppState.currentUser != null) {
						ArrayList<String> images = new ArrayList<String>();
						if(!StringUtil.isEmpty(AppState.currentUser.getUserCitizenPic())){
							images.add(AppState.currentUser.getUserCitizenPic());
						}
						if(images.size() > 0){
							openImagePager(context, 0, images);
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	public void finish() {
		// setResult has to come before super.finish for the code to reach the caller.
		if (resultPending) {
			setResult(333);
		}
		super.finish();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Restores a photo picked before the activity was recreated and shows it again from its
		// local file. Focus is then cleared from both inputs.
		pictureInfo = (PictureInfo) savedInstanceState.getSerializable("mPIDInfo");
		
		if (pictureInfo != null) {
			ImageLoader.getInstance().displayImage(
					"file://" + pictureInfo.getFilename(), idImage, ImageLoaderConfig.displayOptions);
		}

		clearInputFocus();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with the read in onRestoreInstanceState under the same key.
		outState.putSerializable("mPIDInfo", pictureInfo);
	}
}

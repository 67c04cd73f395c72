/*
 * Shared base of the company verification forms. It holds name, address and phone inputs, the
 * chosen city and one licence picture. setUpForm wires the views, and onActivityResult takes the
 * area chooser's result (502) or a camera or gallery photo. A subclass supplies the area click
 * listener and submit, and reads the fields through text and picturesJson.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.model.PictureInfo;
import com.pritatec.shipper.common.util.BitmapEncoder;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PhotoUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The company verification form that CompanyAuthActivity (first submission) and
 * CompanyReAuthActivity (status and resubmission) share: company name, its address picked from the
 * district grid (result 502), a phone and one business licence photo.
 */
abstract class CompanyFormActivity extends BaseActivity implements View.OnClickListener {

	boolean submitted = false;
	EditText nameInput, addressInput, phoneInput;
	TextView cityText;
	ImageView pictureView;
	/* 城市名称和编码, from the district grid */
	String city = "", cityCode = "";
	PictureInfo picture;

	/**
	 * Must be called in onCreate before any field is used, because it sets the layout and looks up
	 * every view.
	 */
	void setUpForm(View.OnClickListener cityListener) {
		setContentView(R.layout.activity_company_auth);
		nameInput = (EditText) findViewById(R.id.et_company_name);
		cityText = (TextView) findViewById(R.id.tv_company_city);
		addressInput = (EditText) findViewById(R.id.et_company_address);
		phoneInput = (EditText) findViewById(R.id.et_company_phone);
		pictureView = (ImageView) findViewById(R.id.iv_company_pic);
		cityText.setOnClickListener(cityListener);
		pictureView.setOnClickListener(this);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	/**
	 * The confirm button.
	 */
	abstract void submit();

	@Override
	public void onClick(View v) {
		// cityText has its own listener, so only the picture and confirm buttons arrive here.
		switch (v.getId()) {
			case R.id.iv_company_pic:
				PhotoUtil.showPickDialog(this);
				break;
			case R.id.btn_confirm:
				submit();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A 502 reply without data is ignored, and the previous city stays.
		if (resultCode == 502 && data != null) {
			city = data.getStringExtra("addr");
			cityCode = data.getStringExtra("areaCode");
			cityText.setText(city);
		} else if (resultCode == RESULT_OK) {
			PictureInfo picked = readPicture(requestCode, data);
			if (picked != null) {
				picture = picked;
			}
		}
	}

	static String text(EditText input) {
		return input.getText().toString().trim();
	}

	/**
	 * The picture list JSON sent with a verification: the one picture, or an empty list.
	 */
	static String picturesJson(PictureInfo picture) {
		List<PictureInfo> pictures = new ArrayList<PictureInfo>();
		if (picture != null) {
			pictures.add(picture);
		}
		return JsonUtil.toJson(pictures);
	}

	/**
	 * Reads a camera (168) or gallery (169) result into a business licence picture and shows it;
	 * null when there is no such file.
	 */
	private PictureInfo readPicture(int requestCode, Intent data) {
		// Request 168 reads the fixed camera temp file; every other request code is read from the
		// gallery uri, or from the default uri when data is null.
		String path = requestCode == 168 ? StoragePaths.tempImagePath
				: PhotoUtil.getRealPath(this, data == null ? PhotoUtil.getDefaultUri() : data.getData());
		path = PhotoUtil.normalizePath(path);
		// A missing file shows the image error and leaves the picture unchanged.
		if (!new File(path).exists()) {
			ToastUtil.show(this, getResources().getString(R.string.image_error));
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		PictureInfo picture = new PictureInfo();
		// The bitmap is encoded before it is recycled below; the reverse order would encode freed
		// pixels.
		picture.setFileBase64Body(BitmapEncoder.encodeToBase64(bitmap));
		picture.setFilename(path);
		picture.setType("business");
		if (bitmap != null) {
			bitmap.recycle();
		}
		// The preview is loaded from the file path, not from the recycled bitmap.
		ImageLoader.getInstance().displayImage("file://" + path, pictureView, ImageLoaderConfig.displayOptions);
		return picture;
	}
}

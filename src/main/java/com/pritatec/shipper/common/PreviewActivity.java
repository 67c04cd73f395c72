/*
 * Shows one image from the "url" intent extra in a zoomable view. onCreate starts a plain
 * background thread to download and decode it, then hands the bitmap back to the UI thread through
 * runOnUiThread, where it is either set on the view or replaced by a warning toast.
 */
package com.pritatec.shipper.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.ZoomImageView;

import java.io.InputStream;
import java.net.URL;

public class PreviewActivity  extends BaseActivity{
	private ImageLoader imageLoader;
	private ZoomImageView imageView;
	private String imageUrl = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_image);
		imageUrl = getIntent().getStringExtra("url");
		imageLoader = ImageLoader.getInstance();
		imageView = (ZoomImageView) findViewById(R.id.iv_image);
		// Downloads and decodes the image from the "url" extra off the UI thread. An undecodable
		// stream, a missing url and any network error all show the same warning.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bmp = null;
				try {
					URL url = new URL(imageUrl);
					InputStream input = url.openStream();
					bmp = BitmapFactory.decodeStream(input);
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The result is copied into a final local so that the inner Runnable can capture
				// it; bmp is reassigned and could not be captured.
				final Bitmap image = bmp;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null bitmap covers both a caught exception and a stream that
						// BitmapFactory could not decode.
						if (image == null) {
							ToastUtil.showWarning(context, "该图片不存在或网络连接异常，请检查后重试");
						} else {
							imageView.setImage(image);
						}
					}
				});
			}
		}).start();
		

	}

}

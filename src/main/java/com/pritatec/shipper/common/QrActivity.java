/*
 * Sizes the QR image as a square 60% of the screen width, e.g. a 1080 px wide screen gives 648 by
 * 648. As a side effect, it stores the display width and height in AppState.areaLevelOne and
 * areaLevelTwo.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.frame.config.AppState;

public class QrActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr);
		ImageView imageView = (ImageView) findViewById(R.id.iv_qr);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (imageView.getLayoutParams());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppState.areaLevelOne = dm.widthPixels;
		AppState.areaLevelTwo = dm.heightPixels;
		// Changing the existing LayoutParams in onCreate needs no setLayoutParams call because the
		// first layout pass has not yet run.
		params.width = (int) (AppState.areaLevelOne*.6);
		params.height = (int) (AppState.areaLevelOne*.6);
	}
	
}

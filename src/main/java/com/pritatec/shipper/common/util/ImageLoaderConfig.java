package com.pritatec.shipper.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;

public class ImageLoaderConfig {
	
	/**
	 * Stays null until initImageLoader has configured the loader and built these options.
	 */
	public static DisplayImageOptions displayOptions;

	private static void initDisplayOptions() {
		// RGB_565 stores 2 bytes per pixel and no alpha, half of ARGB_8888.
		displayOptions = new com.nostra13.universalimageloader.core.f()
			.a(R.drawable.iv_no_picture)
			.b(R.drawable.iv_no_picture)
			.c(R.drawable.iv_no_picture)
			.a(true)
			.a(true)
			.b(true)
			.d(true)
			.a(ImageScaleType.EXACTLY_STRETCHED)
			.a(Bitmap.Config.RGB_565)
			.d(true)
			.a(new com.nostra13.universalimageloader.core.b.b(12)).a();
	}

	public static void initImageLoader(Context context) {
		File storageDir = com.nostra13.universalimageloader.b.h.a(context, StoragePaths.tempDir);
		// 2 * 1024 * 1024 is 2,097,152 and 50 * 1024 * 1024 is 52,428,800. LIFO serves the newest
		// queued request first.
		com.nostra13.universalimageloader.core.h config = new com.nostra13.universalimageloader.core.j(context)
			.a(250, 375)
			.a(3)
			.b(3)
			.a()
			.a(new com.nostra13.universalimageloader.a.b.a.c(2 * 1024 * 1024))
			.c(2 * 1024 * 1024)
			.d(50 * 1024 * 1024)
			.a(new com.nostra13.universalimageloader.a.a.b.c())
			.a(QueueProcessingType.LIFO)
			.f(100)
			.a(new com.nostra13.universalimageloader.a.a.a.b(storageDir))
			.a(DisplayImageOptions.createSimple())
			.a(new com.nostra13.universalimageloader.core.download.a(context,5*1000,30*1000))
			.b()
			.c();
		
		com.nostra13.universalimageloader.core.g.a().a(config);
		initDisplayOptions();
	}
	
}

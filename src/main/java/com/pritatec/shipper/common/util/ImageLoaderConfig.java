/*
 * Sets up Universal Image Loader once at startup and builds the shared display options for images.
 * initImageLoader must run before displayOptions is read, since the field stays null until then.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;
import java.io.IOException;

public class ImageLoaderConfig {
	
	public static DisplayImageOptions displayOptions;

	private static void initDisplayOptions() {
		// Loading, empty URI and failure all show the same placeholder; images are cached in
		// memory and on disk, stretched to fit, decoded as RGB_565 at two bytes per pixel, with
		// corners rounded by 12.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.iv_no_picture)
			.showImageForEmptyUri(R.drawable.iv_no_picture)
			.showImageOnFail(R.drawable.iv_no_picture)
			.cacheInMemory(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(12)).build();
	}

	public static void initImageLoader(Context context) {
		File storageDir = StorageUtils.getOwnCacheDirectory(context, StoragePaths.tempDir);
		// Three loader threads serve the newest request first; decoded images in memory are capped
		// at 250 by 375, with a 2 MB (2,097,152 byte) LRU memory cache, and downloads time out
		// after 5 s connecting and 30 s reading.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.memoryCacheExtraOptions(250, 375)
			.threadPoolSize(3)
			.threadPriority(3)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
			.memoryCacheSize(2 * 1024 * 1024)
			.diskCacheSize(50 * 1024 * 1024)
			.diskCacheFileNameGenerator(new Md5FileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.diskCacheFileCount(100)
			.diskCache(createDiskCache(storageDir))
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
			.imageDownloader(new BaseImageDownloader(context,5*1000,30*1000))
			.writeDebugLogs()
			.build();
		
		ImageLoader.getInstance().init(config);
		initDisplayOptions();
	}

	private static DiskCache createDiskCache(File storageDir) {
		// LRU disk cache capped at 50 MB (52,428,800 bytes) or 100 files, with MD5 file names; if
		// it cannot be created, an unlimited disk cache in the same directory is used.
		try {
			return new LruDiskCache(storageDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
		} catch (IOException e) {
			return new UnlimitedDiskCache(storageDir);
		}
	}
	
}

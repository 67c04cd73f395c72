/*
 * Static helpers for getting a picture: a choice dialog, intents for the camera and the gallery,
 * and conversions from the returned Uris to file paths. The calling Activity receives the result
 * in onActivityResult. For 168 the picture is in the getDefaultUri file; for 169, getRealPath can
 * turn the returned Uri into a path.
 */
package com.pritatec.shipper.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pritatec.shipper.common.view.ActionDialog;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;

/**
 * Picks a picture from the camera or the gallery. The camera writes to StoragePaths.tempImagePath
 * and answers request code 168; the gallery answers 169 with the picked Uri as the intent's data.
 */
public class PhotoUtil {

	/**
	 * Shows the camera / album / cancel dialog over the activity.
	 */
	public static void showPickDialog(Activity activity) {
		new ActionDialog(activity).show();
	}

	/**
	 * Opens the camera; the photo is written to the temp image file.
	 */
	public static void takePhoto(Context context) {
		// The folder must exist before the camera app can write the photo into it.
		new File(StoragePaths.tempDir).mkdirs();
		// context must be an Activity, because it is cast to start the intent for a result.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Every capture writes to the same temp file, so a photo has to be used or copied before
		// the next capture replaces it.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getDefaultUri());
		((Activity) context).startActivityForResult(intent, 168);
	}

	/**
	 * Opens the gallery to pick one image.
	 */
	public static void pickFromAlbum(Context context) {
		// The same cast applies here: context must be an Activity.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		((Activity) context).startActivityForResult(intent, 169);
	}

	/**
	 * The Uri of the temp image file the camera writes to.
	 */
	public static Uri getDefaultUri() {
		return Uri.fromFile(new File(StoragePaths.tempImagePath));
	}

	/**
	 * A new file Uri in the temp folder, for a cropped picture.
	 */
	public static Uri createTempUri() {
		new File(StoragePaths.tempDir).mkdirs();
		// The millisecond timestamp gives each call a new name, so earlier crops are kept; two
		// calls within the same millisecond would share one name.
		return Uri.fromFile(new File(StoragePaths.tempDir, "crop_" + System.currentTimeMillis() + ".jpg"));
	}

	/**
	 * A plain file path: drops a "file://" prefix; null gives "".
	 */
	public static String normalizePath(String path) {
		if (path == null) {
			return "";
		}
		return path.startsWith("file://") ? path.substring("file://".length()) : path;
	}

	/**
	 * The file path behind a file or media Uri, or "" when it has none.
	 */
	public static String getRealPath(Context context, Uri uri) {
		if (uri == null) {
			return "";
		}
		// A file Uri, or any other scheme that is not content, already carries its path.
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = "";
		// A content Uri is resolved through the MediaStore DATA column. A null cursor, or one with
		// no row, keeps the initial value, and the cursor is closed after reading.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}

/*
 * Turns a bitmap into Base64 text of its PNG bytes, compressed in memory; a null bitmap gives an
 * empty string.
 */
package com.pritatec.shipper.common.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {
	
    public static String encodeToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so quality 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
    
}

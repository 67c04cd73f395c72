/*
 * Wraps android.util.Log. One-argument methods use the "shipper" tag and two-argument ones the
 * caller's tag. Every message goes through String.valueOf, so null is logged as the text "null".
 * log, logInfo, logWithTag and info log at info level; d, logDebug and debug at debug level; error
 * at error level. write is the only method that touches storage.
 */
package com.pritatec.shipper.frame.log;

import android.util.Log;

import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;
import java.io.FileWriter;

/**
 * 日志工具类: logcat output under the tag "shipper" unless a tag is given; write appends to a
 * file in StoragePaths.logDir.
 */
public class LogUtil {

    private static final String TAG = "shipper";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Appends the text as one line to log.txt in StoragePaths.logDir; failures are only logged. */
    public static void write(String msg) {
        try {
            File dir = new File(StoragePaths.logDir);
            // The result of mkdirs is ignored. If the folder cannot be made, opening the writer
            // fails and the catch below handles it.
            dir.mkdirs();
            // true opens the file in append mode, so each call adds to the end instead of
            // replacing the file.
            FileWriter writer = new FileWriter(new File(dir, "log.txt"), true);
            try {
                writer.write(msg + "\n");
            } finally {
                // The file is closed even when write throws, and that exception still reaches the
                // catch.
                writer.close();
            }
        } catch (Exception e) {
            // Failures only reach logcat; callers never learn that the write did not happen.
            Log.e(TAG, "write log failed: " + e);
        }
    }
}

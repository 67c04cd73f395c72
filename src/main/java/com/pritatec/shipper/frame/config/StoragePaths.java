/*
 * Builds fixed directory paths under an app folder on external storage, evaluated once when the
 * class loads. Each directory ends with a separator so file names can be appended directly, as
 * tempImagePath does with the temp directory plus temp.jpg.
 */
package com.pritatec.shipper.frame.config;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "example_app" + File.separator;
    public static final String logDir = rootDir + "log" + File.separator;
    public static final String crashDir = rootDir + "crash" + File.separator;
    public static final String soundDir = rootDir + "sound" + File.separator;
    public static final String tempDir = rootDir + "temp" + File.separator;

    //下载文件目录
    public static final String downloadDir = rootDir + "download" + File.separator;
    //临时图片文件全路径
    public static final String tempImagePath = tempDir + "temp.jpg";

}

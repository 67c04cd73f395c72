/*
 * Recursive file deletion helper.
 */
package com.pritatec.shipper.common.util;

import java.io.File;

/**
 * 文件工具类.
 */
public class FileUtil {

    /**
     * Deletes a file, or everything inside a directory; the directory itself stays, because the app
     * writes into it again later.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, or when a directory cannot be read; that is
        // where the recursion stops.
        File[] children = file.listFiles();
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            // The recursive call empties a child directory first, so the delete that follows can
            // remove it; for a plain child, the second delete finds nothing left.
            delete(child);
            child.delete();
        }
    }
}

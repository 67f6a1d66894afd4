// Stand-in for CompressHelper (com.nanchen.compresshelper, not served): file helpers.
package com.nanchen.compresshelper;

import java.io.File;

public class FileUtil {

    /** Whether path names an existing plain file. */
    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }
}

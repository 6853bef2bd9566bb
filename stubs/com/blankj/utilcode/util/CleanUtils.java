// Stand-in for AndroidUtilCode's CleanUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static boolean deleteFilesInDir(String dirPath) {
        if (dirPath == null) return false;
        File dir = new File(dirPath);
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            // After a failed deletion this keeps going, whereas AndroidUtilCode returns false at
            // the first failure.
            for (File f : files) ok &= delete(f);
        }
        return ok;
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        return f.delete();
    }
}

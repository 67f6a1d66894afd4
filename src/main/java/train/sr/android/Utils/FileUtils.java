package train.sr.android.Utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file or folder at path, with everything in the folder. A missing path is
     * ignored.
     */
    public static void deleteFD(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

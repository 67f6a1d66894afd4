// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, not served): where the viewer keeps
// its PDF files. The folder is <the app's external files folder, or its cache folder when there is
// none>/anzhiapp/PDf, the folder the app itself names for PDF files (util.config.UrlConfig.FILE_PDF),
// so that a downloaded PDF stays there for the user.
package es.voghdev.pdfviewpager.library.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File pdfFile(Context context, String fileName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(new File(root, "anzhiapp/PDf"), fileName);
    }
}

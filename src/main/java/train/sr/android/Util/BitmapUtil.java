/*
 * Turns captured image bytes into a rotated, compressed image, returned either as a Base64 JPEG
 * string or as a saved file. Both paths first write the bytes through getFile to a timestamp-named
 * file in the face image folder. They return null if that file was not created, and otherwise
 * compress it and rotate it by the given degree.
 */
package train.sr.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.config.UrlConfig;

public class BitmapUtil {
    /**
     * 转换成base64
     *
     * @param bytes
     * @param context
     * @param degree
     * @return
     */
    public static String byte2Base64(byte[] bytes, Context context,int degree) {
        //旋转之后删掉原图
        String fileName = System.currentTimeMillis() + "_face.jpg";
        // The folder constant is joined straight to the file name, so it must end with a path
        // separator.
        getFile(bytes, UrlConfig.FILE_FACE_IMG, fileName);
        if (!new File(UrlConfig.FILE_FACE_IMG + fileName).exists()) {
            return null;
        }
        Bitmap bitmap = ImageUtils.rotate(CompressHelper.getDefault(context).compressToBitmap(new File(UrlConfig.FILE_FACE_IMG + fileName)),
                degree,0,0);
        // The temporary file is removed once the bitmap is in memory, so only the returned string
        // remains.
        FileUtils.delete(UrlConfig.FILE_FACE_IMG + fileName);
        return imagetoString(bitmap);
    }

    /**
     * 转换成file
     *
     * @param bytes
     * @param context
     * @param degree
     * @return
     */
    public static File byte2File(byte[] bytes, Context context,int degree) {
        String fileName = System.currentTimeMillis() + "_face.jpg";
        File file = new File(UrlConfig.FILE_FACE_IMG + fileName);
        getFile(bytes, UrlConfig.FILE_FACE_IMG, fileName);
        if (!file.exists()) {
            return null;
        }
        // Overwrites the raw file with the rotated JPEG and returns that file, or null when saving
        // fails.
        return ImageUtils.save(
                ImageUtils.rotate(CompressHelper.getDefault(context).compressToBitmap(file),
                degree,0,0), file, Bitmap.CompressFormat.JPEG) ? file : null;
    }


    /**
     * Creates the folder if needed and writes all bytes; on a write error the partial file is
     * deleted, and both streams are closed in the finally block.
     */
    public static void getFile(byte[] bfile, String filePath, String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(filePath + fileName);
               fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    file.delete();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static String imagetoString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//80是质量压缩比
        byte[] baocampress = baos.toByteArray();
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return Base64.encodeToString(baocampress, Base64.NO_WRAP);
    }


}

/*
 * Gets one image file from the camera or the gallery, optionally passes it through the system crop
 * screen, and reports the result to a PhotoSelectListener. takePhoto or selectPhoto starts an
 * activity; the host must pass its onActivityResult calls to attachToActivityForResult, which
 * resolves photoFile and calls onPhotoReady, and that either launches cropping or reports at once,
 * with the crop result coming back through the same method. photoFile, photoUri, cropFile and
 * cropUri are shared by these calls and each new request overwrites them, so the state fits one
 * selection at a time. The camera file's path is also kept in SharedPreferences so a new instance
 * can pick it up.
 */
package train.sr.android.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import train.sr.android.Util.Utils;

/**
 * 拍照和从相册选取图片，可选裁剪
 * 结果在onActivityResult中交给attachToActivityForResult，完成后回调PhotoSelectListener
 */
public class MyPhotoSelectUtils {

    /**
     * Request codes handed to startActivityForResult; the host must forward results with these
     * codes unchanged so the switch in attachToActivityForResult can route them, and any other
     * code is ignored.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    /**
     * FileProvider.getUriForFile needs a provider registered under this authority whose paths
     * cover the folders newImageFile uses; otherwise it throws.
     */
    private static final String AUTHORITY = "train.sr.android.fileprovider";
    /**
     * The camera file's path is stored under this key so it survives the Activity being recreated
     * while the camera app is open.
     */
    private static final String PREFS_NAME = "my_photo_select";
    private static final String KEY_PHOTO_PATH = "photo_path";

    /**
     * outputUri is the gallery Uri when a picked image was not cropped, and a FileProvider Uri in
     * the camera and crop cases.
     */
    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity mActivity;
    private final PhotoSelectListener mListener;
    // 是否裁剪
    private final boolean mShouldCrop;

    // 拍照或选取得到的图片
    private File photoFile;
    private Uri photoUri;
    // 裁剪后的图片
    private File cropFile;
    private Uri cropUri;

    public MyPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
        mShouldCrop = shouldCrop;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        photoFile = newImageFile();
        // Saved before the camera starts; if this object is recreated and photoFile is null,
        // attachToActivityForResult reads the path back.
        mActivity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit()
                .putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath()).apply();
        photoUri = FileProvider.getUriForFile(mActivity, AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Grant flags only cover the Intent's data and ClipData, so the output Uri is also put in
        // ClipData for the camera app to get read and write access to it.
        intent.setClipData(ClipData.newRawUri("output", photoUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 从相册选取
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * 在Activity的onActivityResult中调用
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, so the listener gets no call for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                // photoFile is null when this is a new instance made after the Activity was
                // recreated; the saved path restores it, and with no saved path onPhotoReady
                // returns without a callback.
                if (photoFile == null) {
                    // Activity重建后从保存的路径恢复拍照文件
                    String path = mActivity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
                            .getString(KEY_PHOTO_PATH, null);
                    if (path != null) {
                        photoFile = new File(path);
                        photoUri = FileProvider.getUriForFile(mActivity, AUTHORITY, photoFile);
                    }
                }
                onPhotoReady();
                break;
            case REQ_SELECT_PHOTO:
                // Without a data Uri there is nothing to copy and no callback is made.
                if (data == null || data.getData() == null) {
                    return;
                }
                // 相册的图片复制到自己的目录，得到可以直接读取的文件
                Uri source = data.getData();
                // The copy gives a real local file that the crop step and callers can read; if
                // copying fails no callback is made.
                File file = newImageFile();
                if (!copy(source, file)) {
                    return;
                }
                photoFile = file;
                // photoUri keeps the gallery Uri, not one for the copy, so an uncropped pick
                // reports the copy as a File but the original as a Uri.
                photoUri = source;
                onPhotoReady();
                break;
            case REQ_ZOOM_PHOTO:
                // If the crop file is missing or empty after an OK result, the uncropped photo is
                // reported instead.
                if (cropFile != null && cropFile.exists() && cropFile.length() > 0) {
                    mListener.onFinish(cropFile, cropUri);
                } else {
                    mListener.onFinish(photoFile, photoUri);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 需要裁剪且系统有裁剪页面时先裁剪，否则直接回调
     */
    private void onPhotoReady() {
        // The camera and copy paths can both end with no file; then nothing is reported.
        if (photoFile == null || !photoFile.exists()) {
            return;
        }
        if (mShouldCrop) {
            // The input Uri is built from the file even for gallery picks, so the crop app reads
            // the local copy through the FileProvider.
            Uri input = FileProvider.getUriForFile(mActivity, AUTHORITY, photoFile);
            // A fresh output file on each crop; the crop app fills it by writing to cropUri.
            cropFile = newImageFile();
            cropUri = FileProvider.getUriForFile(mActivity, AUTHORITY, cropFile);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(input, "image/*");
            intent.putExtra("crop", "true");
            // Square crop scaled to 300 by 300 px; with return-data false the result is taken from
            // cropUri, not from the result Intent.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // The ClipData holds both Uris so the read and write grants reach the input and the
            // output.
            ClipData clipData = ClipData.newRawUri("input", input);
            clipData.addItem(new ClipData.Item(cropUri));
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // When no app handles the crop action the code falls through and reports the uncropped
            // photo.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
                return;
            }
        }
        mListener.onFinish(photoFile, photoUri);
    }

    private File newImageFile() {
        // App-specific external pictures folder; it is null when external storage is unavailable,
        // and then a folder inside internal storage is used.
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(mActivity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Files are named IMG_ followed by the current time in milliseconds and .jpg.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Returns true only after the whole stream was written; a null stream or any exception gives
     * false. Both streams are closed by try-with-resources.
     */
    private boolean copy(Uri source, File target) {
        try (InputStream in = mActivity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取图片的旋转角度
     */
    public static int readPictureDegree(String path) {
        // Only the 90, 180 and 270 orientation tags map to angles; normal, flipped, missing or
        // unreadable EXIF data all give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 图片顺时针旋转90度
     */
    public static Bitmap toTurn(Bitmap img) {
        // A 90 degree turn swaps the sides, so a 400 by 300 bitmap comes back 300 by 400;
        // filtering smooths the result, and the input is not recycled.
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }

    /**
     * 按宽高压缩读取图片；见 Utils.getYaSuoBitmapFromImagePath
     */
    public static Bitmap getYaSuoBitmapFromImagePath(String path, int width, int height) {
        // Delegates to Utils with the same arguments.
        return Utils.getYaSuoBitmapFromImagePath(path, width, height);
    }
}

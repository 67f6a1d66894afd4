/*
 * Static helpers for the legacy Camera API and the Camera2 Size type: opening the configured
 * camera, choosing preview sizes, starting the shot and result pages, detecting MIUI from
 * build.prop, and decoding, rotating and sampling bitmaps. findBestSize is the only instance
 * method. It keeps its RxJava subscription in mDisposable so that OnBestSizeFoundCallback, an
 * inner class bound to the same instance, can dispose of it once a size is delivered. toShotPage
 * calls isMIUI to choose between CameraActivity and Camera2Activity.
 */
package com.bridatix.camerautil.Util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Size;

import com.bridatix.camerautil.Activity.Camera2Activity;
import com.bridatix.camerautil.Activity.CameraActivity;
import com.bridatix.commonlib.Util.CommonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class CameraUtils extends CommonUtils {

    /**
     * Build property keys; isMIUI treats the presence of any one of them as MIUI.
     */
    static final String KEY_MIUI_VERSION_CODE   = "ro.miui.ui.version.code";
    static final String KEY_MIUI_VERSION_NAME   = "ro.miui.ui.version.name";
    static final String KEY_MIUI_INTERNAL_STORAGE   = "ro.miui.internal.storage";

    /**
     * Subscription from the latest findBestSize call; OnBestSizeFoundCallback.bestSizeJustFound
     * disposes of it.
     */
    public Disposable mDisposable;

    public static boolean isWide(final Camera.Size s){
        // Accepts a width/height ratio strictly between 1.68 and 1.87. That includes 16:9
        // (1920/1080 ≈ 1.778) and rejects 4:3 (≈ 1.333).
        double d = (double) s.width / (double) s.height;
        return d > 1.68 && d < 1.87;
    }

    /**
     * 获取摄像头
     * @return 当前摄像头
     */
    public static
    @Nullable Camera getCamera(){
        Camera camera = null;
        try {
            // Chooses front or back according to FIRST_FRONT. If opening throws, the exception is
            // printed and null is returned, so callers must check for null.
            camera = CameraConfig.FIRST_FRONT ?
                    Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    : Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * 设置相机最佳预览分辨率
     */
    public void findBestSize(boolean isMIUI,final List<Camera.Size> sizes, final OnBestSizeFoundCallback callback, final long bestRem){
        // Collects wide sizes that exceed the pixel cap. Because the stream runs largest first,
        // rem.get(0) is the largest of them, and it is the first fallback.
        final List<Camera.Size> rem = new ArrayList<>();
        // Sorts the passed list in place by area, largest first, emits each size and keeps the
        // wide ones under the cap. The first size kept goes to the callback, which disposes of
        // this subscription so the later sizes are not delivered.
        mDisposable = Flowable.just(sizes)
                .map(cameraSizes -> {
                    // The negated compare orders by descending area, e.g. 1920x1080 (2073600)
                    // before 1280x720 (921600).
                    Collections.sort(cameraSizes, (o1, o2) -> -compare(o1.width * o1.height, o2.width * o2.height));
                    return cameraSizes;
                })
                .flatMap(Flowable::fromIterable)
                .filter(CameraUtils::isWide)
                .filter(size -> {
                    boolean result ;
                    if (isMIUI){
                        // On MIUI the caller's bestRem caps the pixel area. The long cast on width
                        // makes the multiplication run in long, so it cannot overflow int.
                        result = (long) size.width * size.height <= bestRem;
                    }else {
                        // 1920 * 1080
                        result = (long) size.width * size.height <= 2073600L;
                    }
                    if (!result){
                        rem.add(size);
                    }
                    return result;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::bestSizeJustFound,
                        (t) -> {
                            // On error, falls back to the largest rejected wide size, otherwise to
                            // sizes.get(0), which is the largest size overall because the same
                            // list was sorted in place. An empty list makes get(0) throw.
                            if (rem.size() > 0){
                                callback.bestSizeJustFound(rem.get(0));
                            }else {
                                callback.bestSizeJustFound(sizes.get(0));
                            }},
                        () ->{if (rem.size() > 0){
                            callback.bestSizeJustFound(rem.get(0));
                        }else {
                            callback.bestSizeJustFound(sizes.get(0));
                        }});
    }

    public static void autoFocus(final Camera camera){
        try{
            // Starts autofocus with no completion callback; any exception is printed and
            // swallowed.
            camera.autoFocus( null );
        }catch( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Not a static class, so it must be created through a CameraUtils instance. It disposes of
     * that instance's subscription before forwarding the size to onBestSizeFound.
     */
    public abstract class OnBestSizeFoundCallback{

        void bestSizeJustFound(final Camera.Size bestSize){
            if (null != mDisposable){
                mDisposable.dispose();
            }
            onBestSizeFound(bestSize);
        }

        public abstract void onBestSizeFound(Camera.Size bestSize);
    }

    /**
     * 跳转拍照结果页面
     * @param context
     * @param fileUrl 拍照结果地址
     */
    public static void toShotResultPage(Context context,String fileUrl,String type){
        // Skips the launch when no result page is configured. Otherwise it passes the path under
        // "fileUrl" and the type under the INTENT_PARAMETER_TYPE key.
        if ( CameraConfig.SHOT_RESULT_PAGE != null){
            Intent intent = new Intent();
            intent.setClass(context, CameraConfig.SHOT_RESULT_PAGE);
            intent.putExtra("fileUrl", fileUrl);
            intent.putExtra(CameraConfig.INTENT_PARAMETER_TYPE, type);
            context.startActivity(intent);
        }
    }

    public static void toShotPage(final Context context, final String type){
        Class target;
        // MIUI devices always get the legacy Camera page. Other devices get the Camera2 page from
        // API 23 on.
        if (isMIUI()){
            target = CameraActivity.class;
        }else {
            target = Build.VERSION.SDK_INT >= 23 ? Camera2Activity.class : CameraActivity.class;
        }
        Intent intent = new Intent(context,target);
        intent.putExtra(CameraConfig.INTENT_PARAMETER_TYPE, type);
        // NEW_TASK allows the launch from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps sizes whose height/width exactly equals PreviewHeight/PreviewWidth. It scans them from
     * the end of the array order and returns the first one with width >= MinWidth, or the last
     * match if none qualifies. With no exact match it falls back to getCloselyPreSize. The result
     * depends on the order of contentSize.
     */
    @TargetApi(23)
    public static Size getMinPreSize(Size[] contentSize, int PreviewHeight, int PreviewWidth, int MinWidth) {
        float reqRatio = ((float) PreviewHeight) / PreviewWidth;
        ArrayList<Size> sizeLists = new ArrayList<>();
        for (Size s : contentSize) {

            // Exact float equality: 1280x720 and 1920x1080 both give 0.5625 and match a 1080/1920
            // request, but near ratios do not.
            if (reqRatio == ((float) s.getHeight()) / s.getWidth()) {
                sizeLists.add(s);
            }
        }
        Size size;
        if (sizeLists.size() != 0) {
            size = null;
            for (int i = sizeLists.size() - 1; i >= 0; i--) {

                if (sizeLists.get(i).getWidth() >= MinWidth) {
                    size = sizeLists.get(i);
                    break;
                }
            }
            if (size == null){
                size = sizeLists.get(sizeLists.size() - 1);
            }
        } else {
            // PreviewHeight is passed as surfaceWidth and PreviewWidth as surfaceHeight, and
            // getCloselyPreSize swaps them back. The net effect is a search for width ==
            // PreviewWidth and height == PreviewHeight.
            size = getCloselyPreSize(contentSize,PreviewHeight,PreviewWidth);
        }
        return size;
    }
    /**
     * 通过对比得到与宽高比最接近的尺寸（如果有相同尺寸，优先选择）
     * @param surfaceWidth  需要被进行对比的原宽
     * @param surfaceHeight  需要被进行对比的原高
     * @param preSizeList   需要对比的预览尺寸列表
     * @return  得到与原宽高比例最接近的尺寸
     */
    @TargetApi(23)
    protected static Size getCloselyPreSize(Size[] preSizeList, int surfaceWidth, int surfaceHeight) {


        int ReqTmpWidth;
        int ReqTmpHeight;
        // 把传入的宽高值进行调换后再对比
        ReqTmpWidth = surfaceHeight;
        // After the swap, a surface 1080 wide and 1920 high is compared against a 1920x1080 size.
        ReqTmpHeight = surfaceWidth;
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for(Size size : preSizeList) {
            // An exact width and height match wins at once, before any ratio is compared.
            if((size.getWidth() == ReqTmpWidth) && (size.getHeight() == ReqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        // Otherwise it picks the closest width/height ratio, and the strict < keeps the earliest
        // size on ties. Example: a request of 1920/1080 ≈ 1.778 picks 1280x720 (1.778) over
        // 1440x1080 (1.333).
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Size retSize = null;
        for (Size size : preSizeList) {
            curRatio = ((float) size.getWidth()) / size.getHeight();
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        // Null when preSizeList is empty.
        return retSize;
    }



    public static void createSavePath(String filePath){

        // mkdirs creates the directory and any missing parents. Its boolean result is ignored, so
        // a failure goes unreported.
        File photoPath = new File(filePath);

        if (!photoPath.exists()){
            photoPath.mkdirs();
        }
    }

    /**
     * 判断是否为小米手机采用的MIUI系统
     * @return  是：ture
     *         ||
     *          否：false
     */
    public static boolean isMIUI() {
        Properties prop = new Properties();
        try {
            // Reads build.prop under the system root directory on every call. Any IOException
            // makes the method return false.
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                prop.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // miui 的版本名称
        return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;

    }

    public static Bitmap rotate(Bitmap b){
        // Returns a new bitmap turned 90 degrees clockwise, so width and height swap. Filtering is
        // on, and the source bitmap is left as is.
        int w = b.getWidth();
        int h = b.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
        return rotatedBitmap;
    }

    public static Bitmap compressPixel(String jpegData) {
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves both sides, so the bitmap has about a quarter of the pixels.
        options.inSampleSize = 2;

        //根据图片的SRC获取图片的Bitmap
        options.inJustDecodeBounds = false;
        // 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[1024*16];
        try {
            bm = BitmapFactory.decodeFile(jpegData, options);
            if (null != bm){
                return bm;
            }else {
                // Retries through a stream when decodeFile returns null. The return in finally
                // means this branch returns bm in every case, including after a printed exception.
                try {
                    InputStream inputStream = new FileInputStream(jpegData);
                    bm = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    return bm;
                }
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is printed and null is returned.
            e.printStackTrace();
        }
        return bm;
    }
    /**
     * Expects outWidth and outHeight to be filled, typically by a bounds-only decode. It returns
     * the shorter side divided by 400, with a minimum of 1; e.g. 3000x4000 gives 7.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int size = height > width ? width : height;
        size /=400;
        // Sides under 400 pixels integer-divide to 0, which is not a usable sample size, so the
        // result is raised to 1.
        if (size == 0){
            size = 1;
        }
        return size;
    }

    /**
     * Three-way comparison giving -1, 0 or 1; findBestSize uses it to sort sizes by area.
     */
    public static int compare(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}

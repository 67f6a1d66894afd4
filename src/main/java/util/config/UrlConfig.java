/*
 * Holds the API base address and the local folder paths, all fixed when the class first loads.
 */
package util.config;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 服务器地址和本地文件路径
 */
public class UrlConfig {

    // 新接口(Retrofit)的服务器地址
    public static final String BASE_URL = "https://train.example/app-api/";

    // 本地文件根目录：应用的外部文件目录，没有时用缓存目录
    private static final String ROOT = getRoot();

    // 安装包目录
    public static final String FILE_APK = ROOT + "/apk";
    // 人脸照片目录(带结尾的/)
    public static final String FILE_FACE_IMG = ROOT + "/face/";
    // PDF目录
    public static final String FILE_PDF = ROOT + "/PDf";

    /**
     * Runs during static initialisation; ROOT is declared above the FILE_ constants, so it is set
     * before they concatenate it.
     */
    private static String getRoot() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getCacheDir();
        }
        return dir.getAbsolutePath() + "/anzhiapp";
    }
}

/*
 * Gathers app-wide constants and mutable static state: service and support base addresses, storage
 * paths for offline video and key data, paging defaults, current course, project and point
 * selections, login and authentication flags, and a shared downloader. Any code can read or
 * overwrite the non-final fields, so they act as process-wide shared state.
 */
package train.sr.android.Constant;

import android.content.Context;
import android.os.Environment;

import com.aliyun.downloader.AliMediaDownloader;

import java.util.List;

import train.sr.android.Model.KpointModel;

public class Config {

    public  final static String BASE="http://train.example/trainweb-service";

    public  final static String BASE_URL_FINALLY=".html";

    public final static String OFF_LINE_VIDEO_PATH= "/storage/emulated/0/worktrain";

    /**
     * Computed once when the class loads, from the external storage directory at that moment.
     */
    public final static String OFF_LINE_ENCRYPTEADAPP_DTA_PATH=Environment.getExternalStorageDirectory()
            .getAbsolutePath()+"/encrypt";//用户存放解密的密钥路径
    public final static String OFF_LINE_ENCRYPTEADAPP_DTA_NAME="/encrypt/encryptedApp.dat";//用户存放解密的密钥路径

    public  static String CAPTCHA ="1111";
    /**
     * Paging starts at page 1 with 10 items per page.
     */
    public static int pageNo =1;
    public  static int pageSize =10;
    public static int COURSE_ID=-1;
    public static int PROJECT_ID=-1;

    public static   int oldTime;
    public static boolean isAuthent;
    public static String RELATIONTYPE="";
    public static int KPONINTID=-1;
    public static String   badWordPath;
    public static List<KpointModel> mDownLoadKpointList;
    public static Context Context;
    public static  final  int PAGE_INTO_LIVENESS = 100;
    public static  final  int PAGE_INTO_LIVENESS_IDCARD = 101;
    public static  final  int PAGE_LOCATION = 102;


    public static AliMediaDownloader mAliDownloader=null;
    public static boolean isLogin=false;
    public static final String SERVICEURL="http://support.example:80/im/text/0Ao4pR.html?";
}

/*
 * Request codes for permission and photo-pick requests, numbered one after another from 10000 to
 * 10006 so each result callback can tell which request it answers.
 */
package train.sr.android.Constant;

public class PermissionWhat {
    public  static final   int  PERMISSION_WRITE_STORAGE=10000;//存储权限
    public  static final   int  PERMISSION_READ_STORAGE=10001;//读取存储权限

    public  static final   int  PERMISSION_FACE_CAMERA=10002;//相机权限,人脸登录

    public  static final   int  REQ_SELECT_PHOTO=10003;//相机权限,人脸登录,选取图像

    public  static final   int  PERMISSION_CAMERA_INFORMATION=10004;//相机权限,信息审核,相机

    public  static final   int  PERMISSION_CAMERA=10005;//相机
    public  static final   int  PERMISSION_LOCATION=10006;//定位

}

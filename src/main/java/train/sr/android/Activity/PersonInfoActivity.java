/*
 * Shows the stored user's name, mobile number and ID-card number, refreshed on every resume, and
 * lets the user open the mobile-number screen or replace their face photo. Tapping the auth row
 * shows an action sheet and creates a new MyPhotoSelectUtils. Choosing camera or album asks
 * PermissionGen for permissions, and each grant calls takePhoto or selectPhoto through its request
 * code. The finished image comes back through the PhotoSelectListener in initImage; it is
 * compressed, rotated if needed, turned into a string and posted by updateUserFace. The server's
 * answer reaches onRequestSucceed and is shown in a one-button dialog.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.dialogs.ActionSheetDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.util.MyPhotoSelectUtils;

public class PersonInfoActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_person_infoUserName)TextView mUsernameTextView;
    @BindView(R.id.activity_person_infoMobelRelativeLayout)RelativeLayout mMobelRelativeLayout;
    @BindView(R.id.activity_person_infoAuthRelativeLayout)RelativeLayout mAuthRelativeLayout;
    @BindView(R.id.activity_person_infoMobel)TextView mMobelTextView;
    @BindView(R.id.activity_person_infoCardId)TextView mCardIdTextView;
    @BindView(R.id.activity_person_infoAuthTextView)TextView mInfoAuthTextView;

    /**
     * Photo helper. It is replaced on each tap of the auth row, rebuilt in onActivityResult when
     * null, and used by takePhoto, selectPhoto and the result forwarding.
     */
    MyPhotoSelectUtils mMyPhotoSelectUtils;

    /**
     * The user last read from shared preferences under "user". It stays null when nothing is
     * stored, and the text views are then left as they were.
     */
    UserModel userModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            //隐藏标题栏
            bar.hide();
        }
        //状态栏透明和间距处理
        ImmersionBar.with(this).init();

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a user object stored while another screen was in front
        // shows up on return.
        userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this,"user");
        if(userModel !=null){
            mUsernameTextView.setText(userModel.getUserName());
            mMobelTextView.setText(userModel.getMobile());
            mCardIdTextView.setText(userModel.getIdcard());
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The sheet is only shown here, not waited on. initImage therefore runs before any
            // sheet item can be tapped, so the helper exists when a permission callback uses it.
            case R.id.activity_person_infoAuthRelativeLayout :
                options(this);
                initImage(this);
                break;
            case R.id.activity_person_infoMobelRelativeLayout:
                // Repeat taps reported by FastClickUtil are ignored, so the mobile screen opens
                // once.
                if (!FastClickUtil.isFastClick()) {
                    //跳转修改手机号页面
                    Intent intent = new Intent(this,UpdateMobileActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
    void init(){
        mMobelRelativeLayout.setOnClickListener(this);
        mAuthRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mMyPhotoSelectUtils == null) {
            //Activity重建后重新创建，拍照结果才能交给它
            initImage(this);
        }
        // Every result is passed on with its request and result codes unchanged.
        mMyPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_UPDATEUSERFACE:
                // Parse errors land in the catch and show the same failure dialog as an
                // unsuccessful reply, so a malformed reply looks to the user like a refused save.
                try {
                    ResponseBase responseData = JSON.parseObject(response, ResponseBase.class);
                    if (responseData.getSuccess()) {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "保存照片成功", "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                        });
                    } else {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "保存照片失败", "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "保存照片失败", "确定");
                    dialog.show();
                    dialog.setOkOnClickListener(v -> {
                        dialog.close();
                    });
                }

                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    /**
     * 弹出底部框
     */
    public static void options(Activity activity) {
        // PermissionGen delivers each grant to the @PermissionSuccess methods of the activity
        // passed in, which here are this class's takePhoto and selectPhoto.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity).builder();
        actionSheetDialog.setCancelable(true);//点击空白区域弹框消失
        //弹出框的底部按钮
        actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BlACK, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The camera item asks for storage and camera access under code 10001, and the
                // album item asks only for storage under 10002. These codes must match the
                // @PermissionSuccess annotations below.
                PermissionGen.with(activity).addRequestCode(10001)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();
            }
        }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.BlACK, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                PermissionGen.needPermission(activity, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }).show();//展示弹出框
    }

    /**
     * 拍照
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        // Reached only through PermissionGen once code 10001 is granted. Unlike in selectPhoto,
        // errors from the helper are only printed and no dialog is shown.
        try {
            mMyPhotoSelectUtils.takePhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读相册
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        try {
            mMyPhotoSelectUtils.selectPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "打开相册失败", "确定");
            dialog.show();
            dialog.setOkOnClickListener(v -> {
                dialog.close();
            });
        }
    }

    private void initImage(Activity activity) {
        //设置界面视图和图片存储路径
        mMyPhotoSelectUtils = new MyPhotoSelectUtils(activity, new MyPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                //照相或者选择完毕图片的处理在这里进行
                //图片路径
                String pathString = outputFile.getAbsolutePath();
                Log.w("图片路径：", outputFile.getAbsolutePath());
                Log.w("图片URI：", outputUri.toString());
                //压缩图片
                Bitmap bitmap = Utils.getYaSuoBitmapFromImagePath(pathString, 0, 0);
                int type = MyPhotoSelectUtils.readPictureDegree(pathString);
                if (bitmap != null && type == 90) {//说明照片旋转了90度
                    bitmap = MyPhotoSelectUtils.toTurn(bitmap);
                }
                // A null bitmap stops here with the failure dialog, and nothing is uploaded.
                if (bitmap == null) {
                    PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(PersonInfoActivity.this, "提示", "保存照片失败", "确定");
                    dialog.show();
                    dialog.setOkOnClickListener(v -> {
                        dialog.close();
                    });
                    return;
                }
                //图片转字符串
                String baseString = Utils.imagetoString(bitmap);
                // The image string goes straight to the upload; the result comes back through
                // onRequestSucceed.
                updateUserFace( baseString);
            }
        },false);
    }


    /**
     * Posts userId, the image string and a fixed ".jpg" fileType as JSON. Any exception while
     * building the request, including one from a missing stored user, is caught and shown as the
     * failure dialog.
     */
    private void updateUserFace(String baseString){
        try{
            CommonRequest trainRequest = new CommonRequest("https://api.training-platform.example/trainweb-service/app/updateUserFace", HttpWhat.HTTP_POST_UPDATEUSERFACE.getValue(), RequestMethod.POST);
            UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
            Map<String, Object> prammap = new HashMap<String, Object>();
            prammap.put("userId", userModel.getUserId());
            prammap.put("file", baseString);
            prammap.put("fileType", ".jpg");
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String pramJsonStr = gson.toJson(prammap);
            addRequest(trainRequest, pramJsonStr);
        }catch (Exception e){
            e.printStackTrace();
            PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "保存照片失败", "确定");
            dialog.show();
            dialog.setOkOnClickListener(v -> {
                dialog.close();
            });
        }

    }

}

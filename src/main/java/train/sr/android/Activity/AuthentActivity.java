/*
 * Runs identity verification: the user supplies photos of both sides of an id card, and the front
 * photo is sent for text recognition whose reply fills the id number and name fields. Each photo
 * comes either from an id-card camera screen, returning through onActivityResult, or from the
 * gallery after a storage permission grant, returning through the MyPhotoSelectUtils listener. The
 * shared field type, set by whichever image was tapped, decides which side a returned picture
 * fills. Authent checks that number, name and both encoded photos are present and posts them with
 * the stored user id. A successful reply marks the user verified, saves the returned user and
 * closes the screen after confirmation.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.dialogs.ActionSheetDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ResponseLoginModel;
import train.sr.android.Model.ResponseOcrIdcard;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import train.sr.android.util.MyPhotoSelectUtils;

/**
 * 功能:实名认证
 */


public class AuthentActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_authent_nameTextView)
    EditText mNameTextView;
    /**
     * Filled from the recognition reply rather than typed; Authent sends its trimmed text as the
     * id number.
     */
    @BindView(R.id.activity_authent_idcardTextView)
    TextView mIdcardTextView;
    @BindView(R.id.activity_authent_buttonTextView)
    TextView mAuthentTextView;


    @BindView(R.id.activity_authent_idcardFront)
    ImageView mIdcardFrontImageView;
    @BindView(R.id.activity_authent_idcardBack)
    ImageView mIdcardBackImageView;

    /**
     * Encoded image strings from Utils.imagetoString; an empty or null value makes Authent refuse
     * to submit.
     */
    String mBackIdcardBase64;
    String mFrontIdcardBase64;

    /**
     * Created anew on every gallery request and also used by onActivityResult to finish the pick.
     */
    MyPhotoSelectUtils mMyPhotoSelectUtils;
    //标识身份证照片的面
    int type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_authent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    /**
     * Only wires the three click targets; no request is sent until a photo is chosen or the button
     * is tapped.
     */
    private void init() {

        mIdcardFrontImageView.setOnClickListener(this);
        mIdcardBackImageView.setOnClickListener(this);
        mAuthentTextView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_authent_buttonTextView:

                Authent();
                break;

            case R.id.activity_authent_idcardFront:
                // type must be set before options(), since the camera choice and the returned
                // image both read it.
                type = 1;
                options();
                break;
            case R.id.activity_authent_idcardBack:
                type = 2;
                options();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Replies are routed by the request id given to addRequest; other ids are ignored here.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_OCRIDCARD:
                try {
                    ResponseOcrIdcard responseModel = JSON.parseObject(response, ResponseOcrIdcard.class);
                    // Recognition success makes the name field editable and focused, and puts the
                    // cursor after the filled-in name so it can be corrected.
                    if (responseModel.getSuccess()) {

                        mNameTextView.setFocusable(true);
                        mNameTextView.setFocusableInTouchMode(true);
                        mNameTextView.requestFocus();
                        mIdcardTextView.setText(responseModel.getIdcard());
                        mNameTextView.setText(responseModel.getName());
                        mNameTextView.setSelection(mNameTextView.getText().toString().length());

                    } else {

                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", responseModel.getMsg(), "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                        // A rejected front photo is reset to the placeholder and its encoding
                        // cleared, so Authent will ask for a new front photo.
                        mIdcardFrontImageView.setImageDrawable(getResources().getDrawable(R.mipmap.idcardfront));
                        mFrontIdcardBase64 = "";
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed leaves the front photo and its encoding in
                    // place.
                    PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "身份证识别失败，请重试", "确定");
                    promptConfirmSingleDialog.show();
                    promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                }

                break;

            case HTTP_POST_VERIFICATION:
                try {
                    ResponseLoginModel responseModel = JSON.parseObject(response, ResponseLoginModel.class);
                    if (responseModel.getSuccess()) {

                        // The global flag is set before the dialog, so it holds even if the user
                        // never confirms.
                        Config.isAuthent = true;
                        UserModel user = responseModel.getInfo();
                        // Only a non-null user replaces the one stored under "user"; otherwise the
                        // earlier stored record stays.
                        if (user != null) {
                            CommonSharedPreferencesUtil.put(AuthentActivity.this, "user", user);
                        }

                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "实名认证成功", "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> {
                            promptConfirmSingleDialog.close();
                            finish();
                        });


                    } else {

                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", responseModel.getMsg(), "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());

                    }
                } catch (Exception e) {
                    // A parse failure on the verification reply neither sets the verified flag nor
                    // stores a user.
                    e.printStackTrace();
                    PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "实名认证失败，请重试", "确定");
                    promptConfirmSingleDialog.show();
                    promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                }

                break;


            default:
                break;
        }

    }

    //实名认证
    private void Authent() {

        CommonRequest request = new CommonRequest("https://train.example/trainweb-service/app/verification", HttpWhat.HTTP_POST_VERIFICATION.getValue(), RequestMethod.POST);
        Map<String, String> map = new HashMap<>();
        // The stored user is read before validation, though it is used only after all four checks
        // pass.
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");

        // Checks run in the order id number, name, front photo, back photo, and only the first
        // failing one is reported.
        if (TextUtils.isEmpty(mIdcardTextView.getText().toString().trim())) {
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "身份证号码不能为空", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
            return;
        }
        if (TextUtils.isEmpty(mNameTextView.getText().toString().trim())) {
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "姓名不能为空", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
            return;
        }
        if (TextUtils.isEmpty(mFrontIdcardBase64)) {
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "身份证人像面不能照片为空", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
            return;
        }

        if (TextUtils.isEmpty(mBackIdcardBase64)) {
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "身份证国徽面照片不能为空", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
            return;
        }
        // The body is a flat JSON object of five strings: userId, idcard, userName, frontImg and
        // backImg.
        map.put("userId", user.getUserId());
        map.put("idcard", mIdcardTextView.getText().toString().trim());
        map.put("userName", mNameTextView.getText().toString().trim());
        map.put("frontImg", mFrontIdcardBase64);
        map.put("backImg", mBackIdcardBase64);
        addRequest(request, new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(map));


    }


    public void options() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setCancelable(true);

        // Both items act on the current type: the camera item opens the id-card camera for side 1
        // or 2, and the gallery item first asks for storage permission under request code 10002.
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BlACK, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (type == 1) {
                    CameraActivity.toCameraActivity(AuthentActivity.this, 1);
                } else if (type == 2) {
                    CameraActivity.toCameraActivity(AuthentActivity.this, 2);
                }
            }
        })
                .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.BlACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The gallery only opens through selectPhoto, which runs when this
                        // permission request succeeds.
                        PermissionGen.needPermission(AuthentActivity.this, 10002, new String[]{
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"});
                    }
                }).show();
    }


    /**
     * Request code 10002 ties this method to the permission request made from the action sheet.
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        // Exceptions from setting up or opening the picker are reported in a dialog.
        try {
            initImage(AuthentActivity.this);
            // selectPhoto depends on initImage having just created the helper with this activity's
            // listener.
            mMyPhotoSelectUtils.selectPhoto();

        } catch (Exception e) {
            e.printStackTrace();
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AuthentActivity.this, "提示", "打开相册失败", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
        }


    }

    /**
     * The listener is called with the chosen file once the pick finishes; it decodes, rotates and
     * encodes the image for the side held in type.
     */
    private void initImage(Activity activity) {
        mMyPhotoSelectUtils = new MyPhotoSelectUtils(activity, new MyPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {

                // The logged path and URI are only for debugging; the bitmap is loaded from the
                // file path.
                String path = outputFile.getAbsolutePath();
                Log.w("图片路径：", outputFile.getAbsolutePath());
                Log.w("图片URI：", outputUri.toString());
                Bitmap bmp = Utils.getYaSuoBitmapFromImagePath(path, 0, 0);
                //读取图像属性：旋转的角度
                int degree = MyPhotoSelectUtils.readPictureDegree(path);
                //根据旋转角度，旋转图片
                if (bmp != null && degree == 90) {
                    bmp = MyPhotoSelectUtils.toTurn(bmp);
                }
                if (type == 1) {
                    mIdcardFrontImageView.setImageBitmap(bmp);
                    mFrontIdcardBase64 = Utils.imagetoString(bmp);

                    // Only the front side goes to recognition; the back photo is just stored for
                    // Authent.
                    ocrIdCard();

                } else if (type == 2) {
                    mIdcardBackImageView.setImageBitmap(bmp);
                    mBackIdcardBase64 = Utils.imagetoString(bmp);

                }
            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17/18: request and result codes of the id card camera
        if (requestCode == 17) {
            // Any other result code leaves both photos and encodings untouched.
            if (resultCode == 18) {
                //获取图片路径，显示图片
                final String path = CameraActivity.getImagePath(data);
                if (!TextUtils.isEmpty(path)) {
                    if (type == 1) {
                        // Unlike the gallery path, the camera file is decoded at full size with no
                        // rotation check.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        mIdcardFrontImageView.setImageBitmap(bitmap);
                        // The new front encoding replaces any earlier one, and recognition runs
                        // again for it.
                        mFrontIdcardBase64 = Utils.imagetoString(bitmap);
                        ocrIdCard();
                    } else if (type == 2) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        mIdcardBackImageView.setImageBitmap(bitmap);
                        mBackIdcardBase64 = Utils.imagetoString(bitmap);
                    }

                }
            }
        }
        // Results for the two MyPhotoSelectUtils request codes are handed back to it, which ends
        // in the onFinish listener set up in initImage.
        if (requestCode == MyPhotoSelectUtils.REQ_SELECT_PHOTO || requestCode == MyPhotoSelectUtils.REQ_ZOOM_PHOTO) {
            mMyPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }

    }

    private void ocrIdCard() {

        CommonRequest request = new CommonRequest("https://train.example/trainweb-service/app/ocrIdCard", HttpWhat.HTTP_POST_OCRIDCARD.getValue(), RequestMethod.POST);
        Map<String, String> map = new HashMap<>();
        // Sends only the front image encoding, under the key "file"; the reply arrives as
        // HTTP_POST_OCRIDCARD.
        map.put("file", mFrontIdcardBase64);

        addRequest(request, new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(map));

    }
}

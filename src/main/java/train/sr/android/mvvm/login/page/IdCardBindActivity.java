/*
 * Lets the user photograph or pick from the gallery both sides of an identity card, sends each
 * photo to OCR through the view model, and then requests a name and ID number verification before
 * moving on to face recognition. The shared field backOrFront records which side was submitted
 * last, and the OCR observer reads it to decide whether a result fills the name and number fields
 * (side 1) or clears the expiry flag (side 2). isHadBack and isOverdue gate the next button
 * together with the recognised text. Photos arrive in onActivityResult, either directly under the
 * camera request code or forwarded to MyPhotoSelectUtils under the gallery codes.
 */
package train.sr.android.mvvm.login.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityIdCardBindBinding;
import train.sr.android.dialogs.ActionSheetDialog;
import train.sr.android.mvvm.login.model.OcrModel;
import train.sr.android.mvvm.login.viewmodel.IdCardBindViewModel;
import train.sr.android.util.CECUtils;
import train.sr.android.util.MyPhotoSelectUtils;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.UpdataErrorUtil;
import train.sr.android.util.callback.IPermissionHasError;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

/**
 * 类描述：身份证绑定
 */
public class IdCardBindActivity extends AbsLifecycleActivity<IdCardBindViewModel, ActivityIdCardBindBinding> {

    /**
     * Request code for CameraActivity; onActivityResult uses it to tell camera returns apart from
     * the gallery codes 10002 and 10003.
     */
    public static final int CAMERA = 0x03;
    /**
     * Side of the last submitted photo, 1 for the portrait side and 2 for the emblem side; it is
     * set just before getOcr is called so the OCR observer can tell which side an asynchronous
     * result belongs to.
     */
    int backOrFront;
    MyPhotoSelectUtils mMyPhotoSelectUtils;
    /**
     * Set when an OCR request fails with code 20 and cleared by a successful emblem-side result; a
     * portrait-side success leaves it unchanged.
     */
    boolean isOverdue = false;//是否过期
    /**
     * 是否已上传身份证国徽面
     */
    private boolean isHadBack = false;

    @Override
    protected String getTilteText() {
        return "实名认证";
    }

    @Override
    protected void initView() {
        // Both image views open the same chooser, passing the side number that later decides which
        // view shows the photo and which OCR type is requested.
        mBinding.ivIdCardPeople.setOnClickListener(v -> {
            options(1);
        });
        mBinding.ivIdCardCountry.setOnClickListener(v -> {
            options(2);
        });
        mBinding.tvNext.setOnClickListener(v -> {

            // Checks run in a fixed order, so the user sees only the first problem: missing name,
            // missing ID number, no emblem-side photo, then expiry; the verification request is
            // sent only when all four pass.
            if (getText(mBinding.etName).equals("")) {
                showToast("未识别姓名，请重新拍摄身份证人像面");
            } else if (getText(mBinding.tvIdCard).equals("")) {
                showToast("未识别身份证号，请重新拍摄身份证人像面");
            } else if (!isHadBack) {
                showToast("请上传身份证国徽面");
            }else if(isOverdue){
                showToast("身份证已过期");
            }else {
                mModel.getVerification(getText(mBinding.etName), getText(mBinding.tvIdCard));
            }

        });
    }

    @Override
    protected void dataObserver() {

        // OCR results carry no side of their own, so the value of backOrFront when a result is
        // delivered decides how it is used.
        mModel.getOcrData().observe(this, res -> res.handler(new BaseResChange<OcrModel>() {
            @Override
            public void onSuccess(OcrModel ocrModel) {//正面
                if (backOrFront == 1) {
                    mBinding.etName.setText(ocrModel.getName());
                    mBinding.tvIdCard.setText(ocrModel.getId_card_number());
                } else {
                    // A successful emblem-side read clears an expiry flag left by an earlier
                    // failure, which lets the next button proceed again.
                    isOverdue = false;
                }
            }

            @Override
            public void onFailure(String code, String msg, String error) {
                super.onFailure(code, msg, error);

                // Only failure code 20 marks the card as expired; other failure codes leave
                // isOverdue as it was.
                if (code.equals("20")){
                    isOverdue = true;
                }
            }
        }));

        mModel.getVerificationData().observe(this, res -> res.handler(new BaseResChange() {
            @Override
            public void onSuccess(Object loginBaseModel) {

                // The stored login object is read, its user name replaced with the confirmed name,
                // and written back under the same key; if nothing was stored, setObj is still
                // called with null.
                LoginModel objOfJson = (LoginModel) util.fastSP.SpUtil.getObj("login");
                if (objOfJson != null) {
                    objOfJson.setUserName(getText(mBinding.etName));
                }

                SpUtil.setObj("login", objOfJson);//更新SP中登录信息


                //人脸识别
                startActivity(new Intent(IdCardBindActivity.this, FaceActivity.class).putExtra("type",1));
                // Finishing removes this screen from the back stack, so leaving FaceActivity does
                // not return here.
                finish();
            }

            @Override
            public void onFailure(String code, String msg, String error) {
                if (code.equals("12")) {//人脸识别请求次数过多，请联系客服
                    PopupUtil.showDialog(IdCardBindActivity.this, msg, "联系客服", "取消", () -> {
                        new CECUtils(IdCardBindActivity.this).toService();
                    });
                } else {
                    showToast(msg);
                }
                // Only a non-empty error detail is passed to UpdataErrorUtil; null or empty
                // strings are skipped.
                if (error != null && !error.equals("")) {
                    UpdataErrorUtil.updata(error);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Codes 10002 and 10003 belong to the gallery flow and are forwarded only if initImage has
        // created the helper and data is present; a return with null data is dropped here.
        if (requestCode == 10002 || requestCode == 10003) {
            if (mMyPhotoSelectUtils != null && data != null) {
                mMyPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
            }
        } else if (requestCode == CAMERA && resultCode == RESULT_OK && data != null) {//拍照返回的身份证照片

            String path = data.getStringExtra("path");//照片路径

            // An image that cannot be decoded yields null and falls through to the retry toast,
            // leaving the side and the OCR state untouched.
            Bitmap originBitmap = ImageUtils.getBitmap(path);//照片回传
            if (originBitmap != null) {

                String positive = data.getStringExtra("positive");
                // Only the extra value "zm" selects the portrait side; any other value, including
                // a missing extra, is treated as the emblem side.
                if (positive != null && positive.equals("zm")) {//正面
                    backOrFront = 1;
                    mBinding.ivIdCardPeople.setImageBitmap(originBitmap);
                    mModel.getOcr(path, "face");
                } else {//反面
                    backOrFront = 2;
                    // isHadBack is set as soon as the photo is shown, before the OCR result is
                    // known, so a failed emblem read still counts as uploaded.
                    isHadBack = true;
                    mBinding.ivIdCardCountry.setImageBitmap(originBitmap);
                    mModel.getOcr(path, "nation");
                }
            } else {
                showToast("读取拍摄照片失败，请重新拍照");
            }
        }
    }

    /**
     * 弹框选择：拍照或者从相册中获取
     *
     * @param backOrFront 1 正面，2 反面
     */
    public void options(final int backOrFront) {
        try {
            // Both sheet items request the camera and storage permissions together and call
            // goSetting when the request reports failure.
            final ActionSheetDialog dialog = new ActionSheetDialog(IdCardBindActivity.this).builder();
            dialog.setCancelable(true);
            dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BlACK, which -> {
                RxPermmisionUtil.getActivityPermissionHasError(IdCardBindActivity.this, new IPermissionHasError() {
                    @Override
                    public void success() {
                        // The side is stored in onActivityResult when the photo comes back, so a
                        // denied or cancelled request keeps the previous side.

                        Intent intent;
                        // Both cases launch CameraActivity with a file name made of the current
                        // millisecond time plus ".jpg"; only the positive extra differs, and
                        // onActivityResult reads it back to pick the side. Values other than 1 or
                        // 2 start nothing.
                        switch (backOrFront) {
                            case 1:
                                intent = new Intent(IdCardBindActivity.this, CameraActivity.class);
                                intent.putExtra("fileName", System.currentTimeMillis() + ".jpg");
                                intent.putExtra("positive", "zm");
                                startActivityForResult(intent, CAMERA);
                                break;
                            case 2:
                                intent = new Intent(IdCardBindActivity.this, CameraActivity.class);
                                intent.putExtra("fileName", System.currentTimeMillis() + ".jpg");
                                intent.putExtra("positive", "fm");
                                startActivityForResult(intent, CAMERA);
                                break;
                        }
                    }

                    @Override
                    public void failed() {
                        RxPermmisionUtil.goSetting(IdCardBindActivity.this);
                    }
                }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
            }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.BlACK, which -> {
                RxPermmisionUtil.getActivityPermissionHasError(IdCardBindActivity.this, new IPermissionHasError() {
                    @Override
                    public void success() {
                        // The side is passed into initImage and captured by the selection
                        // callback.
                        initImage(IdCardBindActivity.this, backOrFront);
                    }

                    @Override
                    public void failed() {
                        RxPermmisionUtil.goSetting(IdCardBindActivity.this);
                    }
                }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
            }).show();
        } catch (Exception e) {
            // An exception while building or showing the dialog is only logged, leaving the screen
            // without a chooser.
            e.printStackTrace();
        }
    }

    /**
     * 初始化相册
     *
     * @param activity    上下文
     * @param backOrFront 是正面还是反面
     */
    final void initImage(Activity activity, int backOrFront) {
        try {
            // The callback runs when MyPhotoSelectUtils delivers the picked file after
            // onActivityResult forwards a gallery result; backOrFront is assigned only then, so an
            // abandoned pick keeps the previous side.
            mMyPhotoSelectUtils = new MyPhotoSelectUtils(activity, (file, uri) -> {
                this.backOrFront = backOrFront;
                String path = file.getAbsolutePath();
                Log.w("图片路径：", file.getAbsolutePath());
                Log.w("图片URI：", uri.toString());

                // The compressed bitmap is used only for display; the OCR request receives the
                // original file path.
                Bitmap originBitmap =
                        MyPhotoSelectUtils.getYaSuoBitmapFromImagePath(path, 0, 0);
                // A side other than 1 or 2 shows nothing and sends no OCR request.
                if (backOrFront == 1) {
                    mBinding.ivIdCardPeople.setImageBitmap(originBitmap);
                    mModel.getOcr(path, "face");
                } else if (backOrFront == 2) {
                    isHadBack = true;
                    mBinding.ivIdCardCountry.setImageBitmap(originBitmap);
                    mModel.getOcr(path, "nation");
                }
            }, false);
            mMyPhotoSelectUtils.selectPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to create or open the picker is shown to the user as a toast as well as
            // logged.
            showToast("打开相册失败");
        }
    }


    //销毁时删除图片
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time the activity is destroyed, the contents of this folder under external storage
        // are deleted.
        FileUtils.deleteFilesInDir(Environment.getExternalStorageDirectory() + "/anzhiapp/auther/");
    }
}

/*
 * Camera QR scanner that can also decode a QR image picked from the gallery. It sends the decoded
 * text to ScanViewModel.getQrCode and routes on the returned type. Types 1 and 2 open
 * ScanInputActivity or StudentInformationActivity with the converted data as "entity", while type
 * 3 asks for confirmation and enrols directly through doEntered. Scanning stops as soon as a code
 * is read and is restarted by startSpot after a failure, a cancel or an empty read. The camera is
 * started in onStart, stopped in onStop and released in onDestroy.
 */
package train.sr.android.mvvm.scan.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.util.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityScanBinding;
import train.sr.android.mvvm.scan.model.QrClassModel;
import train.sr.android.mvvm.scan.model.QrCodeModel;
import train.sr.android.mvvm.scan.model.QrScanModel;
import train.sr.android.mvvm.scan.model.QrStudentModel;
import train.sr.android.mvvm.scan.viewmodel.ScanViewModel;
import train.sr.android.util.DrawableTiny;
import train.sr.android.util.MyPhotoSelectUtils;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.UpdataErrorUtil;
import train.sr.android.util.callback.IDialogBack;
import train.sr.android.util.callback.ScanResult;

import util.fastSP.SpUtil;

/**
 * 扫描
 */
public class ScanActivity extends AbsLifecycleActivity<ScanViewModel, ActivityScanBinding> {

    /**
     * A new helper is created on each photo tap; onActivityResult forwards results only once this
     * field is set.
     */
    MyPhotoSelectUtils mMyPhotoSelectUtils;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.transparentStatusBar(getWindow());
    }

    @Override
    protected void initView() {

        mBinding.back.setOnClickListener(view -> onBackPressed());

        mBinding.relaPhoto.setOnClickListener(view -> initImage(this));

        // Decoding is limited to QR codes. The delegate gets results from the camera and from
        // decodeQRCode on a picked image alike.
        mBinding.qrCodeView.setType(BarcodeType.ONLY_QR_CODE, null);
        mBinding.qrCodeView.setDelegate(result);
    }

    private void initImage(Activity activity) {
        // The callback receives the picked file and decodes its absolute path in the same view, so
        // the result reaches the shared ScanResult delegate just like a camera scan.
        mMyPhotoSelectUtils = new MyPhotoSelectUtils(activity, (output, imgUri) -> {
            String imagePaht = output.getAbsolutePath();
            Log.w("图片路径：", output.getAbsolutePath());
            Log.w("图片URI：", imgUri.toString());
            mBinding.qrCodeView.decodeQRCode(imagePaht);
        }, false);
        mMyPhotoSelectUtils.selectPhoto();
    }

    @Override
    protected void dataObserver() {

        mModel.getQrLiveData().observe(this, res -> res.handler(new BaseResChange<QrCodeModel>() {
            @Override
            public void onSuccess(QrCodeModel qrCodeModel) {
                if (qrCodeModel != null) {
                    try {
                        // The data arrives as a generic object. Each branch serialises it back to
                        // JSON with Gson and parses that into the concrete model; for example, a
                        // map with compName, compId and projectId becomes a QrScanModel. Type
                        // values other than 1, 2 and 3 match no case and do nothing.
                        switch (qrCodeModel.getType()) {
                            case 1://公司信息，人员空缺
                            {
                                QrScanModel scanSuccess = new Gson().fromJson(new Gson().toJson(qrCodeModel.getData()), QrScanModel.class);
                                Intent intent = new Intent(ScanActivity.this, ScanInputActivity.class);
                                intent.putExtra("entity", scanSuccess);
                                startActivity(intent);
                                // Finishing removes the scanner from the back stack, so leaving
                                // the next screen does not return here.
                                finish();
                            }
                            break;
                            case 2://学员信息
                            {
                                QrStudentModel qrStuModel = new Gson().fromJson(new Gson().toJson(qrCodeModel.getData()), QrStudentModel.class);
                                Intent intent = new Intent(ScanActivity.this, StudentInformationActivity.class);
                                intent.putExtra("entity", qrStuModel);
                                startActivity(intent);
                                finish();
                            }
                            break;
                            case 3://课程信息
                            {

                                // TypeToken keeps the generic List<QrClassModel> type, which a
                                // Class literal cannot express, so Gson builds QrClassModel
                                // elements instead of maps.
                                Type type = new TypeToken<List<QrClassModel>>() {
                                }.getType();
                                List<QrClassModel> qrClazzModels = new Gson().fromJson(new Gson().toJson(qrCodeModel.getData()), type);
                                // The server message from the response becomes the dialog text.
                                // Confirming enrols in every listed course; cancelling resumes
                                // scanning.
                                PopupUtil.showDialog(ScanActivity.this, res.errorMsg, "确定", "取消", new IDialogBack() {
                                    @Override
                                    public void onSuccess() {
                                        mModel.doEntered(qrClazzModels);
                                    }

                                    @Override
                                    public void onFail() {
                                        startSpot();
                                    }
                                });
                            }
                            break;
                        }
                    } catch (Exception e) {
                        // Conversion errors are only logged, and the screen stays as it is.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String code, String errorMsg, String data) {
                // Scanning resumes only after the dialog is dismissed, so no new code is read
                // while the error is shown.
                PopupUtil.showOkDialog(ScanActivity.this, errorMsg, "知道了", () -> startSpot());
                if (data != null && !data.equals("")) {
                    UpdataErrorUtil.updata(data);
                }
            }
        }));

        mModel.getEnteredData().observe(this, res -> res.handler(new BaseResChange() {
            @Override
            public void onSuccess(Object extra) {
                // After enrolment the stored login object is reposted so observers can refresh,
                // and a "to_course_fragment" event with a null payload is sent before the screen
                // closes.
                LiveEventBus.get("login").post(SpUtil.getObj("login"));
                LiveEventBus.get("to_course_fragment").post(null);
                showToast(res.errorMsg);
                finish();
            }

            @Override
            public void onFailure(String code, String errorMsg, String data) {
                PopupUtil.showOkDialog(ScanActivity.this, errorMsg, "知道了", () -> startSpot());
                if (data != null && !data.equals("")) {
                    UpdataErrorUtil.updata(data);
                }
            }
        }));
    }

    //解析结果
    private ScanResult result = new ScanResult() {
        @Override
        public void onScanQRCodeSuccess(String result) {
            // The camera, the scan frame and the line animation are stopped first, so no further
            // codes are delivered while the request is pending.
            stopSpot();
            // A null result shows a toast and restarts scanning right away.
            if (result != null) {
                mModel.getQrCode(result);
            } else {
                showToast("未识别到二维码");
                startSpot();
            }
        }
    };

    //扫描线着色并开始动画
    private void startPopsAnimTrans() {
        try {
            // Decodes the scan-line bitmap and tints it with the primary colour before animating
            // it. Any failure is logged and leaves the line without animation.
            Bitmap tempBitmap = DrawableTiny.makeTintBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_default_scan_line), getResources().getColor(R.color.colorPrimary));
            mBinding.scanCodeLin.setImageBitmap(tempBitmap);
            //加载动画
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_anim);
            //使用ImageView显示动画
            mBinding.scanCodeLin.startAnimation(hyperspaceJumpAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the tinted bitmap set in startPopsAnimTrans and restores only the visibility and the
     * animation.
     */
    private void startAnim() {
        mBinding.scanCodeLin.setVisibility(View.VISIBLE);
        //加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_anim);
        //使用ImageView显示动画
        mBinding.scanCodeLin.startAnimation(hyperspaceJumpAnimation);
    }

    /**
     * Stops the line animation and hides the line; startAnim undoes both.
     */
    private void stopAnim() {
        mBinding.scanCodeLin.clearAnimation();
        mBinding.scanCodeLin.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts on every onStart, including the return from the photo picker, and is
        // released in onStop.
        mBinding.qrCodeView.startCamera();
        mBinding.qrCodeView.startSpot();
        startPopsAnimTrans();
    }

    @Override
    protected void onStop() {
        mBinding.qrCodeView.stopCamera();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity's own teardown.
        mBinding.qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean userDefaultTitleBar() {
        // The layout supplies its own back button over the transparent status bar, so the base
        // title bar is turned off.
        return false;
    }

    /**
     * This also stops the camera, so startSpot must restart the camera before spotting again.
     */
    private void stopSpot() {
        mBinding.qrCodeView.stopSpotAndHiddenRect();
        mBinding.qrCodeView.stopCamera();
        stopAnim();
    }

    final void startSpot() {
        mBinding.qrCodeView.startCamera();
        mBinding.qrCodeView.startSpotAndShowRect();
        startAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two photo request codes are forwarded. The helper is null until the photo
        // button has been tapped, and a result without a data Intent is dropped.
        if (requestCode == MyPhotoSelectUtils.REQ_SELECT_PHOTO || requestCode == MyPhotoSelectUtils.REQ_ZOOM_PHOTO) {
            if (mMyPhotoSelectUtils != null && data != null) {
                mMyPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
            }
        }
    }
}

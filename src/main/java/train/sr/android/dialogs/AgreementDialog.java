/*
 * Builds a centred, non-cancelable consent dialog from the agreement layout. It fills one text
 * with agreement wording and two links, and another with a styled list of permission explanations.
 * Clicks on the two buttons are forwarded to optional caller-supplied listeners. The dialog does
 * not hide itself on a click, so the caller's listeners decide when to call dismiss or close.
 * After close the instance cannot be shown again.
 */
package train.sr.android.dialogs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;

import train.sr.android.R;
import train.sr.android.util.SBSUtil;

public class AgreementDialog implements View.OnClickListener {
    /**
     * Null only after close, or if construction threw. show relies on it being set.
     */
    Dialog mLoadingDialog;

    private TextView mBtnOk, mBtnCancel;
    /**
     * Either listener may stay null, in which case clicks on that button do nothing.
     */
    private OnClickListener okOnClickListener, cancelOnClickListener;

    public void setOkOnClickListener(OnClickListener listener) {
        okOnClickListener = listener;
    }

    public void setCancelOnClickListener(OnClickListener listener) {
        cancelOnClickListener = listener;
    }

    public AgreementDialog(Activity activity) {
        // Any exception during setup is rethrown with its cause, so the constructor never returns
        // with mLoadingDialog still null.
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.agreement_dialog, null);
            mBtnOk = view.findViewById(R.id.button_ok);
            mBtnCancel = view.findViewById(R.id.button_cancel);
            TextView text_content = view.findViewById(R.id.text_content);
            TextView text_sub = view.findViewById(R.id.text_sub);
            SBSUtil.setAgreementTv(text_content, "《用户服务协议》", "《隐私政策》", "　　为了更好地为您提供服务，在您同意并授权的基础上，我们可能会收集如下相关信息。我们根据最新的法律法规、监管政策要求为您提供服务，请您务必认真阅读", "了解详细信息。", "https://agreements.example/banner/service.html", "https://agreements.example/banner/privacy.html");
            mBtnOk.setOnClickListener(this);
            mBtnCancel.setOnClickListener(this);

            // Each setForegroundColor or setBold styles the text appended just before it. Every
            // item is a bold dark heading followed by a lighter description ending in a newline,
            // and create() writes the combined spans into text_sub.
            SpanUtils.with(text_sub)
                    .append("1.读取及写入存储器权限：").setForegroundColor(ColorUtils.getColor(R.color.text_333)).setBold()
                    .append("通过开启此权限，系统将读取或缓存必要的信息，应用于扫一扫、视频、头像、个人信息、我的评价、我的下载、我的消息、成绩查询等。\n").setForegroundColor(ColorUtils.getColor(R.color.text_666))
                    .append("2.位置信息权限：").setForegroundColor(ColorUtils.getColor(R.color.text_333)).setBold()
                    .append("选择开启此权限，基于您所在地点位置为您提供签到服务。\n").setForegroundColor(ColorUtils.getColor(R.color.text_666))
                    .append("3.摄像头权限及相册权限：").setForegroundColor(ColorUtils.getColor(R.color.text_333)).setBold()
                    .append("当您使用扫一扫、课程观看、头像、上传人脸模板功能时，需要开启摄像头权限或相册权限（以您使用的具体功能为准），以便您进行实时拍摄人脸照片或上传图片。\n").setForegroundColor(ColorUtils.getColor(R.color.text_666))
                    .append("4.允许安装未知源权限：").setForegroundColor(ColorUtils.getColor(R.color.text_333)).setBold()
                    .append("当APP有版本更新时，开通此功能权限以便获取当前版本，及时进行更新，获取最好的用户体验。\n").setForegroundColor(ColorUtils.getColor(R.color.text_666))
                    .append("5.其他：").setForegroundColor(ColorUtils.getColor(R.color.text_333)).setBold()
                    .append("向您提供客户服务时，可以呼出通讯功能拨打电话，全部应用都需要使用网络权限。\n").setForegroundColor(ColorUtils.getColor(R.color.text_666))
                    .create();

            mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
            // Width is 8/9 of the display width and height is 1.5 times that. For example, a
            // 1080-pixel-wide display gives 1080*8/9 = 960 wide and 960*3/2 = 1440 high, using
            // integer division.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 9;
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = mLoadingDialog.getWindow();
            window.setGravity(Gravity.CENTER);  //位置
            window.setWindowAnimations(R.style.popup_from_center_anim);//动画
            // Back-key cancelling is disabled, so the dialog leaves the screen only through
            // dismiss or close.
            mLoadingDialog.setCancelable(false);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    width, width * 3 / 2);
            mLoadingDialog.setContentView(view, layoutParams);
        } catch (Exception e) {
            throw new RuntimeException("AgreementDialog setup failed", e);
        }

    }

    /**
     * Must not be called after close, since the dialog reference is then null.
     */
    public void show() {
        mLoadingDialog.show();
    }

    /**
     * Hides the dialog and drops the reference for good. Unlike dismiss, later calls to show are
     * not possible.
     */
    public void close() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Hides the dialog but keeps it, so show can display it again.
     */
    public void dismiss() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so the default branch means the ok button.
        switch (v.getId()) {
            case R.id.button_cancel:
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(v);
                }
                break;
            default:
                if (okOnClickListener != null) {
                    okOnClickListener.onClick(v);
                }
                break;
        }
    }

}

/*
 * Shows a bottom-anchored, content-sized dialog holding a single message. Neither the back key nor
 * an outside touch can close it. It stays up until close is called, and after that it cannot be
 * reused.
 */
package train.sr.android.dialogs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import train.sr.android.R;

public class AlwaysToastDialog {
    private Dialog mLoadingDialog;

    /**
     * dialogAnim is a style resource applied as the window's enter and exit animation.
     */
    public AlwaysToastDialog(Activity activity, String content, int dialogAnim) {
        View view = LayoutInflater.from(activity).inflate(R.layout.toast_dialog_view, null);
        TextView text_content = view.findViewById(R.id.tv_content);
        text_content.setText(content);
        mLoadingDialog = new Dialog(activity, R.style.loding_noblack_dialog);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mLoadingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //位置
        window.setWindowAnimations(dialogAnim);//动画
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        mLoadingDialog.setContentView(view, layoutParams);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);

    }

    public void show() {
        mLoadingDialog.show();
    }

    /**
     * Dismisses once. Calling close again is a no-op, but calling show afterwards fails on the
     * null dialog.
     */
    public void close() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

}

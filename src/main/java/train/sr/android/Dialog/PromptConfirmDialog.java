/*
 * Builds a confirm-or-cancel prompt from the dialog_prompt_confirm layout, filling in a title, a
 * message and both button labels. The back key cannot dismiss it. Taps on either button arrive at
 * onClick, which forwards them by id to the matching caller-set listener, if any. Closing is left
 * to the caller, because the buttons only forward clicks.
 */
package train.sr.android.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;

public class PromptConfirmDialog implements View.OnClickListener{
    Dialog mLoadingDialog;
    private TextView mBtnCancel,mBtnOk;
    /**
     * These stay null until the setters run. A tap before then reaches onClick but calls nothing.
     */
    private View.OnClickListener cancelOnClickListener,okOnClickListener;

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }
    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }
    public PromptConfirmDialog(Activity activity, String title, String msg, String cancelText, String okText){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_confirm, null);
        TextView mTitleTextView = (TextView) view.findViewById(R.id.dialog_updata_prompt_titleTextView);
        TextView mMsgTextView = (TextView) view.findViewById(R.id.dialog_updata_promptTextView);
        mBtnOk = (TextView) view.findViewById(R.id.dialog_updata_prompt_confirmTextView);
        mBtnCancel = (TextView) view.findViewById(R.id.dialog_updata_prompt_cancleTextView);
        mBtnCancel.setText(cancelText);
        mBtnOk.setText(okText);
        mTitleTextView.setText(title);
        mMsgTextView.setText(msg);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        // This sets a minimum width of 80 percent of the screen. A 720-pixel-wide display, for
        // instance, yields 720 * 4 / 5 = 576.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();      //屏幕宽度
        view.setMinimumWidth(width * 4 / 5);
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // The content is added with wrap-content parameters, so the view is measured from its
        // contents, held to at least the minimum width above.
        mLoadingDialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT
                , ActionBar.LayoutParams.WRAP_CONTENT));
    }
    public void show(){
        // The isShowing guard keeps a second show call from re-showing a visible dialog.
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }
    public void close(){
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
            // After dismissal the field is nulled, making further close calls no-ops.
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_updata_prompt_confirmTextView:
                if (okOnClickListener != null){
                    okOnClickListener.onClick(view);
                }
                break;
            case R.id.dialog_updata_prompt_cancleTextView:
                if (cancelOnClickListener != null){
                    cancelOnClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }
}

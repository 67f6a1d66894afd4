/*
 * Shows a prompt with a title, a message and two buttons whose labels the caller gives, in a
 * Dialog the back key cannot dismiss. Both buttons report to this object's onClick, which picks
 * the ok or cancel listener by view id and calls it if one was set. The buttons never dismiss the
 * dialog themselves, so a caller that wants it gone calls close from its listener.
 */
package train.sr.android.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;

public class PromptConfirmConcealDialog implements View.OnClickListener{
    Dialog mLoadingDialog;
    private TextView mBtnCancel,mBtnOk;
    /**
     * Either listener may be left null; onClick checks before calling, so an unset button tap is
     * simply ignored.
     */
    private View.OnClickListener cancelOnClickListener,okOnClickListener;

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }
    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }
    public PromptConfirmConcealDialog(Activity activity, String title, String msg, String cancelText, String okText){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_cancle_confirm, null);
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
        // The minimum width is four fifths of the display width. For example, a 1080-pixel display
        // gives 1080 * 4 / 5 = 864. The multiply runs before the integer divide, so no fraction is
        // lost early.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();      //屏幕宽度
        view.setMinimumWidth(width * 4 / 5);
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        mLoadingDialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT
                , ActionBar.LayoutParams.WRAP_CONTENT));
    }
    public void show(){
        // Showing only when not already visible means repeated show calls open the dialog once.
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }
    public void close(){
        if (mLoadingDialog != null){
            // The reference is dropped after dismissing, so calling close again does nothing.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Routing is by view id, so the ids here must match the ones looked up in the constructor.
        // Any other id falls to default and is ignored.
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

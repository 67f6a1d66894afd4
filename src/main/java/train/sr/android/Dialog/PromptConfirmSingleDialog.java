/*
 * Shows a single-button acknowledgement prompt with a title, a message and an ok label, in a
 * Dialog the back key cannot dismiss. The button reports to this object's onClick, which calls the
 * caller's ok listener when one is set. The dialog stays open until close is called, so the
 * listener is where a caller would close it.
 */
package train.sr.android.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;

public class PromptConfirmSingleDialog implements View.OnClickListener{
    Dialog mLoadingDialog;
    private TextView mBtnOk;
    /**
     * This may be null; a tap then does nothing, because onClick checks before forwarding.
     */
    private View.OnClickListener okOnClickListener;

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }
    public PromptConfirmSingleDialog(Activity activity, String title, String msg, String okText){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_singleconfirm, null);
        TextView mTitleTextView = (TextView) view.findViewById(R.id.dialog_updata_prompt_titleTextView);
        TextView mMsgTextView = (TextView) view.findViewById(R.id.dialog_updata_promptTextView);
        mBtnOk = (TextView) view.findViewById(R.id.dialog_updata_prompt_confirmTextView);
        mBtnOk.setText(okText);
        mTitleTextView.setText(title);
        mMsgTextView.setText(msg);
        mBtnOk.setOnClickListener(this);
        mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();      //屏幕宽度
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        mLoadingDialog.setContentView(view);
    }
    public void show(){
        // This guard skips show when the dialog is already visible.
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }
    public void close(){
        if (mLoadingDialog != null){
            // Nulling the field after dismiss turns later close calls into no-ops.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the confirm id is forwarded. Every other id falls through to default and is
            // ignored.
            case R.id.dialog_updata_prompt_confirmTextView:
                if (okOnClickListener != null){
                    okOnClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }
}

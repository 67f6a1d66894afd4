/*
 * Shows a title and a message with a confirm control, in a Dialog the back key can dismiss. The
 * constructor registers this object as the click listener for the confirm view. onClick then
 * forwards each tap by id to the ok or cancel listener the caller supplied, skipping any that is
 * null.
 */
package train.sr.android.Dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;

public class TreatyDialog implements View.OnClickListener{
    Dialog mLoadingDialog;
    private View.OnClickListener cancelOnClickListener,okOnClickListener;

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }
    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }
    public TreatyDialog(Activity activity, String title, String msg){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_trety, null);
        TextView mTitleTextView = (TextView) view.findViewById(R.id.dialog_updata_prompt_titleTextView);
        TextView mMsgTextView = (TextView) view.findViewById(R.id.dialog_updata_promptTextView);
        mTitleTextView.setText(title);
        mMsgTextView.setText(msg);
        // The confirm view is not cast or kept, since only its click listener needs setting.
        view.findViewById(R.id.dialog_updata_prompt_confirmTextView).setOnClickListener(this);
        mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();      //屏幕宽度
        // The minimum width is four fifths of the screen width; a 1440-pixel display gives 1440 *
        // 4 / 5 = 1152.
        view.setMinimumWidth(width * 4 / 5);
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Wrap-content parameters let the view size itself, no narrower than the minimum set
        // above.
        mLoadingDialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT
                , ActionBar.LayoutParams.WRAP_CONTENT));
    }
    public void show(){
        // Calling show while the dialog is already visible does nothing.
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }
    public void close(){
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
            // Once dismissed the field is cleared, so close can safely be called twice.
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

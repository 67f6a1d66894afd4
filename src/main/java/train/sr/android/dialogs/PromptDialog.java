/*
 * Builds a centred two-button prompt with a title, a message and caller-supplied button labels.
 * Back-key cancelling depends on the isCancelable argument. Ok and cancel clicks go to separate
 * optional listeners, and neither click hides the dialog, so listeners must call close. The
 * message view is kept in a field so that setTextLeft can realign it after construction.
 */
package train.sr.android.dialogs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import train.sr.android.R;

public class PromptDialog implements View.OnClickListener {
    Dialog mLoadingDialog;
    /**
     * Holds the message TextView so its gravity can be changed after construction.
     */
    private final TextView loadingText;

    private TextView mBtnOk, mBtnCancel;
    private OnClickListener okOnClickListener, cancelOnClickListener;

    public void setOkOnClickListener(OnClickListener listener) {
        okOnClickListener = listener;
    }

    public void setCancelOnClickListener(OnClickListener listener) {
        cancelOnClickListener = listener;
    }

    /**
     * A non-null spannableString replaces content. dialogAnim is a style resource for the window
     * animations.
     */
    public PromptDialog(Activity activity, String title, String content, String ok, String cancel, SpannableString spannableString, int dialogAnim, boolean isCancelable) {
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_dialog_view, null);
        TextView text_title = view.findViewById(R.id.text_title);
        loadingText = view.findViewById(R.id.text_content);
        mBtnOk = view.findViewById(R.id.button_ok);
        mBtnCancel = view.findViewById(R.id.button_cancel);
        text_title.setText(title);
        if (spannableString != null) {
            loadingText.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            loadingText.setText(content);
        }
        mBtnOk.setText(ok);
        mBtnCancel.setText(cancel);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mLoadingDialog.getWindow();
        window.setGravity(Gravity.CENTER);  //位置
        window.setWindowAnimations(dialogAnim);//动画
        // When true, the back key can dismiss the dialog without either listener being called.
        mLoadingDialog.setCancelable(isCancelable);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ConvertUtils.dp2px(300),
                ActionBar.LayoutParams.WRAP_CONTENT);
        mLoadingDialog.setContentView(view, layoutParams);

    }

    /**
     * Changes only the message text's alignment. It can be called before or after show.
     */
    public void setTextLeft() {
        if (loadingText != null) {
            loadingText.setGravity(Gravity.LEFT);
        }
    }

    public void show() {
        mLoadingDialog.show();
    }

    /**
     * After this, show would hit a null dialog, so the instance is single-use.
     */
    public void close() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so any ID other than cancel is treated as ok.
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

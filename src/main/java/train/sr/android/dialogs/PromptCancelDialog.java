/*
 * Builds a centred, single-button prompt with a title, a message and a caller-labelled ok button.
 * The message is either plain text or a SpannableString. Ok clicks go to an optional listener.
 * Because the back key is disabled and the click does not dismiss, the listener must call close to
 * end the prompt.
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

public class PromptCancelDialog implements View.OnClickListener {
    Dialog mLoadingDialog;

    private TextView mBtnOk;
    private OnClickListener okOnClickListener;

    public void setOkOnClickListener(OnClickListener listener) {
        okOnClickListener = listener;
    }


    /**
     * When spannableString is non-null it replaces content entirely, and content is ignored.
     */
    public PromptCancelDialog(Activity activity, String title, String content, String ok, SpannableString spannableString, int dialogAnim) {
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_cancel_dialog_view, null);
        TextView text_title = view.findViewById(R.id.text_title);
        TextView text_content = view.findViewById(R.id.text_content);
        mBtnOk = view.findViewById(R.id.button_ok);
        text_title.setText(title);
        if (spannableString != null) {
            // SPANNABLE buffer type keeps the spans so they can still be changed after the text is
            // set.
            text_content.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            text_content.setText(content);
        }
        mBtnOk.setText(ok);
        mBtnOk.setOnClickListener(this);
        mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mLoadingDialog.getWindow();
        window.setGravity(Gravity.CENTER);  //位置
        window.setWindowAnimations(dialogAnim);//动画
        mLoadingDialog.setCancelable(false);
        // Fixed width of 300dp converted to pixels, for example 900 pixels at a density of 3. The
        // height follows the content.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ConvertUtils.dp2px(300),
                ActionBar.LayoutParams.WRAP_CONTENT);
        mLoadingDialog.setContentView(view, layoutParams);

    }

    public void show() {
        mLoadingDialog.show();
    }

    /**
     * Drops the dialog reference, so this instance cannot be shown again.
     */
    public void close() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


    /**
     * Only the ok button is wired to this listener, so no ID check is needed.
     */
    @Override
    public void onClick(View v) {
        if (okOnClickListener != null) {
            okOnClickListener.onClick(v);
        }
    }
}

/*
 * Base fragment with the same reusable prompt dialog as TrainCommonActivity, but here the plain
 * prompt's confirm button only dismisses the dialog. The dialog is created lazily in showPromot
 * from getContext(), so showPromptDialog and showConfirmDialog need showPromot to have run first
 * while the fragment is attached.
 */
package train.sr.android.Common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatix.commonlib.Fragment.CommonFragment;

import train.sr.android.R;

public abstract class TrainCommonFragment extends CommonFragment {

    //通用提示对话框
    protected AlertDialog mPromptmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * getContext() is null while the fragment is detached, so the first call must come while the
     * fragment is attached.
     */
    void showPromot(String text) {
        // 初始化通用对话框
        if (mPromptmDialog == null)
            mPromptmDialog = new AlertDialog.Builder(getContext()).create();
        // A prompt that is already visible keeps its text, and the new message is dropped.
        if (!mPromptmDialog.isShowing()) {
            showPromptDialog(text, "知道了");
        }
    }

    public void showPromptDialog(String text, String confirmText) {
        //加载布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt, null);
        mPromptmDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each call swaps in newly inflated views, so text and listeners never carry over from an
        // earlier prompt.
        mPromptmDialog.setView(dialogView);
        LinearLayout confirmLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_prompt_confirmLinearLayout);
        TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_prompt_confirmTextView);
        confirmTextView.setText(confirmText);
        confirmLinearLayout.setOnClickListener(v -> {
            mPromptmDialog.dismiss();
        });
        TextView infoTextView = (TextView) dialogView.findViewById(R.id.dialog_promptTextView);
        infoTextView.setText(text);
        //显示对话框
        if (!mPromptmDialog.isShowing())
            mPromptmDialog.show();
    }

    public void showConfirmDialog(String text, String confirmText, View.OnClickListener onClickListener) {
        //加载布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt, null);
        mPromptmDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPromptmDialog.setView(dialogView);
        LinearLayout confirmLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_prompt_confirmLinearLayout);
        TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_prompt_confirmTextView);
        confirmTextView.setText(confirmText);
        // The caller's listener takes the place of dismissal, so it has to dismiss mPromptmDialog
        // itself if the dialog should close.
        confirmLinearLayout.setOnClickListener(onClickListener);
        TextView infoTextView = (TextView) dialogView.findViewById(R.id.dialog_promptTextView);
        infoTextView.setText(text);
        //显示对话框
        if (!mPromptmDialog.isShowing())
            mPromptmDialog.show();
    }
}

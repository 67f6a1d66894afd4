/*
 * Wraps a back-key-cancelable Dialog that shows one message, with the alignment chosen from how
 * many lines the text wraps to. The constructor builds the view and the dialog. show and close
 * then work on that one Dialog field, and once close sets it to null, show does nothing.
 */
package train.sr.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;

public class DownLoadPromptDialog implements View.OnClickListener{

    Dialog mLoadingDialog;
    TextView hintTextView;
    public DownLoadPromptDialog(Context activity, String msg){
        View view = LayoutInflater.from(activity).inflate(R.layout.download_pompt, null);
        hintTextView = (TextView) view.findViewById(R.id.dialog_downloadpromptTextView);
        // The line count is only known after layout, so this check is posted to run later, when
        // the text set below is in place. A message that wraps past one line is left-aligned; a
        // one-line message is centered.
        hintTextView.post(()->{
            if (hintTextView.getLineCount() > 1){
                hintTextView.setGravity(Gravity.LEFT);
            }
            else {
                hintTextView.setGravity(Gravity.CENTER);
            }
        });
        hintTextView.setText(msg);
        if (mLoadingDialog == null){
            mLoadingDialog = new Dialog(activity, R.style.loading_dialog);
        }
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        mLoadingDialog.setContentView(view);
    }

    public void show(){
        if (mLoadingDialog != null){
            if (!mLoadingDialog.isShowing()){
                mLoadingDialog.show();
            }
        }
    }
    public void close(){
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
            // Clearing the field makes a second close, or a later show, a no-op.
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }
}

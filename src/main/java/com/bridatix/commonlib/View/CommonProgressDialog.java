/*
 * Shows a message over an indeterminate spinner in a fixed-size window that back presses and
 * outside touches cannot cancel. The constructors only store the message and spinner drawable;
 * onCreate builds the content from the loading layout and applies them.
 */
package com.bridatix.commonlib.View;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridatix.commonlib.R;
import com.bridatix.commonlib.Util.CommonUtils;

public class CommonProgressDialog extends ProgressDialog {

    TextView mmMsgTextView;
    ProgressBar mProgressBar;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, String msg) {
        super(context);
        this.mMsg = msg;
    }

    public CommonProgressDialog(Context context, String msg, int theme) {
        super(context, theme);
        this.mMsg = msg;
    }

    /**
     * A null drawable is replaced by the bundled circle shape; the other constructors leave the
     * drawable null.
     */
    public CommonProgressDialog(Context context, String msg, int theme, Drawable indeterminateDrawable) {
        super(context, theme);
        this.mMsg = msg;
        if (indeterminateDrawable == null) {
            this.mIndeterminateDrawable = context.getResources().getDrawable(R.drawable.progress_circle_shape);
        } else {
            this.mIndeterminateDrawable = indeterminateDrawable;
        }
    }

    String mMsg;
    Drawable mIndeterminateDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    @Override
    public void show() {
        super.show();
    }

    public void close() {
        this.dismiss();
    }

    /**
     * Runs from onCreate, after the constructor fields are set; the layout must contain the
     * message text view and the pb_load progress bar looked up here.
     */
    void init(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_loading, null);
        mmMsgTextView = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_load);
        mProgressBar.setIndeterminateDrawable(mIndeterminateDrawable);
        mmMsgTextView.setText(mMsg);
        setContentView(view);
        // The window size comes from CommonUtils.doToPx applied to 120 and 130 with this context.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = CommonUtils.doToPx(context,120);
        p.height = CommonUtils.doToPx(context, 130);
        getWindow().setAttributes(p);
    }
}

/*
 * Wraps a titleless Dialog that shows a spinning LoadingView. Back and outside touches cannot
 * dismiss it, so it stays up until close is called.
 */
package com.lorvinix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.lorvinix.widget.loadingview.LoadingView;

import dalviro.com.mvvm.R;

/**
 * 请求时的加载框
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new LoadingView(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        // The isShowing checks make repeated show or close calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isshowing() {
        return dialog.isShowing();
    }
}

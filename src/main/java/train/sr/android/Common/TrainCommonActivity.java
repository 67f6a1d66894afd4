/*
 * Base activity that shows one reusable prompt dialog, keeps the font scale at its default, hides
 * the soft keyboard and flags a fixed set of device models. A failed request sets mIntentType to 1
 * and shows a network or error message through showPromot. Confirming that prompt opens the home
 * screen, finishes the tracked activities and ends the process. showPromot creates mPromptmDialog
 * lazily, and showPromptDialog and showConfirmDialog reuse it, so showPromot must have run once
 * before either is called directly.
 */
package train.sr.android.Common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.utils.VcPlayerLog;
import com.bridatix.commonlib.Activity.CommonActivity;
import com.bridatix.commonlib.Util.CommonAppManager;

import java.util.LinkedList;
import java.util.List;

import train.sr.android.R;

public class TrainCommonActivity extends CommonActivity {
    // ActionBar标题View
    protected TextView mTitleView;
    // ActionBar返回按钮View
    protected LinearLayout mBackLinearLayout;
    protected TextView mEditTextView;
    protected Button mTitleBackButton;
    //通用提示对话框
    protected AlertDialog mPromptmDialog;
    //ActionBar
    protected ActionBar mActionBar;
    // 自动跳转类型，为1时关闭提示框后退出应用
    int mIntentType = SysType.NO_INTENT_TYPE_NO_INTENT;
    /**
     * Activities finished, in addition to those closed by CommonAppManager, when the exit prompt
     * is confirmed.
     */
    List<Activity> mActivityList = new LinkedList<Activity>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onRequestFailed(int what, int responseCode, String errorMessage) {
        // Set before the prompt is shown, so that confirming it exits the app.
        mIntentType = 1;
        // A response code of 0 is shown as a connection problem; any other code is shown as a
        // program error.
        if (0 == responseCode) {
            showPromot("网络状况不佳，请检查网络！");
        } else {
            showPromot("程序异常！");
        }
        super.onRequestFailed(what, responseCode, errorMessage);
    }

    void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case
        // nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null)
                imm.hideSoftInputFromWindow(binder, 0);

        }
    }

    void showPromot(String text) {
        // 初始化通用对话框
        if (mPromptmDialog == null)
            mPromptmDialog = new AlertDialog.Builder(this).create();
        // While a prompt is already visible, a new message is dropped rather than replacing the
        // one shown.
        if (!mPromptmDialog.isShowing()) {
            showPromptDialog(text, "知道了");
        }
    }

    public void showPromptDialog(String text, String confirmText) {
        //加载布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        // A transparent window background leaves the inflated dialog_prompt layout to supply all
        // visible styling.
        mPromptmDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setView replaces the content on every call, so each prompt gets freshly inflated views
        // and a new confirm listener.
        mPromptmDialog.setView(dialogView);
        LinearLayout confirmLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_prompt_confirmLinearLayout);
        TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_prompt_confirmTextView);
        confirmTextView.setText(confirmText);
        confirmLinearLayout.setOnClickListener(v -> {
            mPromptmDialog.dismiss();
            if (mIntentType == 1) {
                // 显示桌面
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // FLAG_ACTIVITY_NEW_TASK is needed to start the home screen as its own task before
                // the app's activities are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                CommonAppManager.getAppManager().finishAllActivity();
                for (Activity activity : mActivityList) {
                    activity.finish();
                }
                System.exit(0);
                mIntentType = SysType.NO_INTENT_TYPE_NO_INTENT;
            }
        });
        TextView infoTextView = (TextView) dialogView.findViewById(R.id.dialog_promptTextView);
        infoTextView.setText(text);
        //显示对话框
        if (!mPromptmDialog.isShowing())
            mPromptmDialog.show();
    }

    /**
     * Unlike showPromptDialog, the given listener replaces dismissal, so it must dismiss
     * mPromptmDialog itself if the dialog should close.
     */
    public void showConfirmDialog(String text, String confirmText, View.OnClickListener onClickListener) {
        //加载布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        mPromptmDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPromptmDialog.setView(dialogView);
        LinearLayout confirmLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_prompt_confirmLinearLayout);
        TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_prompt_confirmTextView);
        confirmTextView.setText(confirmText);
        confirmLinearLayout.setOnClickListener(onClickListener);
        TextView infoTextView = (TextView) dialogView.findViewById(R.id.dialog_promptTextView);
        infoTextView.setText(text);
        //显示对话框
        if (!mPromptmDialog.isShowing())
            mPromptmDialog.show();
    }

    /**
     * Compares Build.DEVICE with a fixed set of model names, two of which match only together with
     * a given Build.MANUFACTURER. It logs the result on every call.
     */
    protected boolean isStrangePhone() {
        boolean result = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                ||("V4".equalsIgnoreCase(Build.DEVICE)&&"Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                ||("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))
           ) {
            result = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + result);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources() here forces the font scale back to default before the base class
        // handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        // For example, a user font scale of 1.3 is replaced by a default Configuration whose
        // fontScale is 1. setToDefaults resets every field, not only fontScale, before
        // updateConfiguration applies it.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}

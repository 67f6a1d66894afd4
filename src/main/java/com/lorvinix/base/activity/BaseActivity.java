/*
 * Base activity for the app's screens. onCreate hides the title and action bar, sets the status
 * bar mode and sets up swipe-back through SwipeBackHelper. It then calls the subclass hooks
 * initViews, initStatusBar and initTitleBar in that order. onPostCreate and onDestroy forward to
 * the same helper, so subclasses that override them must call super. The other members are small
 * helpers for reading view text, showing toasts and writing text watchers.
 */
package com.lorvinix.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 初始化视图
     */
    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BarUtils.setStatusBarLightMode(this, false);
        // The theme must supply a support action bar: if getSupportActionBar returns null,
        // requireNonNull throws and the activity fails to start.
        Objects.requireNonNull(getSupportActionBar()).hide();

        SwipeBackHelper.onCreate(this);

        // Swipe-back is turned on only when the subclass allows it and the device runs Lollipop or
        // later; in every other case it is switched off explicitly.
        if (isSwipeBackEnable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeBackEnable(true)
                    .setSwipeEdge(200)
                    .setSwipeEdgePercent(0.2f)
                    .setSwipeSensitivity(0.5f)
                    .setScrimColor(Color.BLUE)
                    .setClosePercent(0.6f)
                    .setSwipeRelateEnable(true)
                    .setSwipeRelateOffset(500)
                    .setDisallowInterceptTouchEvent(true);
        } else {
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        }


        // initViews runs first so the two bar hooks can work on views the subclass has already
        // built.
        initViews(savedInstanceState);
        initStatusBar();
        initTitleBar();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }


    /**
     * 子类重写 是否开启侧滑，默认开启
     */
    protected boolean isSwipeBackEnable() {
        return true;
    }

    /**
     * 子类重写 添加状态栏
     */
    protected void initStatusBar() {

    }

    /**
     * 子类重写 添加标题栏
     */
    protected void initTitleBar() {

    }

    /**
     * Only afterTextChanged is left to implement; as an inner class it needs an instance of the
     * enclosing activity.
     */
    public abstract class editTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Returns the trimmed text of an EditText or TextView, and an empty string for any other view,
     * including null, because instanceof is false for null.
     */
    public String getText(View view) {
        String ret = "";
        if (view instanceof EditText) {
            EditText et = (EditText) view;
            ret = et.getText().toString().trim();
        } else if (view instanceof TextView) {
            TextView et = (TextView) view;
            ret = et.getText().toString().trim();
        }
        return ret;
    }

    /**
     * Null and empty strings are ignored, but a string of spaces is still shown; the application
     * context keeps the toast independent of this activity.
     */
    public void showToast(String str) {
        if (str != null && !str.equals("")) {
            Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String str) {
        if (str != null && !str.equals("")) {
            Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_LONG).show();
        }
    }

}

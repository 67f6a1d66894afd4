/*
 * Base activity that gets an activity-scoped ViewModel from the class at TUtil index 0 and
 * inflates a binding from the class at index 1. It sets the binding as content and creates the
 * loading dialog. It then runs the title bar setup, initView, getRemoteData and dataObserver, in
 * that order. Setup failures are printed, not thrown, so the screen can come up only partly built.
 * The title bar is added only for a LinearLayout or RelativeLayout root; getTitleBar reads it back
 * as child 0, and BaseResChange ties request callbacks to the shared loadingDialog and to the
 * re-login flow.
 */
package train.sr.android.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.activity.BaseActivity;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.TUtil;
import com.lorvinix.widget.LoadingDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import train.sr.android.R;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.UpdataErrorUtil;

/**
 * ViewModel、BindingView的绑定，和一些基本UI的实现
 * @param <VM> ViewModel子类
 * @param <VB> BindingView子类
 */
public abstract class AbsLifecycleActivity<VM extends AbsViewModel, VB extends ViewBinding> extends BaseActivity {

    /**
     * Obtained through ViewModelProviders.of(this), so it survives configuration changes of this
     * activity.
     */
    public VM mModel;
    public VB mBinding;

    public LoadingDialog loadingDialog;

    @Override
    public void initViews(Bundle bundle) {
        // An exception at any step is only printed and the later steps are skipped; for example, a
        // failed model lookup leaves mBinding, the content view and the loading dialog unset.
        try {
            mModel=(VM) vmProviders(this,(Class) TUtil.getInstance(AbsLifecycleActivity.this,0));
            // vbProviders returns null on reflection failure; the next line then throws a
            // NullPointerException, which the catch below prints.
            mBinding=vbProviders((Class) TUtil.getInstance(AbsLifecycleActivity.this,1));
            setContentView(mBinding.getRoot());

            loadingDialog=new LoadingDialog(this);

            initDefaultTitlebar();
            initView();
            getRemoteData();
            // dataObserver runs last, after getRemoteData has been called.
            dataObserver();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化自定义的TitleBar
     */
    private void initDefaultTitlebar(){
        // An exception while building the bar is printed, and the activity continues without a
        // bar.
        try {
            if (userDefaultTitleBar()) {
                // In a LinearLayout root, the bar is inserted at index 0, ahead of the content.
                if ((mBinding.getRoot() instanceof LinearLayout)) {
                    TitleBar titleBar = new TitleBar(AbsLifecycleActivity.this);
                    titleBar.setTitle(getTilteText());
                    titleBar.setTitleColor(ContextCompat.getColor(AbsLifecycleActivity.this, R.color.statusBarColor));
                    titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18));
                    titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleBar.setLeftIcon(R.mipmap.bar_icon_back_white);
                    titleBar.setLineVisible(false);
                    titleBar.setBackgroundColor(ContextCompat.getColor(AbsLifecycleActivity.this, R.color.themeColor));
                    titleBar.setOnTitleBarListener(new TitleBarListener() {
                        @Override
                        public void onRightClick(View v) {

                        }
                    });

                    customTitleBar(titleBar);

                    ((ViewGroup) mBinding.getRoot()).addView(titleBar,0);
                }
                // LinearLayout and RelativeLayout are unrelated classes, so at most one branch
                // runs. A RelativeLayout root gets the bar appended as its last child with no
                // position rule, so it sits at the top left over earlier children. Any other root
                // type gets no bar.
                if ((mBinding.getRoot() instanceof RelativeLayout)) {
                    TitleBar titleBar = new TitleBar(AbsLifecycleActivity.this);
                    titleBar.setTitle(getTilteText());
                    titleBar.setTitleColor(ContextCompat.getColor(AbsLifecycleActivity.this, R.color.statusBarColor));
                    titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18));
                    titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleBar.setLeftIcon(R.mipmap.bar_icon_back_white);
                    titleBar.setLineVisible(false);
                    titleBar.setBackgroundColor(ContextCompat.getColor(AbsLifecycleActivity.this, R.color.themeColor));
                    titleBar.setOnTitleBarListener(new TitleBarListener() {
                        @Override
                        public void onRightClick(View v) {

                        }
                    });

                    customTitleBar(titleBar);

                    ((RelativeLayout) mBinding.getRoot()).addView(titleBar);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * override自定义TitleBar
     */
    protected void customTitleBar(TitleBar titleBar){

    }

    /**
     * 获取TitleBar的文字
     */
    protected String getTilteText(){
        return getTitle().toString();
    }

    protected TitleBar getTitleBar(){
        // Assumes the bar is child 0, which holds for a LinearLayout root with the default bar.
        // With a RelativeLayout root, or with the bar turned off, child 0 is layout content and
        // the cast throws ClassCastException.
        return ((TitleBar)((ViewGroup)mBinding.getRoot()).getChildAt(0));
    }

    /**
     * 初始化页面
     */
    protected abstract void initView();

    /**
     * 数据观察者
     */
    protected abstract void dataObserver();

    /**
     * 简易的ViewModel绑定
     */
    @SuppressWarnings("unchecked")
    protected <VM extends ViewModel>VM vmProviders(AppCompatActivity activity, Class clazz){
        return (VM) ViewModelProviders.of(activity).get(clazz);
    }

    /**
     * 简易的ViewBinding绑定
     */
    protected <VB extends ViewBinding>VB vbProviders(Class clazz){
        try {
            // Invoked with a null receiver, so inflate must be static; on reflection failure the
            // error is printed and null is returned.
            Method method=clazz.getMethod("inflate",LayoutInflater.class);
            //noinspection unchecked
            return (VB) method.invoke(null,LayoutInflater.from(this));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 简易的LoadingDialog
     */
    public abstract class BaseResChange<T> implements SmartRes.OnHandleCallback<T>{

        /**
         * 请求开始
         */
        @Override
        public void onLoading(String disposable) {
            // Checking isshowing means a request that starts while the dialog is already up does
            // not call show again.
            if (!loadingDialog.isshowing()) {
                loadingDialog.show();
            }

        }

        /**
         * 请求异常，默认HUD显示异常原因
         */
        @Override
        public void onFailure(String error,String errorMsg,String err) {
            showToast(errorMsg);
            // The third argument goes to UpdataErrorUtil only when it is non-null and non-empty;
            // the toast is shown regardless.
            if (err!=null&&!err.equals("")) {
                UpdataErrorUtil.updata(err);
            }

        }

        /**
         * 请求完成
         */
        @Override
        public void onCompleted() {
            loadingDialog.close();
        }

        /**
         * token过期
         * */
        @Override
        public void onTokenExpired(String msg) {
            // Posts null on the "login" channel, then shows an OK-only dialog whose button starts
            // LoginActivity.
            LiveEventBus.get("login").post(null);
            PopupUtil.showOkDialog(AbsLifecycleActivity.this,msg, "重新登录",
                    ()->AbsLifecycleActivity.this.startActivity(new Intent(AbsLifecycleActivity.this, LoginActivity.class)));
        }
    }

    /**
     * 开启远程数据请求
     * 如果需要请求网络中的数据则在此处实现，此方法自动启动
     */
    protected void getRemoteData(){

    }

    /**
     * 是否使用默认的标题栏
     */
    protected boolean userDefaultTitleBar(){
        return true;
    }

    /**
     * 默认辅助类标题栏
     */
    public abstract class TitleBarListener implements OnTitleBarListener {
        @Override
        public void onLeftClick(View v) {
            // The back icon acts like the system back key.
            onBackPressed();
        }
        @Override
        public void onTitleClick(View v) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed and released only while it is still showing; otherwise the field
        // keeps its reference.
        if (loadingDialog!=null&&loadingDialog.isshowing()) {
            loadingDialog.close();
            loadingDialog=null;
        }
    }
}

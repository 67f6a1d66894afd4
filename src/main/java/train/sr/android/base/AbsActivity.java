/*
 * Base activity that inflates a view binding by reflection, sets it as the content view and
 * creates a loading dialog. It then adds a default title bar, calls initView and finally calls
 * getRemoteData. The binding class comes from TUtil.getInstance with index 0 and must expose a
 * static inflate(LayoutInflater). Subclasses hook in through initView, getRemoteData,
 * customTitleBar, getTilteText and userDefaultTitleBar. They route request results through
 * BaseResChange, whose callbacks drive the shared loadingDialog.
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

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.activity.BaseActivity;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.util.TUtil;
import com.lorvinix.widget.LoadingDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import train.sr.android.R;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.UpdataErrorUtil;

/**
 * model、viewbinding的的绑定、一些基本UI的实现
 * @param <VB> viewbinding子类
 */
public abstract class AbsActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * Set by initViews and null until then, so subclasses can rely on it from initView onward.
     */
    public VB mBinding;

    /**
     * Created in initViews before initView and getRemoteData run, so requests started there can
     * use BaseResChange; onDestroy sets it to null only when it was showing.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void initViews(Bundle bundle) {
        // Any exception from here on ends setup at that step; later steps do not run and the
        // exception is rethrown.
        try {
            // The binding class needs a public static inflate(LayoutInflater); otherwise
            // vbProviders throws into the catch.
            mBinding = vbProviders((Class) TUtil.getInstance(AbsActivity.this,0));
            setContentView(mBinding.getRoot());
            loadingDialog=new LoadingDialog(this);

            // The title bar is added before initView, so subclasses already find it as the first
            // child of the root.
            initDefaultTitlebar();
            initView();
            getRemoteData();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }


    /**
     * 初始化自定义的TitleBar
     */
    private void initDefaultTitlebar(){
        // Returning false from userDefaultTitleBar skips the bar; a root that is not a ViewGroup
        // also gets no bar.
        if (userDefaultTitleBar()) {
            if ((mBinding.getRoot() instanceof ViewGroup)) {
                TitleBar titleBar = new TitleBar(AbsActivity.this);
                titleBar.setTitle(getTilteText());
                titleBar.setTitleColor(ContextCompat.getColor(AbsActivity.this, R.color.statusBarColor));
                titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(18));
                titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleBar.setLeftIcon(R.mipmap.bar_icon_back_white);
                titleBar.setLineVisible(false);
                titleBar.setBackgroundColor(ContextCompat.getColor(AbsActivity.this, R.color.themeColor));
                // The anonymous subclass fills in only onRightClick, as a no-op; the left back
                // icon calls onBackPressed through TitleBarListener.
                titleBar.setOnTitleBarListener(new AbsActivity<VB>.TitleBarListener(){
                    @Override
                    public void onRightClick(View v) {

                    }
                });

                // Called after all default settings are applied, so anything set here replaces the
                // default; the bar is then added at index 0, as the first child of the root.
                customTitleBar(titleBar);

                ((ViewGroup) mBinding.getRoot()).addView(titleBar,0);
            }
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
        // Uses the activity title, as set through setTitle or the manifest label.
        return getTitle().toString();
    }

    /**
     * 初始化页面
     */
    protected abstract void initView();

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
            // Looks up the public one-argument inflate and invokes it with a null receiver, which
            // works only because the generated binding method is static.
            Method method=clazz.getMethod("inflate",LayoutInflater.class);
            //noinspection unchecked
            return (VB) method.invoke(null,LayoutInflater.from(this));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Thrown when the class has no matching inflate method or the call fails.
            throw new RuntimeException(e);
        }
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
            // Shows the dialog at every request start, even if an earlier request already showed
            // it.
            loadingDialog.show();
        }

        /**
         * 请求异常，默认HUD显示异常原因
         */
        @Override
        public void onFailure(String error,String errorMsg,String err) {
            showToast(errorMsg);
            // The third argument is reported through UpdataErrorUtil only when it is non-null and
            // non-empty; the toast with errorMsg is shown in every case.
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
            // Posts null on the "login" channel of LiveEventBus, then shows an OK dialog whose
            // button starts LoginActivity without finishing this activity.
            LiveEventBus.get("login").post(null);
            PopupUtil.showOkDialog(AbsActivity.this,msg, "重新登录",
                    ()->AbsActivity.this.startActivity(new Intent(AbsActivity.this, LoginActivity.class)));
        }
    }

    /**
     * 开启远程数据请求
     */
    protected void getRemoteData(){

    }

    /**
     * 是否使用默认标题栏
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
        // The dialog is closed and the field cleared only while it is still showing.
        if (loadingDialog!=null&&loadingDialog.isshowing()) {
            loadingDialog.close();
            loadingDialog=null;
        }
    }
}

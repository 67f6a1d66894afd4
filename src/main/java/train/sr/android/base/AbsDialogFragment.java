/*
 * Base dialog fragment whose onCreateView gets a ViewModel scoped to this fragment from the class
 * at TUtil index 0. It also inflates a binding from the class at index 1, then calls initView with
 * the fragment arguments. setDialogParam runs on every onStart. Request callbacks go through
 * BaseResChange, which, unlike the activity versions, shows no loading dialog.
 */
package train.sr.android.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.TUtil;

import java.lang.reflect.Method;

import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.UpdataErrorUtil;

/**
 * 对话框(DialogFragment)基类，ViewModel、ViewBinding的绑定
 */
public abstract class AbsDialogFragment<T extends AbsViewModel, VB extends ViewBinding>extends DialogFragment {

    protected T mModel;
    protected VB mBinding;

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, where DialogFragment shows its dialog, so the dialog window
        // exists for size or gravity settings; it runs again each time the fragment restarts.
        setDialogParam();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // ViewModelProviders.of with this fragment keeps the model across configuration
            // changes of this fragment only, not shared with the activity.
            mModel= (T) vmProviders(AbsDialogFragment.this, (Class) TUtil.getInstance(AbsDialogFragment.this,0));
            mBinding=vbProvider((Class) TUtil.getInstance(AbsDialogFragment.this,1),container);
        // vbProvider returns null when inflate fails; initView is then skipped and no view is
        // returned.
        if (mModel!= null&&mBinding!=null) {
            // getArguments() is null when no arguments were set, so initView must accept a null
            // bundle.
            initView(getArguments());
            return  mBinding.getRoot();
        }
            return null;
    }
    /**
     * 初始化页面
     */
    protected abstract void initView(Bundle bundle);
    /**
     * 设置Dialog的参数
     */
    protected abstract void setDialogParam();

    /**
     * 请求结果的默认处理
     */
    public abstract class BaseResChange<T> implements SmartRes.OnHandleCallback<T>{

        /**
         * 请求开始
         */
        @Override
        public void onLoading(String disposable) {

        }

        /**
         * 请求异常，默认HUD显示异常原因
         */
        @Override
        public void onFailure(String error, String errorMsg,String err) {
            showToast(errorMsg);
            if (err!=null&&!err.equals("")) {
                UpdataErrorUtil.updata(err);
            }
        }

        /**
         * 请求完成
         */
        @Override
        public void onCompleted() {

        }
        /**
         * token过期
         * */
        @Override
        public void onTokenExpired(String msg) {
            LiveEventBus.get("login").post(null);
            // Unlike the activity versions, this dialog adds a second "取消" button beside the
            // re-login button, which starts LoginActivity.
            PopupUtil.showDialog(getActivity(),msg, "重新登录","取消",
                    ()->AbsDialogFragment.this.startActivity(new Intent(AbsDialogFragment.this.getActivity(), LoginActivity.class)));
        }
    }

    /**
     * 简易的ViewModel绑定
     */
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T vmProviders(AbsDialogFragment fragment, Class<T> clazz) {
        return ViewModelProviders.of(fragment).get(clazz);
    }

    private<VB extends ViewBinding> VB vbProvider(Class clazz, ViewGroup container){
        try {
            // The three-argument inflate takes the container only as parent for layout params;
            // with attachToParent false, attaching the returned view is left to the fragment.
            Method method=clazz.getMethod("inflate",LayoutInflater.class,ViewGroup.class,boolean.class);
            return (VB) method.invoke(null, LayoutInflater.from(getActivity()),container,false);
        } catch (Exception e) {
            // Any failure, including a missing method, is logged and null is returned instead of
            // thrown.
            Log.e(getClass().getSimpleName(), "ViewBinding inflate failed", e);
        }
        return null;
    }

    public void showToast(String text){
        ToastUtils.showShort(text);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached; instanceof is then false and
        // nothing is forwarded.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener)activity).onDismiss(dialog);
        }
    }
}

/*
 * Base fragment that builds its ViewModel and view binding from the subclass's two generic type
 * arguments, then calls the subclass's initView(Bundle). vmProviders picks the ViewModel scope
 * from needDataShare, and vbProvider calls the binding class's static inflate by reflection. Once
 * both exist, the loading dialog is created. BaseResChange later shows and closes that dialog, and
 * adds toasts, error upload and a re-login prompt.
 */
package train.sr.android.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.fragment.BaseFragment;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.TUtil;
import com.lorvinix.widget.LoadingDialog;

import java.lang.reflect.Method;

import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.UpdataErrorUtil;

/***
 * 基础fragment
 */


public abstract class AbsLifecycleFragment<T extends AbsViewModel, VB extends ViewBinding> extends BaseFragment {
    /**
     * 泛型变量
     */
    public VB mBinding;
    public T mModel;
    public LoadingDialog loadingDialog;

    @Override
    public View initView(Bundle savedInstanceState, ViewGroup container) {
        // Indexes 0 and 1 follow the order of <T, VB>, so a subclass must declare the ViewModel
        // type first and the binding type second.
        mModel = vmProviders(this, (Class<T>) TUtil.getInstance(this, 0));
        mBinding = vbProvider((Class<VB>) TUtil.getInstance(this, 1), container);
        // If either is missing, no view is returned, and neither loadingDialog nor the subclass
        // initView is set up.
        if (mModel == null || mBinding == null){
            return null;
        }
        loadingDialog = new LoadingDialog(activity);
        // Called last so that subclass setup sees mModel, mBinding and loadingDialog already set.
        initView(getArguments());
        return mBinding.getRoot();
    }


    /**
     * 是否需要多个页面之间共享vm
     * 默认不需要
     */
    protected boolean needDataShare() {
        return false;
    }

    /**
     * 页面数据初始化
     */
    protected abstract void initView(Bundle bundle);

    /**
     * 短提示
     */
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /*-------------------------获取ViewModel作用域------------------*/

    /**
     * 共享数据时使用activity作用域，否则使用fragment作用域
     */
    protected <T extends ViewModel> T vmProviders(@NonNull BaseFragment fragment, @NonNull Class<T> modelClass) {
        // Activity scope gives every fragment of one activity that asks for the same class one
        // shared instance; fragment scope gives each fragment its own.
        if (needDataShare()) {
            return ViewModelProviders.of(activity).get(modelClass);
        } else {
            return ViewModelProviders.of(fragment).get(modelClass);
        }
    }


    /**
     * 通过反射调用inflate拿到view binding
     */
    private <VB extends ViewBinding> VB vbProvider(Class cls, ViewGroup container) {
        try {
            Method method = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // inflate is static, so the receiver is null; passing false returns the root without
            // adding it to container.
            return (VB) method.invoke(null, LayoutInflater.from(getActivity()), container, false);
        } catch (Exception e) {
            // Failures are only printed, and the null result below makes initView return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An inner class, so its callbacks use this fragment's loadingDialog; they must run only after
     * initView has created it.
     */
    public abstract class BaseResChange<T> implements SmartRes.OnHandleCallback<T> {
        @Override
        public void onLoading(String mag) {
            loadingDialog.show();
        }
        @Override
        public void onFailure(String code, String message,String errorInfo) {
            showToast(message);
            // Only a non-null, non-empty errorInfo goes to UpdataErrorUtil; the message is toasted
            // either way.
            if (errorInfo != null && !errorInfo.equals("")) {
                UpdataErrorUtil.updata(errorInfo);
            }
        }
        @Override
        public void onCompleted() {
            loadingDialog.close();
        }

        @Override
        public void onTokenExpired(String mag) {
            // Posts a null payload on the "login" channel, then shows the prompt; its button opens
            // LoginActivity.
            LiveEventBus.get("login").post(null);
            PopupUtil.showOkDialog(getActivity(), mag, "重新登录", () -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });
        }
    }
}

/*
 * Base fragment that inflates a layout, binds its views and sends NoHttp string requests through a
 * one-thread queue that lasts as long as the fragment. Requests go in through addRequest, which
 * encrypts bodies with AESUtil and replaces a pending request that has the same id and URL.
 * Responses come back through mRequestListener, which decrypts them and calls the overridable
 * onRequest hooks. A loading dialog is shown and hidden from the static CommonConfig flags on each
 * start and finish. Closing and results are passed to an optional OnFinishFragmentListener set by
 * the host, and onDestroy stops the queue, cancels its requests and dismisses the dialog.
 */
package com.bridatix.commonlib.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Constant.CommonConfig;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.R;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 碎片基类
 *
 */

public abstract class CommonFragment extends Fragment {
    /**
     * Set by initImmersionBar and released in onDestroy; it stays null until setTitleToolBar or
     * initImmersionBar runs.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Implemented by the host to handle the finish and setResult calls below, which do nothing
     * while no listener is set.
     */
    public interface OnFinishFragmentListener {
        public void fragmentFinish();
        public void setFragmentResult(int result, Intent intent);
        public void setFragmentResult(int result);
    }

    /**
     * Subclasses can change this before onCreateView runs so that their own layout is inflated.
     */
    protected int mLayoutId = R.layout.fragment_common;
    protected RequestQueue mRequestQueue;
    /**
     * Pending requests keyed by their what id; an entry is added in addRequest and removed in
     * onFinish, so a new request with the same id overwrites the old entry.
     */
    protected Map<Integer, CommonRequest> mRequests;
    protected Dialog mProgress;
    protected LayoutInflater mInflater;

    View mView;
    ViewGroup mViewContainer;
    Unbinder mUnbinder;

    public OnFinishFragmentListener onFinishFragmentListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequests = new HashMap<>();
        // A thread count of one, so queued requests run one at a time in the order they were
        // added.
        mRequestQueue = NoHttp.newRequestQueue(1);
        // Keeps this instance, its queue and its pending map across configuration changes instead
        // of recreating them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(mLayoutId, container, false);
        mViewContainer = container;
        mInflater = inflater;
        // The binding is released in onDestroyView, since the views can be rebuilt while the
        // retained instance lives on.
        mUnbinder = ButterKnife.bind(this, mView);

        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy rather than onDestroyView, so requests survive a view rebuild and end
        // only with the fragment.
        mRequestQueue.stop();
        mRequestQueue.cancelAll();
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 请求
     */
    public void addRequest(CommonRequest request, String param) {
        // With encryption off, AESUtil returns param unchanged; if encryption fails it returns
        // null, and that null becomes the body.
        request.setDefineRequestBodyForJson(AESUtil.encrypt(param));
        addRequest(request);
    }

    /**
     * 请求
     */
    public void addRequest(CommonRequest request) {
        // Offline requests are never queued: the failure hook gets type 0 and id 0 with an empty
        // message, and no start or finish callback runs.
        if (CommonUtils.isConnected(getActivity().getApplicationContext())) {
            for (CommonRequest r : mRequests.values()) {
                // An entry is cancelled only when both id and URL match. For example, a second
                // request with what 3 to the same URL cancels the first. One with what 3 to
                // another URL is not cancelled, but it still overwrites map entry 3.
                if (r.getWhat() == request.getWhat() && r.url().equals(request.url())) {
                    mRequestQueue.cancelBySign(request.getWhat());
                    // Breaking right after the removal means the loop never goes on over the map's
                    // values once they have changed.
                    mRequests.remove(r.getWhat());
                    break;
                }
            }
            mRequests.put(request.getWhat(), request);
            mRequestQueue.add(request.getWhat(), request, mRequestListener);
        } else {
            onRequestFailed(0, 0, "");
        }
    }

    protected OnResponseListener<String> mRequestListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The flag is static in CommonConfig, so it is shared across screens, and setting it
            // before updateDialog makes the loading dialog appear.
            CommonConfig.IS_HAS_ALARM_REQUESTS = true;
            updateDialog();
            onRequestStart(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // 返回 HTML/XML 内容视为服务端异常
            if (response.get().startsWith("<")) {
                // A body starting with '<' is reported as type 1 with a fixed message and is never
                // decrypted.
                onRequestFailed(1, what, "程序异常");
            } else {
                // With decryption off the body passes through as is, and a decryption failure
                // delivers null.
                onRequestSucceed(what,AESUtil.decrypt(response.get()));
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Network and HTTP failures report type 0, with whatever body the response holds as
            // the message.
            onRequestFailed(0, what, response.get());
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the map entry is dropped either way; clearing the
            // flag here hides the dialog once this request ends.
            mRequests.remove(what);
            CommonConfig.IS_HAS_ALARM_REQUESTS = false;
            updateDialog();
            onRequestFinish(what);
        }
    };

    /**
     * These empty hooks are for subclasses to override, and each receives the what id that was
     * given to addRequest.
     */
    protected void onRequestStart(int requestId) {

    }

    protected void onRequestSucceed(int requestId, String response) {

    }

    /**
     * @param type 【0：无网络或请求失败  1：系统异常】
     */
    protected void onRequestFailed(int type, int requestId, String response) {

    }

    protected void onRequestFinish(int requestId) {

    }

    /**
     * 设置 toolbar 标题，图片回退
     */
    public void setTitleToolBar(String title, boolean isHome) {
        // Needs a layout containing toolbar_commonToolbar and a host that is an AppCompatActivity,
        // or the cast below fails.
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.toolbar_commonToolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The action bar's own title is hidden, and the title text goes to
        // toolbar_common_titleTextView when the layout has one.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(isHome);
        if (mView.findViewById(R.id.toolbar_common_titleTextView) != null) {
            ((TextView) mView.findViewById(R.id.toolbar_common_titleTextView)).setText(title);
        }
        initImmersionBar();
    }

    protected void finish() {
        if (onFinishFragmentListener != null) {
            onFinishFragmentListener.fragmentFinish();
        }
    }

    protected void setResult(int resultCode, Intent intent) {
        if (onFinishFragmentListener != null) {
            onFinishFragmentListener.setFragmentResult(resultCode, intent);
        }
    }


    protected void setResult(int resultCode) {
        if (onFinishFragmentListener != null) {
            onFinishFragmentListener.setFragmentResult(resultCode);
        }
    }

    /**
     * Does nothing at all while IS_LOGING_DIALOG is off.
     */
    protected void updateDialog() {
        if (CommonConfig.IS_LOGING_DIALOG) {
            if (CommonConfig.IS_HAS_ALARM_REQUESTS) {
                // A dialog is created whenever none is showing, so a dismissed dialog is replaced
                // rather than reused.
                if (mProgress == null || !mProgress.isShowing()) {
                    mProgress = CommonUtils.showDialogForLoading(getContext(), "加载中");
                }
                // Covers a new dialog that showDialogForLoading returned without showing it.
                if (mProgress != null && !mProgress.isShowing()) {
                    mProgress.show();
                }
            } else {
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }
            }
        }
    }

    /**
     * 共用设置toolbar样式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Stored in mImmersionBar so that onDestroy can release it.
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

}

/*
 * Fragment base with lazy loading: lazyLoad runs once, the first time the fragment is shown, and
 * later showings call visibleLoad. Visibility comes from onViewCreated, from hide and show through
 * onHiddenChanged, and from pager hints through setUserVisibleHint. The host activity is kept in
 * the activity field between attach and view destruction.
 */
package com.lorvinix.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected boolean mIsFirstVisible = true;
    protected FragmentActivity activity;

    //这里扩展下懒加载 如果不扩展，则可以删除
    public abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(savedInstanceState, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The position is fixed at 1, so isDeal simply equals isShow: a fragment that is not
        // hidden and is visible to the user loads as soon as its view is created.
        int currentNavigationPagerPosition = 1;
        boolean isDeal = false;
        boolean isShow = !isHidden() && getUserVisibleHint();
        if (isShow) {
            isDeal = (currentNavigationPagerPosition == 1);
        }

        if (isDeal && mIsFirstVisible) {
            lazyLoad();
            mIsFirstVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else
            onInVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else
            onInVisible();
    }


    /**
     * Both branches require isResumed, so calls made before the fragment resumes do nothing.
     * mIsFirstVisible is never reset, so lazyLoad runs at most once per instance.
     */
    protected void onVisible() {
        if (mIsFirstVisible && isResumed()) {
            lazyLoad();
            mIsFirstVisible = false;
            return;
        }
        if (!mIsFirstVisible && isResumed()) {
            visibleLoad();
        }
    }

    protected void onInVisible() {

    }

    public void visibleLoad() {
        Log.e("ZvisibleLoad","显示了显示了"+getClass()+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    public abstract View initView(@Nullable Bundle savedInstanceState, @Nullable ViewGroup container);
}

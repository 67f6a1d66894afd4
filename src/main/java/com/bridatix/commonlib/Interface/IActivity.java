/*
 * Declares two page setup steps, and each one is given the saved state bundle.
 */
package com.bridatix.commonlib.Interface;

import android.os.Bundle;

/**
 * 页面初始化接口
 */


public interface IActivity {

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

}

/*
 * Keeps one lazily created instance holding the base URL and the image base URL, both empty
 * strings at first. The setters ignore null, so the getters never return null.
 */
package com.bridatix.commonlib.Util;

/**
 * 存放工程公共参数
 *
 */

public class App {
    static App mApp;
    //请求服务器接口地址基本
    String mImageBaseUrl = "";
    String mBaseUrl = "";

    /**
     * Package-private, so code in other packages gets the instance from getInstance.
     */
    App(){

    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        if (baseUrl == null) {
            return;
        }
        mBaseUrl = baseUrl;
    }

    public String getImageBaseUrl() {
        return mImageBaseUrl;
    }

    public void setImageBaseUrl(String imageBasehUrl) {
        if (imageBasehUrl == null) {
            return;
        }
        mImageBaseUrl = imageBasehUrl;
    }

    public static App getInstance() {
        if (mApp == null) {
            mApp = new App();
        }

        return mApp;
    }
}

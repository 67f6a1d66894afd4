/*
 * Holds one carousel banner's picture path, as a Serializable bean that Java serialization can
 * write whole.
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;

/**
 * 轮播图
 */
public class BannerModel implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}

/*
 * Carries one news item's id, title, creation time and picture path as a Serializable bean.
 * Implementing IMarqueeItem lets a MarqueeView take these objects directly, with the title as the
 * scrolling text.
 */
package train.sr.android.mvvm.main.model;

import com.sunfusheng.marqueeview.IMarqueeItem;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsModel implements Serializable, IMarqueeItem {
    private int advisoryId;
    private String advisoryName;
    private String createTime;
    private String picPath;

    public int getAdvisoryId() {
        return advisoryId;
    }

    public void setAdvisoryId(int advisoryId) {
        this.advisoryId = advisoryId;
    }

    public String getAdvisoryName() {
        return advisoryName;
    }

    public void setAdvisoryName(String advisoryName) {
        this.advisoryName = advisoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Returns advisoryName unchanged, so the marquee text is null until setAdvisoryName has been
     * called.
     */
    @Override
    public CharSequence marqueeMessage() {
        return advisoryName;
    }
}

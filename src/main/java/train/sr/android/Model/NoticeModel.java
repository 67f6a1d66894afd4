/*
 * Serializable bean for one news or notice entry with its id, title, introduction, body, creation
 * time and logo.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 资讯、公告
 */
public class NoticeModel implements Serializable {
    /**
     * Boxed Integer id, so it may be null; use String.valueOf rather than unboxing it when putting
     * it in an extra.
     */
    private Integer infoId;
    private String infoTitle;
    /**
     * infoIntroduce is a separate field from infoContent, so a list row can show the short text
     * without the body.
     */
    private String infoIntroduce;
    private String infoContent;
    /**
     * A plain string, so any display format is whatever was stored.
     */
    private String createTime;
    private String logoUrl;

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoIntroduce() {
        return infoIntroduce;
    }

    public void setInfoIntroduce(String infoIntroduce) {
        this.infoIntroduce = infoIntroduce;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}

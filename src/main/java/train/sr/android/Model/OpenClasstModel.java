/*
 * Serializable bean for one open class item with its ids, name, video id, logo and view and
 * comment counts.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 公开课
 */
public class OpenClasstModel implements Serializable {
    /**
     * kpointId is a string while courseId is a boxed Integer, so compare each with the matching
     * type.
     */
    private String kpointId;
    private Integer courseId;
    private String kpointName;
    private String kpointVideoId;
    private String logoUrl;
    /**
     * Both counts are boxed Integers and may be null. Unboxing one for display without a check
     * would throw NullPointerException.
     */
    private Integer viewCount;
    private Integer commentCount;

    public String getKpointId() {
        return kpointId;
    }

    public void setKpointId(String kpointId) {
        this.kpointId = kpointId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getKpointName() {
        return kpointName;
    }

    public void setKpointName(String kpointName) {
        this.kpointName = kpointName;
    }

    public String getKpointVideoId() {
        return kpointVideoId;
    }

    public void setKpointVideoId(String kpointVideoId) {
        this.kpointVideoId = kpointVideoId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }
}

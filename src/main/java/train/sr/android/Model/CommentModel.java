/*
 * Serializable bean for one course comment: three integer scores, an average, the text, and the
 * related point's name and cover. Serializable lets it travel in an Intent extra or a Bundle.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 课程评价
 */
public class CommentModel implements Serializable {
    /**
     * Boxed Integer, so it is null when unset, and unboxing it to int would then throw
     * NullPointerException.
     */
    private Integer commentId;
    /**
     * The three scores are primitive ints, so an unset score reads as 0 rather than null.
     */
    private int commentScore;
    private int commentCompany;
    private int commentTeacher;
    /**
     * Boxed Double that may be null. Check it before formatting or doing arithmetic with it.
     */
    private Double commentAverage;
    private String commentContent;
    /**
     * Kept as a plain string, so no date parsing happens in this class.
     */
    private String createTime;
    private String kpointCoverUrl;
    private String kpointName;
    private String url;
    private String userName;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public int getCommentCompany() {
        return commentCompany;
    }

    public void setCommentCompany(int commentCompany) {
        this.commentCompany = commentCompany;
    }

    public int getCommentTeacher() {
        return commentTeacher;
    }

    public void setCommentTeacher(int commentTeacher) {
        this.commentTeacher = commentTeacher;
    }

    public Double getCommentAverage() {
        return commentAverage;
    }

    public void setCommentAverage(Double commentAverage) {
        this.commentAverage = commentAverage;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getKpointCoverUrl() {
        return kpointCoverUrl;
    }

    public void setKpointCoverUrl(String kpointCoverUrl) {
        this.kpointCoverUrl = kpointCoverUrl;
    }

    public String getKpointName() {
        return kpointName;
    }

    public void setKpointName(String kpointName) {
        this.kpointName = kpointName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

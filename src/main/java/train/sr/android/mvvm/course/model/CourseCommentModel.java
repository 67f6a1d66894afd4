/*
 * Holds one course comment row as found in the paged replies of getCommentList and
 * getMyCommentList in ApiService: ids and scores, content, author name and picture, time, and
 * course name and logo. String getters turn a null field into an empty string so it can be shown
 * directly. Setters store values as given, and Long getters may return null.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

public class CourseCommentModel implements Serializable {
    /**
     * {
     * "code": 200,   		//评论信息成功返回200
     * "msg": "查询成功", 	//评论信息成功返回查询成功
     * "data": {
     * "pageNum": 1, 	//页面值
     * "pageSize": 8, 	//每页的数
     * "totalRows": 2, 	//总条数
     * "firstPage": true,  		//第一页
     * "lastPage": true, 			//最后一页
     * "firstRow": 1, 				//第一条结果
     * "lastRow": 1,
     * "beans": [
     * {
     * "commentId": 6, 			//评论id
     * "commentScore": 3,		//评论星级
     * "commentContent": "d",	//评论内容
     * "userName": ..., //用户名字
     * "picPath ": ..., //用户的头像
     * "createTime": 1546348100000  		//时间戳
     * },
     * ]
     */
    private double commentAverage;
    /**
     * The Long fields are boxed, so a missing value stays null and its getter returns null;
     * unboxing it into a long throws NullPointerException. commentAverage, by contrast, is a
     * primitive double and reads 0.0 when absent.
     */
    private Long commentCompany;
    private String commentContent;
    private Long commentId;
    private Long commentScore;
    private Long commentTeacher;
    private int courseId;
    private String courseName;
    /**
     * A String even though the sample shows a millisecond number such as 1546348100000. Callers
     * get its text and must convert it themselves, and a null reads as an empty string.
     */
    private String createTime;
    private String logo;
    private String picPath;
    private String url;
    private String userName;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(Long commentScore) {
        this.commentScore = commentScore;
    }

    public String getCommentContent() {
        return commentContent == null ? "" : commentContent;
    }

    /**
     * Stores null as given. Only getCommentContent maps it to an empty string, so the field itself
     * can still be null.
     */
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicPath() {
        return picPath == null ? "" : picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getCommentCompany() {
        return commentCompany;
    }

    public void setCommentCompany(Long commentCompany) {
        this.commentCompany = commentCompany;
    }

    public Long getCommentTeacher() {
        return commentTeacher;
    }

    public void setCommentTeacher(Long commentTeacher) {
        this.commentTeacher = commentTeacher;
    }

    public double getCommentAverage() {
        return commentAverage;
    }

    public void setCommentAverage(double commentAverage) {
        this.commentAverage = commentAverage;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

/*
 * Request body for adding a comment. It carries the creator, the target course, class or lesson,
 * the comment text and three scores. A relation type says which of those targets the comment
 * belongs to.
 */
package train.sr.android.Model;

public class CommentAddRequDTO {

    private String createId;//用户id
    private String courseId;//课程id
    private String commentContent;//评论内容
    /**
     * The score, company, teacher, class and lesson fields are boxed Integers, but their accessors
     * use int. Each of these getters therefore throws NullPointerException if its setter was never
     * called.
     */
    private Integer commentScore;//整体评分
    private Integer commentCompany;//机构评分
    private Integer commentTeacher;//讲师评分
    private String commentId;//评论id(新增不用传)
    private Integer projectId;//班级Id
    private Integer kpointId;//课节Id
    /**
     * Kept as a string, so the 1/2/3 codes are passed as text. For example, "2" marks a lesson
     * comment, and the lesson is identified by kpointId.
     */
    private String relationType;//类型 1:班级评论 ，2:课节评论，3:课程评论

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Unboxes commentScore, so an unset score fails here with NullPointerException rather than
     * returning 0.
     */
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

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getKpointId() {
        return kpointId;
    }

    public void setKpointId(int kpointId) {
        this.kpointId = kpointId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}

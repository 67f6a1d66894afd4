/*
 * Course summary holding an id, a name, several counts, a favorite value, a logo URL and a text
 * field. Every number is a boxed Integer with matching Integer accessors, so absent values stay
 * null instead of becoming 0.
 */
package train.sr.android.Model;

public class CourseInfo {

    /**
     * Getters return Integer rather than int. Callers that unbox the value, for example into an
     * int variable, must check for null first.
     */
    private Integer courseId;
    private String courseName;
    private Integer studyCount;
    private Integer viewCount;
    private Integer lessonNum;
    private Integer favoritesCount;
    private Integer isFavorites;
    private Integer commentCount;
    private String logoUrl;
    private String context;


    /**
     * Setters store the value as given, including null, with no range check; for example,
     * setStudyCount(-1) is kept as -1.
     */
    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setStudyCount(Integer studyCount) {
        this.studyCount = studyCount;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setLessonNum(Integer lessonNum) {
        this.lessonNum = lessonNum;
    }

    public Integer getLessonNum() {
        return lessonNum;
    }

    public void setFavoritesCount(Integer favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public Integer getFavoritesCount() {
        return favoritesCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    /**
     * The isFavorites accessors sit after context, out of field order, but follow the same Integer
     * get/set pattern as the others.
     */
    public void setIsFavorites(Integer isFavorites) {
        this.isFavorites = isFavorites;
    }

    public Integer getIsFavorites() {
        return isFavorites;
    }
}

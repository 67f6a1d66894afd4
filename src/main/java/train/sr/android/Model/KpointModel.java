/*
 * Serializable lesson record. It carries course, lesson and class ids, names, cover images,
 * duration and progress, a video id, completion and exam values, a play flag, a download status,
 * an owner id and a storage path. The full constructor fills every field in one call. The no-arg
 * constructor leaves most fields null and sets only the download status, to 0. It is passed to
 * download progress callbacks and held in the lesson lists of course detail responses.
 */
package train.sr.android.Model;

import java.io.Serializable;

public class KpointModel implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable across builds as long as the
     * field layout stays compatible. It is package-private and exposed through
     * getSerialVersionUID.
     */
    static final long serialVersionUID = 42L;
    /**
     * 自增主键Id
     */
    private Long _id;

    /**
     * 课程Id
     */
    private Integer courseId;

    /**
     * 课节Id
     */
    private Integer kpointId;

    /**
     * 班级Id
     */
    private Integer projectId;

    /**
     * 课程名
     */
    private String courseName;

    /**
     * 课节名
     */
    private String kpointName;

    /**
     * 封面
     */
    private String logo;

    /**
     * 封面URL
     */
    private String logoUrl;

    /**
     * 视频时长
     */
    private Integer duration;

    /**
     * oldTime is an Integer with no default; the full constructor stores whatever it is given, and
     * the no-arg constructor leaves it null.
     */
    private Integer oldTime;

    /**
     * 视频ID
     */
    private String videoId;

    /**
     * 学习状态(是否已学过)
     */
    private String studyIsComplete;

    /**
     * 课程状态（正常）
     */
    private String state;

    /**
     * 是否有考试
     */
    private String examIsComplete;

    /**
     * 是否播放
     */
    private boolean isPlaying;

    /**
     * 下载状态
     */
    private Integer downLoadStutas = 0;

    /**
     * 用户id
     */
    private String userid;

    /**
     * SD卡路径
     */
    private String sdPath;

    /**
     * 封面图URL
     */
    private String coverUrl;

    private Integer progress;

    /**
     * 关系类型
     */
    private String relationType;

    /**
     * Assigns all 25 fields in parameter order. The argument order must match exactly because many
     * neighboring parameters share a type; swapping kpointName and logo, for example, compiles but
     * stores the wrong values.
     */
    public KpointModel(Long _id, Integer courseId, Integer kpointId,
                       Integer projectId, String courseName, String kpointName, String logo,
                       String logoUrl, Integer duration, Integer oldTime, String videoId,
                       String studyIsComplete, String state, String examIsComplete,
                       boolean isPlaying, Integer downLoadStutas, String userid,
                       String sdPath, String coverUrl, Integer progress,
                       String relationType,String isMust,Integer viewCount,Integer commentCount,String createTime) {
        this._id = _id;
        this.courseId = courseId;
        this.kpointId = kpointId;
        this.projectId = projectId;
        this.courseName = courseName;
        this.kpointName = kpointName;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.duration = duration;
        this.oldTime = oldTime;
        this.videoId = videoId;
        this.studyIsComplete = studyIsComplete;
        this.state = state;
        this.examIsComplete = examIsComplete;
        this.isPlaying = isPlaying;
        // Overwrites the 0 default with the argument, so passing null here leaves the download
        // status null.
        this.downLoadStutas = downLoadStutas;
        this.userid = userid;
        this.sdPath = sdPath;
        this.coverUrl = coverUrl;
        this.progress = progress;
        this.relationType = relationType;
        // isMust, viewCount, commentCount and createTime are declared below this constructor; Java
        // allows assigning fields that are declared later in the class.
        this.isMust = isMust;
        this.viewCount = viewCount;
        this.commentCount = commentCount;
        this.createTime = createTime;
    }
    
    
    

    /**
     * isMust codes arrive as strings such as "1", so comparisons must use equals, not ==.
     */
    private String isMust;//：1必修 2选修
    private Integer viewCount;//观看次数
    private Integer commentCount;//评论次数
    private String createTime;

    /**
     * Leaves every reference field null except downLoadStutas, which stays 0, and leaves isPlaying
     * false; callers fill the rest through setters.
     */
    public KpointModel() {
    }

    /**
     * _id is a Long and is separate from the Integer kpointId; the no-arg constructor leaves it
     * null.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getKpointId() {
        return kpointId;
    }

    public void setKpointId(Integer kpointId) {
        this.kpointId = kpointId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getKpointName() {
        return kpointName;
    }

    public void setKpointName(String kpointName) {
        this.kpointName = kpointName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }


    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getOldTime() {
        return oldTime;
    }

    public void setOldTime(Integer oldTime) {
        this.oldTime = oldTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Completion and exam values are strings, so callers compare them as text rather than as
     * numbers or booleans.
     */
    public String getStudyIsComplete() {
        return studyIsComplete;
    }

    public void setStudyIsComplete(String studyIsComplete) {
        this.studyIsComplete = studyIsComplete;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExamIsComplete() {
        return examIsComplete;
    }

    public void setExamIsComplete(String examIsComplete) {
        this.examIsComplete = examIsComplete;
    }

    /**
     * isPlaying()/setPlaying and getIsPlaying/setIsPlaying read and write the same field, so each
     * pair sees the other's changes.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Returns 0 on a fresh no-arg instance, and null only if a caller stored null.
     */
    public Integer getDownLoadStutas() {
        return downLoadStutas;
    }

    public void setDownLoadStutas(Integer downLoadStutas) {
        this.downLoadStutas = downLoadStutas;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The path is stored as given; the class does not check that the file exists.
     */
    public String getSdPath() {
        return sdPath;
    }

    public void setSdPath(String sdPath) {
        this.sdPath = sdPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Unlike the download status, progress has no default and returns null until it is set.
     */
    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    /**
     * Returns the same value as isPlaying(); for example, after setPlaying(true) this also returns
     * true.
     */
    public boolean getIsPlaying() {
        return this.isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Static accessor for the fixed value 42, callable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

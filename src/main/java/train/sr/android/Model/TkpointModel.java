/*
 * Describes one knowledge-point video and where it sits under a project, stage and course. It
 * holds the server's IDs, names, icon and cover URLs, video ID and completion flags, plus local
 * state: whether it is playing, its download status and progress, the owning user and the storage
 * path. It implements Serializable, so a whole instance can travel in Intent extras or Bundles
 * between components. Nearly every member is a bare getter or setter, and the object enforces no
 * link between related fields such as progress and download status.
 */
package train.sr.android.Model;

import java.io.Serializable;

public class TkpointModel implements Serializable {

    /**
     * Fixed serialization version, read when an instance is deserialized. Changing it makes copies
     * written under the old value fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 42L;
    private Integer courseId;//课程id
    private Integer kpointId;//知识点id
    private Integer projectId;//项目id
    private Integer trainId;//阶段id

    private String courseName;//课程名
    private String kpointName;//知识点名
    private String logo;//小视频的图标
    private String logoUrl;//图标下载链接
    private String videoId;//视频id
    private String coverUrl;//视频封面下载链接

    /**
     * Both completion flags are Strings, so compare them with equals("1") rather than numerically.
     */
    private String studyIsComplete;//学习完成,0未完成，1完成
    private String examIsComplete;//考试是否完成,0未完成，1完成

    /**
     * Duration and oldTime are boxed and null until set, so arithmetic such as oldTime / duration
     * must guard against null and against a zero duration.
     */
    private Integer duration; // 持续时间
    private Integer oldTime; // 上次观看时长
    private Integer progress; //知识点的下载进度

    private String state;

    //记录该视频是否正播放
    private boolean isPlaying;

    //文件下载的状态（下载完成、正在下载）
    private Integer downLoadStutas = 0;

    //记录该视频下载在哪个用户下
    private String userid;

    //下载路径
    private String sdPath;

    public Integer getTrainId() {
        return trainId;
    }

    public void setTrainId(Integer trainId) {
        this.trainId = trainId;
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

    /**
     * Takes a primitive int while the getter returns Integer. Passing a null Integer throws
     * NullPointerException during unboxing, so kpointId can be null only if the setter was never
     * called.
     */
    public void setKpointId(int kpointId) {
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
     * A primitive boolean, so a fresh or deserialized-without-value instance reports false. The
     * setter is named setPlaying following the bean convention for an is-prefixed boolean.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Unlike the other Integer fields, this one starts at 0, so a new instance returns 0 here,
     * never null.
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
     * Null until set. It is held separately from downLoadStutas, and nothing here keeps the two
     * consistent.
     */
    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }
}

/*
 * Holds the course detail returned by getClassDetailInfo in ApiService: comment and completion
 * state, the course introduction, exam paper status and timing, lesson-hour counts, and a nested
 * KpointDetailModel. It is a plain bean whose fields mirror the keys of the reply's data object,
 * as in the sample kept in the class comment. Values are only stored and read back; nothing is
 * computed here. Because it implements Serializable, the whole object, nested model included, can
 * be written with Java serialization.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

/**
 * Serializable needs every non-transient field's runtime value to be serializable too. A non-null
 * projectCourseParamBO whose class does not implement Serializable makes writing this object throw
 * NotSerializableException.
 */
public class ClassDetailModel implements Serializable {
    /**
     * {
     * "code": 200,
     * "msg": "执行成功",
     * "data": {
     * "commentState": true,   //是否评论
     * "completeState": "0",   /请求返回的对程状态：0：学习中，1已完成，学习完成
     * "context": "<p>失败即成功</p>",  //课程信息介绍内容
     * "courseId": 18,  //课程ID
     * "courseName": "失败即成功", //课程名称
     * "coursePaperId": "未参加考试",//课程的试卷id，未参加考试：试卷id: 未参
     * 加考试传空，
     * "isPaperAll": false, //是否达到考试选右要求，true:考试选右答题完成，
     * flase：考试未达到答题选右要求
     * "isTime": 0,     //是否答题时间结束：1:结束，0未结束
     * "paperEndTime": null,//考试内容显示信息：答题结束时间
     * "paperIsComplete": null, //false：不能考试，true：可以考试
     * "paperIsFinal": false, //是否为终考试卷
     * "paperNum": 0,//试卷数量
     * "paperScore": false, //是否存在未评判的题
     * "paperStartTime": null,//考试内容显示信息：答题开始时间
     * "paperUserId": null,//考试内容显示信息：试卷报名id
     * "projectCourseId": 89,//项目课程id
     * "projectCourseParamBO":  {***课程学习页需要用到,
     * 这里面的存在kpoint类型为考试的，注意坚持paperId是否
     * 为空，为空不能显示进入考试按钮***},
     * * "kpointType": "1",//知识点类型, 1 代表是视频
     * * "paperExamStatus": 0,
     * * "paperId": 0,
     * * "paperIsComplete": null,
     * * "paperName": "模拟考试1",
     * * "startExam": true,
     * * "useTime": "30 分钟"
     * "projectId": 89,//项目id
     * "requireLessonNum": 0,//最少学习总课时
     * "requireLessonNumMust": 16,//必学课时
     * "studyLessonNum": 0,//已学总课时
     * "studyLessonNumMust": 0,//已学必学课时
     * "studyLessonNumPercentage": 0,//学习完成任务进度条百分比
     * "todayStudyNum": 0,//今日学习间
     * "totalLessonNum": 16//报名总课时
     * }
     */

    private boolean commentState;
    /**
     * Kept as a String, not a number: the sample gives "0" for still studying and "1" for
     * finished, so callers compare against those string values.
     */
    private String completeState;
    private String context;
    private int courseId;
    private String courseName;
    /**
     * A String because the server may send text instead of an id. The sample shows a
     * not-yet-examined message in this slot, so it cannot be parsed as a number without checking
     * first.
     */
    private String coursePaperId;
    /**
     * The accessors are isIsPaperAll and setIsPaperAll, which keep the field's is prefix. A tool
     * that maps by bean property rather than by field sees the property as isPaperAll.
     */
    private boolean isPaperAll;
    /**
     * An int flag rather than a boolean: per the sample, 1 means answering time is over and 0
     * means it is not.
     */
    private int isTime;
    private String paperEndTime;
    /**
     * Boxed so it can be null, as in the sample, which gives three states: null, false (cannot
     * take the exam) and true (can). Unboxing a null in a caller, for example in an if condition,
     * throws NullPointerException.
     */
    private Boolean paperIsComplete;
    private boolean paperIsFinal;
    private int paperNum;
    private boolean paperScore;
    private String paperStartTime;
    private String paperUserId;
    private int projectCourseId;
    /**
     * Nested knowledge-point data for the study page. Per the sample, when a point is an exam its
     * paperId has to be checked, and an empty one means no entry button is shown.
     */
    private KpointDetailModel projectCourseParamBO;
    private int projectId;
    /**
     * requireLessonNum and requireLessonNumMust are lesson-hour targets, studyLessonNum and
     * studyLessonNumMust count what has been studied, and totalLessonNum is the enrolled total.
     * All are int and read 0 when the reply omits them.
     */
    private int requireLessonNum;
    private int requireLessonNumMust;
    private int studyLessonNum;
    private int studyLessonNumMust;
    /**
     * Progress percentage as sent by the server. Nothing here derives it from the lesson counts,
     * so a setter that changes a count leaves it unchanged.
     */
    private int studyLessonNumPercentage;
    private int todayStudyNum;
    private int totalLessonNum;

    public boolean isCommentState() {
        return commentState;
    }

    public void setCommentState(boolean commentState) {
        this.commentState = commentState;
    }

    public String getCompleteState() {
        return completeState;
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePaperId() {
        return coursePaperId;
    }

    public void setCoursePaperId(String coursePaperId) {
        this.coursePaperId = coursePaperId;
    }

    public boolean isIsPaperAll() {
        return isPaperAll;
    }

    public void setIsPaperAll(boolean isPaperAll) {
        this.isPaperAll = isPaperAll;
    }

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public void setPaperEndTime(String paperEndTime) {
        this.paperEndTime = paperEndTime;
    }

    public boolean isPaperIsFinal() {
        return paperIsFinal;
    }

    public void setPaperIsFinal(boolean paperIsFinal) {
        this.paperIsFinal = paperIsFinal;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public boolean isPaperScore() {
        return paperScore;
    }

    public void setPaperScore(boolean paperScore) {
        this.paperScore = paperScore;
    }

    public String getPaperStartTime() {
        return paperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        this.paperStartTime = paperStartTime;
    }

    public String getPaperUserId() {
        return paperUserId;
    }

    public void setPaperUserId(String paperUserId) {
        this.paperUserId = paperUserId;
    }

    public int getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(int projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public KpointDetailModel getProjectCourseParamBO() {
        return projectCourseParamBO;
    }

    public void setProjectCourseParamBO(KpointDetailModel projectCourseParamBO) {
        this.projectCourseParamBO = projectCourseParamBO;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getRequireLessonNum() {
        return requireLessonNum;
    }

    public void setRequireLessonNum(int requireLessonNum) {
        this.requireLessonNum = requireLessonNum;
    }

    public int getRequireLessonNumMust() {
        return requireLessonNumMust;
    }

    public void setRequireLessonNumMust(int requireLessonNumMust) {
        this.requireLessonNumMust = requireLessonNumMust;
    }

    public int getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(int studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public int getStudyLessonNumMust() {
        return studyLessonNumMust;
    }

    public void setStudyLessonNumMust(int studyLessonNumMust) {
        this.studyLessonNumMust = studyLessonNumMust;
    }

    public int getStudyLessonNumPercentage() {
        return studyLessonNumPercentage;
    }

    public void setStudyLessonNumPercentage(int studyLessonNumPercentage) {
        this.studyLessonNumPercentage = studyLessonNumPercentage;
    }

    public int getTodayStudyNum() {
        return todayStudyNum;
    }

    public void setTodayStudyNum(int todayStudyNum) {
        this.todayStudyNum = todayStudyNum;
    }

    public int getTotalLessonNum() {
        return totalLessonNum;
    }

    public void setTotalLessonNum(int totalLessonNum) {
        this.totalLessonNum = totalLessonNum;
    }

    /**
     * Returns Boolean rather than boolean, so a null field passes to the caller unchanged.
     */
    public Boolean getPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(Boolean paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }
}

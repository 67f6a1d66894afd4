/*
 * Holds the state and flow of a course playback screen and sends its requests through
 * CourseRepository. setPageType reads the entry type and ids from the Intent. nextVideoInfo takes
 * the kpoint list, picks a starting item and requests its info, and nextClassInfo takes that info
 * and requests a study id. The shared state (kpointList, currentKpointIndex, videoInfoModel and
 * classDetailModel) must be set through these steps before the methods that read it, such as
 * getNextPlay, getStudyId and getCommentList. The type fields stored by getKpointList,
 * getClassDetail and updataTime let the response observers tell why a request was made.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.util.Log;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.ClassIntroModel;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.mvvm.course.model.StudyModel;
import train.sr.android.mvvm.course.model.UpdataTimeModel;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.main.model.CourseLaterModel;
import train.sr.android.util.BitmapUtil;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class CouseViewModel extends AbsViewModel<CourseRepository> {

    /**
     * Created by getVideoData; setVideoData clears it without a null check, so getVideoData must
     * be called first.
     */
    private Items videoData;

    /**
     * Grows through setCommentData appends; resetting pageNum to 1 in getCommentList does not
     * empty it.
     */
    private List<CourseCommentModel> commentData;

    /**
     * The comment page last requested, where 1 is the first page.
     */
    private int pageNum = 1;

    public LoginModel loginModel;

    public VideoInfoModel videoInfoModel;

    /**
     * Read without null checks by getStudyId and by the paper branch of nextVideoInfo, so
     * setClassDetailModel must run before them.
     */
    public ClassDetailModel classDetailModel;

    public VideoListModel nextPlayListModel;

    /**
     * 初始化数据来自哪里
     * 1 待学习 2我的学习
     */
    public int pageType = 0;


    /**
     * 是否可以执行拍照方法 人脸识别
     */
    public boolean safeToTakePicture = true;


    /**
     * 是否需要请求gitID
     */
    public int getStudyIdCount = 1;

    /**
     * 当前播放时间
     */
    public int oldTime = 0;

    /**
     * kpointList 请求来源
     * 0无后续步骤  1切换播放  2进入界面 3播放完成
     */
    public int kpointListType = 0;

    /**
     * classDetailType 请求来源
     * 0无后续步骤 1跳转下一页
     */
    public int classDetailType = 0;


    /**
     * 当前课件ID
     */
    public int studyId = 0;

    //更新时间请求来源
    public int updataTimeType = 0;


    //由CourseLaterModel传递的数据
    public CourseLaterModel courseLaterModel;

    //项目Id
    public int projectId;

    //课件Id
    private int courseId;

    //课件列表
    public List<VideoListModel> kpointList;

    //当前播放章节课件在课件列表的位置
    public int currentKpointIndex;

    public CouseViewModel(Application application) {
        super(application);
    }

    public void setNextPlayListModel(VideoListModel data) {
        nextPlayListModel = data;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Type 1 expects a CourseLaterModel under "model" and also keeps it for getKpointInfo(null)
     * and nextClassInfo. Type 2 expects a CourseDetailModel and keeps only its ids. Any other
     * type, or a missing model, leaves projectId and courseId as they were. A model of the wrong
     * class throws ClassCastException, which is printed after pageType has already been set.
     */
    public void setPageType(Intent intent) {
        try {
            int type = intent.getIntExtra("type", 0);
            pageType = type;
            if (type == 1) {
                CourseLaterModel courseLaterModel = (CourseLaterModel) intent.getSerializableExtra("model");
                this.courseLaterModel = courseLaterModel;
                if (courseLaterModel != null) {
                    projectId = courseLaterModel.getProjectId();
                    courseId = courseLaterModel.getProjectCourseId();
                }
            } else if (type == 2) {
                CourseDetailModel courseDetailModel = (CourseDetailModel) intent.getSerializableExtra("model");
                if (courseDetailModel != null) {
                    projectId = courseDetailModel.getProjectId();
                    courseId = courseDetailModel.getProjectCourseId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKpointList(List<VideoListModel> data) {
        kpointList = data;
    }

    public void setCurrentKpointIndex(int index) {
        this.currentKpointIndex = index;
    }

    public LoginModel getLoginModel() {
        // Read once from SpUtil under "login" and cached; a null result is read again on the next
        // call.
        if (loginModel == null)
            loginModel = (LoginModel) SpUtil.getObj("login");
        return loginModel;
    }

    /***
     * 获取视频数据
     * @return
     */
    public MutableLiveData<SmartRes<VideoInfoModel>> getKpointInfoData() {
        return mRepository.getKpointInfoLiveData();
    }

    /***
     * 请求课件列表成功后传给我的问题数据
     * @param data
     */
    public void nextVideoInfo(List<VideoListModel> data) {
        // Stores the list, then picks where playback starts. Type 1 asks for the kpoint saved in
        // courseLaterModel. Type 2 starts at the first item marked isPlay, or at index 0 when none
        // is. Any other pageType only stores the list.
        try {
            setKpointList(data);
            if (pageType == 1) {//待学习
                getKpointInfo(null);
            } else if (pageType == 2) {//我的学习
                int firstVisiblePosition = -1;
                for (int i = 0; i < data.size(); i++){
                    VideoListModel model = data.get(i);
                    if (model.isPlay()) {
                        firstVisiblePosition = i;
                        Log.e("ZTCCCC", "位置isplay" + firstVisiblePosition);
                        break;
                    }
                }
                if (firstVisiblePosition < 0) {//没有正在播放的课件，从第一个开始
                    setNextVideo(0);
                    return;
                }
                //判断试卷开关是否开启 开启了往上找试卷判断试卷是否完成了无试卷默认向上加载一个
                if (classDetailModel.getProjectCourseParamBO().isParaIsPaper()){
                    for (int i = firstVisiblePosition - 1; i >= 0; i--){
                        VideoListModel model = data.get(i);
                        if (model.getType() == 3)//当前为试卷
                        {
                            if (model.getPaperIsComplete() != null && model.getPaperIsComplete()) {//如果为答题为已完成
                                setNextVideo(firstVisiblePosition);
                                return;
                            }
                            if (i - 1 >= 0) {//开头加载上一个
                                setNextVideo(i - 1);
                                return;
                            } else {
                                setNextVideo(firstVisiblePosition);
                                return;
                            }
                        }
                    }
                    //如果从isplay到上面一个都没有试卷的话，按默认处理
                    setNextVideo(firstVisiblePosition);
                }else {
                    setNextVideo(firstVisiblePosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 1 items, marked as ppt by the existing comment, are not played; the search moves
     * forward to the first type 2 item, so types [1,1,2] from 0 select index 2. If no type 2
     * follows, nothing is requested and currentKpointIndex keeps its old value. An out-of-range
     * position throws inside the try and is only printed.
     */
    private void setNextVideo(int position) {
        try {
            Log.e("ZTCCCC", "位置setNextVideo" + position);
            if (kpointList.get(position).getType() != 1) {//开头加载不是ppt是视频
                setCurrentKpointIndex(position);
                Log.e("ZTCCCC", "setCurrentKpointIndex" + position);
                getKpointInfo(kpointList.get(position));
            } else {//ppt需要往后加载一个视频（视频在ppt后面）
                for (int i = position + 1; i < kpointList.size(); i++) {
                    if (kpointList.get(i).getType() == 2) {
                        setCurrentKpointIndex(i);
                        Log.e("ZTCCCC", "setCurrentKpointIndex" + i);
                        getKpointInfo(kpointList.get(i));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 请求课件详情成功后传给我的数据
     * @param data
     */
    public void nextClassInfo(VideoInfoModel data) {
        // For pageType 1, finds the saved kpoint among the type 2 items, makes it current and
        // requests the list again with source 2 so the list observer knows why it came. getStudyId
        // is then requested for every page type.
        try {
            setVideoInfoModel(data);
            if (pageType == 1) {//待学习
                if (courseLaterModel != null) {
                    for (int i = 0; i < kpointList.size(); i++) {
                        if (kpointList.get(i).getKpointId() == courseLaterModel.getKpointId() && kpointList.get(i).getType() == 2) {
                            setCurrentKpointIndex(i);
                            getKpointList(2);
                            break;
                        }
                    }
                }
            }
            getStudyId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoInfoModel(VideoInfoModel data) {
        videoInfoModel = data;
    }

    /**
     * A null model means the kpoint saved in courseLaterModel, which setPageType keeps only for
     * pageType 1. Otherwise the model's own kpoint, course and project ids are used.
     */
    public void getKpointInfo(VideoListModel model) {
        if (model == null) {
            mRepository.getKpointInfo(courseLaterModel.getKpointId(), courseId, projectId);
        } else {
            mRepository.getKpointInfo(model.getKpointId(), model.getProjectCourseId(), model.getProjectId());
        }
    }

    /***
     * 获取视频列表
     * @return
     */
    public MutableLiveData<SmartRes<List<VideoListModel>>> getKpointListData() {
        return mRepository.getKpointListLiveData();
    }

    public void getKpointList(int type) {
        // The type is stored before the request so the list observer can read why it was made.
        kpointListType = type;
        mRepository.getKpointList(projectId, courseId);
    }

    /***
     * 验证人脸识别 照片上传
     * @return
     */
    public MutableLiveData<SmartRes> getFaceSignData() {
        return mRepository.getFaceSignData();
    }

    /***
     * 验证人脸识别 照片上传
     * @param bytes
     */
    public void faceAuthentication(byte[] bytes, int oldTime, int studyId, AliyunScreenMode mScreenMode) {
        try {
            // In Small screen mode the captured image is rotated by -90 degrees before it is
            // written to a file; other modes keep 0. A null file skips the upload, and the result
            // arrives on getFaceSignData.
            int rotate = 0;
            if (mScreenMode == AliyunScreenMode.Small) {
                rotate = -90;
            }
            File file = BitmapUtil.byte2File(bytes, getApplication(), rotate);
            if (file != null)
                mRepository.updateFaceAuthentication(file, oldTime, studyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Items getVideoData() {
        if (videoData == null)
            videoData = new Items();
        return videoData;
    }

    public void setVideoData(List<VideoListModel> data) {
        try {
            // Marks the item at currentKpointIndex as playing only when it is in range, so index 3
            // of a 3-item list marks none. Flags already set on other items are not cleared here.
            videoData.clear();
            if (data.size() > currentKpointIndex)
                data.get(currentKpointIndex).setNowPlay(true);
            videoData.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 问题列表
     *
     * @return LiveData
     */
    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> getCommentLiveData() {
        return mRepository.getCommentLiveData();
    }

    public List<CourseCommentModel> getCommentData() {
        if (commentData == null)
            commentData = new ArrayList<>();
        return commentData;
    }

    public void getCommentList(boolean isLoadMore) {
        // If either model is still null, the call does nothing and pageNum is left unchanged.
        // Load-more advances pageNum before the request, and a refresh goes back to page 1.
        if (videoInfoModel != null && classDetailModel != null) {
            if (isLoadMore)
                pageNum++;
            else pageNum = 1;
            mRepository.getCommentList(videoInfoModel.getProjectCourseId(), videoInfoModel.getKpointId(), classDetailModel.getProjectId(), pageNum);
        }
    }

    public void setCommentData(List<CourseCommentModel> data) {
        getCommentData().addAll(data);
    }


    /***
     * 获取课件详细信息
     * @return
     */
    public MutableLiveData<SmartRes<ClassDetailModel>> getClassDetailLiveData() {
        return mRepository.getClassDetailLiveData();
    }

    public void getClassDetail(int type) {
        // classDetailType is stored so the detail observer can read why the request was made.
        classDetailType = type;
        mRepository.getClassDetail(projectId, courseId);
    }

    public void setClassDetailModel(ClassDetailModel data) {
        classDetailModel = data;
    }

    /***
     * 获取课件介绍
     * @return
     */
    public MutableLiveData<SmartRes<ClassIntroModel>> getClassIntroData() {
        return mRepository.getClassIntroLiveData();
    }

    /**
     * Uses the argument rather than the stored courseId.
     */
    public void getClassIntro(int courseId) {
        mRepository.getClassIntro(courseId);
    }

    /**
     * Returns null when the current item is last. For pageType 1, "last" means the current
     * kpointId equals the id of the final type 2 item in the list; otherwise it means
     * currentKpointIndex is the last index. Any exception also yields null.
     */
    public VideoListModel getNextPlay(boolean hasUndoneExam) {
        try {
            if (pageType == 1) {//待学习
                //观看的是最后一章
                boolean isLastClass = false;

                for (int i = kpointList.size() - 1; i >= 0; i--) {
                    VideoListModel nextKpointVideoModel = kpointList.get(i);
                    //从下往上找第一个类型为课件的model，如果课件id为当前播放课件id,则为最后一章
                    if (nextKpointVideoModel.getType() == 2) {//课件类型
                        if (videoInfoModel.getKpointId() == nextKpointVideoModel.getKpointId())//当前课件id
                            isLastClass = true;
                        break;
                    }
                }
                if (isLastClass)
                    return null;
                return findNextPlay(hasUndoneExam);
            } else {
                if (currentKpointIndex == kpointList.size() - 1) {//观看的是最后一章
                    return null;
                } else {
                    return findNextPlay(hasUndoneExam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With hasUndoneExam true, returns the first later type 2 item that is not yet complete and
     * leaves currentKpointIndex alone. With false, returns the first later type 2 item in any
     * state and moves currentKpointIndex to it. Example: from index 0 with types [2,3,2], false
     * returns index 2 and sets currentKpointIndex to 2.
     */
    private VideoListModel findNextPlay(boolean hasUndoneExam) {
        boolean hasNextClass = false;
        try {
            int classPosition = 0;
            if (hasUndoneExam) {
                for (int i = currentKpointIndex + 1; i < kpointList.size(); i++) {
                    if (!kpointList.get(i).isCompleteState() && kpointList.get(i).getType() == 2) {
                        hasNextClass = true;
                        classPosition = i;
                        break;
                    }
                }
                if (hasNextClass)
                    return kpointList.get(classPosition);
                else return null;
            } else {
                for (int i = currentKpointIndex + 1; i < kpointList.size(); i++) {
                    if (kpointList.get(i).getType() == 2) {
                        hasNextClass = true;
                        currentKpointIndex = i;
                        break;
                    }
                }
                if (hasNextClass) {
                    return kpointList.get(currentKpointIndex);
                } else return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Scans from the top and returns the first type 3 item whose completion flag is null or false.
     * Returns null when every paper is complete or there are none.
     */
    public VideoListModel hasUndoneExam() {
        for (int i = 0; i < kpointList.size(); i++) {
            if (kpointList.get(i).getType() == 3) {
                if (kpointList.get(i).getPaperIsComplete() == null || !kpointList.get(i).getPaperIsComplete()) {
                    return kpointList.get(i);
                }
            }
        }
        return null;
    }

    /***
     * 获取gitID
     * @return
     */
    public MutableLiveData<SmartRes<StudyModel>> getStudyIdData() {
        return mRepository.getStudyIdLiveData();
    }

    public void getStudyId() {
        // Only videoInfoModel is checked; classDetailModel is also read here, so it must already
        // be set.
        if (videoInfoModel != null) {
            mRepository.getStudyId(videoInfoModel.getProjectCourseId(), videoInfoModel.getKpointId(), classDetailModel.getProjectId(), videoInfoModel.getKpointDuration());
        }
    }

    public void setStudyId(int studyId) {
        // A new study id resets getStudyIdCount to 1.
        getStudyIdCount = 1;
        this.studyId = studyId;
    }

    /***
     * 更新时间
     * @return
     */
    public MutableLiveData<SmartRes<UpdataTimeModel>> getUpdataTimeData() {
        return mRepository.getUpdateTimeLiveData();
    }

    public void updataTime(int oldTime, int type) {
        // The stored studyId is sent, and type is kept for the time-update observer.
        updataTimeType = type;
        mRepository.updataTime(studyId, oldTime);
    }

    /**
     * Splits seconds into hour, minute and second, and hours above 24 wrap modulo 24. A literal 0
     * goes before the hour only and nothing else is padded. So 3725 gives min 62, then hour 1, min
     * 2 and second 5, printed as 01:2:5. Zero or negative input gives 00:0:0.
     */
    public String getTimeBySecond(long seconds) {
        long hour = 0;
        long min = 0;
        long second = 0;
        if (seconds > 0) {
            long time;
            time = seconds;
            if (time >= 60) {
                min = time / 60;
                second = time % 60;
                if (min >= 60) {
                    hour = min / 60;
                    min = min % 60;
                    if (hour > 24)
                        hour = hour % 24;
                }
            }
            // Recomputed outside the branch so that inputs under 60 still get their seconds.
            second = time % 60;
        }
        String time = "0" + hour + ":" + min + ":" + second;
        return time;
    }
}

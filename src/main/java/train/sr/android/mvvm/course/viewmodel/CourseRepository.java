/*
 * Issues the course screen's network requests: kpoint list and details, comments, class detail and
 * introduction, study id, watch-time updates and face authentication. Each request has its own
 * MutableLiveData field, created lazily by a matching getter. Each request method builds a
 * parameter map, wraps it in a RequestModel and passes the ApiService call together with that
 * field to observeGet. Because the request methods read the fields directly, the matching getter
 * must be called first. Face authentication runs in two stages: the image file is uploaded, and
 * the returned file key is then sent in a second request.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.util.Pager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.ClassIntroModel;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.mvvm.course.model.StudyModel;
import train.sr.android.mvvm.course.model.UpdataTimeModel;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.util.FileUpdataUtil;

public class CourseRepository extends AbsRepository<ApiService> {

    /**
     * Each holder is paired with a lazy getter below and is passed to observeGet by its request
     * method.
     */
    public MutableLiveData<SmartRes<List<VideoListModel>>> kpointListLiveData;

    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> commentLiveData;

    public MutableLiveData<SmartRes<ClassDetailModel>> classDetailLiveData;

    public MutableLiveData<SmartRes<StudyModel>> studyIdLiveData;

    public MutableLiveData<SmartRes<UpdataTimeModel>> updataTimeLiveData;

    public MutableLiveData<SmartRes<ClassIntroModel>> classIntroLiveData;

    public MutableLiveData<SmartRes<VideoInfoModel>> kpointInfoLiveData;

    /**
     * Unlike the others, this holder is private and untyped, and both the upload step and the
     * authentication step receive it.
     */
    private MutableLiveData<SmartRes> faceSignLiveData;


    public MutableLiveData<SmartRes<VideoInfoModel>> getKpointInfoLiveData() {
        if (kpointInfoLiveData == null)
            kpointInfoLiveData = new MutableLiveData<>();
        return kpointInfoLiveData;
    }

    /**
     * Sends the three ids as integers under the server's field names, and the response lands in
     * kpointInfoLiveData.
     */
    public void getKpointInfo(int kpointId, int projectCourseId, int projectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("kpointId", kpointId);
        params.put("projectCourseId", projectCourseId);
        params.put("projectId", projectId);
        observeGet(apiService.getKpointInfo(new RequestModel(params)), kpointInfoLiveData);
    }

    public MutableLiveData<SmartRes<List<VideoListModel>>> getKpointListLiveData() {
        if (kpointListLiveData == null)
            kpointListLiveData = new MutableLiveData<>();
        return kpointListLiveData;
    }

    /**
     * Always asks for page 1 with a page size of 100, so the list is expected in one response;
     * courseId is sent as projectCourseId.
     */
    public void getKpointList(int type, int courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("projectCourseId", courseId);
        observeGet(apiService.getKpointList(new RequestModel(params)), kpointListLiveData);
    }

    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> getCommentLiveData() {
        if (commentLiveData == null)
            commentLiveData = new MutableLiveData<>();
        return commentLiveData;
    }

    /**
     * The page size is fixed at 10, and pageNum comes from the caller, which keeps the page
     * counter.
     */
    public void getCommentList(int courseId, int kpointId, int projectId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("kpointId", kpointId);
        params.put("projectId", projectId);
        params.put("pageNum",pageNum);
        params.put("pageSize",10);
        observeGet(apiService.getCommentList(new RequestModel(params)), commentLiveData);
    }

    public MutableLiveData<SmartRes<ClassDetailModel>> getClassDetailLiveData() {
        if (classDetailLiveData == null)
            classDetailLiveData = new MutableLiveData<>();
        return classDetailLiveData;
    }

    public void getClassDetail(Integer projectId, Integer courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("courseId", courseId);
        observeGet(apiService.getClassDetailInfo(new RequestModel(params)), classDetailLiveData);
    }

    public MutableLiveData<SmartRes<ClassIntroModel>> getClassIntroLiveData() {
        if (classIntroLiveData == null)
            classIntroLiveData = new MutableLiveData<>();
        return classIntroLiveData;
    }

    public void getClassIntro(int courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        observeGet(apiService.getClassIntro(new RequestModel(params)), classIntroLiveData);
    }

    public MutableLiveData<SmartRes<StudyModel>> getStudyIdLiveData() {
        if (studyIdLiveData == null)
            studyIdLiveData = new MutableLiveData<>();
        return studyIdLiveData;
    }

    /**
     * Sends the kpoint's duration together with its ids, and the result goes to studyIdLiveData.
     */
    public void getStudyId(int courseId, int kpointId, int projectId, int kpointDuration) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("kpointId", kpointId);
        params.put("projectId", projectId);
        params.put("kpointDuration", kpointDuration);
        observeGet(apiService.getStudyId(new RequestModel(params)), studyIdLiveData);
    }

    public MutableLiveData<SmartRes<UpdataTimeModel>> getUpdateTimeLiveData() {
        if (updataTimeLiveData == null)
            updataTimeLiveData = new MutableLiveData<>();
        return updataTimeLiveData;
    }

    /**
     * oldTime is the current playback time, sent with the study id it belongs to.
     */
    public void updataTime(int studyId, int oldTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("studyId", studyId);
        params.put("oldTime", oldTime);
        observeGet(apiService.updateTime(new RequestModel(params)), updataTimeLiveData);
    }

    /**
     * Returns the raw type, so callers get an unchecked MutableLiveData.
     */
    public MutableLiveData getFaceSignData() {
        if (faceSignLiveData == null)
            faceSignLiveData = new MutableLiveData();
        return faceSignLiveData;
    }

    /***
     * 上传人脸识别图片
     *
     * @param file
     */
    public void updateFaceAuthentication(File file, int oldTime, int studyId) {
        try {
            // A null file does nothing: there is no upload, no request and no value on
            // faceSignLiveData.
            if (file != null) {
                // Uploads with the "USER" argument, false for the helper's flag and
                // faceSignLiveData attached. The callback receives the upload result and forwards
                // its file key, with the same oldTime and studyId, to faceAuthentication.
                FileUpdataUtil.updataFile("USER", file, false, faceSignLiveData, (model) -> {
                    faceAuthentication(model.getFileKey(), oldTime, studyId);
                });
            }
        } catch (Exception e) {
            // Any exception from starting the upload is printed and swallowed, so the caller gets
            // no error signal.
            e.printStackTrace();
        }
    }

    /***
     * 人脸识别
     *
     * @param url
     */
    public void faceAuthentication(String url, int oldTime, int studyId) {
        Map<String, Object> params = new HashMap<>();
        // The authentication type is sent as a fixed string, and filePath receives the key of the
        // uploaded file.
        params.put("authenticationType", "20");
        params.put("filePath", url);
        params.put("oldTime", oldTime);
        params.put("studyId", studyId);
        observeGet(apiService.faceAuthentication(new RequestModel(params)), faceSignLiveData);
    }

}

/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Each method maps to one POST
 * path, resolved against the base URL of the Retrofit instance that builds it, and the reply is
 * parsed into BridatixResult with the expected data type. Most calls send a RequestModel body.
 * getQrCode and errorLog send a Map, updataImg sends a prebuilt RequestBody, and methods with no
 * parameter post with no body. Results come back as RxJava Flowable or Observable, which
 * Retrofit's RxJava adapter makes cold, so no request goes out until a caller subscribes.
 */
package train.sr.android.http;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.BridatixResult;
import com.lorvinix.util.Pager;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.ClassIntroModel;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.mvvm.course.model.StudyModel;
import train.sr.android.mvvm.course.model.UpdataTimeModel;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.mvvm.login.model.FileUpdataModel;
import train.sr.android.mvvm.login.model.OcrModel;
import train.sr.android.mvvm.main.model.ApplyModel;
import train.sr.android.mvvm.main.model.BannerModel;
import train.sr.android.Model.ClassModel;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.main.model.CourseLaterModel;
import train.sr.android.mvvm.main.model.CourseList;
import train.sr.android.mvvm.main.model.LoginNumModel;
import train.sr.android.mvvm.main.model.NewsModel;
import train.sr.android.mvvm.main.model.ProvinceModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.SumLessonModel;
import train.sr.android.mvvm.main.model.TypeModel;
import train.sr.android.mvvm.main.model.UpdateAppModel;
import train.sr.android.mvvm.mine.model.MyMessageModel;
import train.sr.android.mvvm.mine.model.StudyTimeModel;
import train.sr.android.mvvm.scan.model.QrCodeModel;
import train.sr.android.mvvm.scan.model.QrSelectModel;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.AreaTrainTypeTreeModel;
import train.sr.android.mvvm.topic.model.FinalTestModel;
import train.sr.android.mvvm.topic.model.ScoreQueryModel;
import train.sr.android.mvvm.topic.model.SimulationModel;
import train.sr.android.mvvm.topic.model.TestDetailModel;
import train.sr.android.mvvm.topic.model.TestResultModel;
import train.sr.android.mvvm.topic.model.TopicListModel;

import util.fastSP.LoginModel;
import util.fastSP.OuterLoginModel;

/**
 * Retrofit generates the implementation at runtime from the annotations, so a method's path,
 * parameter and return type are its whole contract. Changing the generic type inside
 * BridatixResult changes how the reply's data is parsed, and a raw BridatixResult declares no data
 * type at all. Three paths are declared twice: queryRecommendList, queryAdvisoryList and
 * selectDictList. One member of each pair returns Flowable and the other Observable, so callers
 * can pick the stream type. Within each pair the methods differ only in name and stream type, and
 * both hit the same endpoint.
 */
public interface ApiService {

    //设置为已读/删除消息
    @POST("biz/msg/doMsg")
    Flowable<BridatixResult> setMessage(@Body RequestModel model);

    //查询消息数量
    @POST("biz/msg/queryByMCNum")
    Flowable<BridatixResult<LoginNumModel>> getMCNum();

    //获取用户信息
    @POST("sys/user/getInfo")
    Flowable<BridatixResult<LoginModel>> getUserInfo();

    //获取我的评论
    @POST("biz/course/comment/queryListByUser")
    Flowable<BridatixResult<Pager<CourseCommentModel>>> getMyCommentList(@Body RequestModel model);

    //获取消息列表
    @POST("biz/msg/queryMsgList")
    Flowable<BridatixResult<Pager<MyMessageModel>>> getMessageList(@Body RequestModel model);

    //提交课程评分
    @POST("biz/course/comment/insert")
    Flowable<BridatixResult> addComment(@Body RequestModel model);

    //修改评论
    @POST("biz/course/comment/modify")
    Flowable<BridatixResult> updateComment(@Body RequestModel model);

    //验证码页登录
    @POST("auth/sms")
    Flowable<BridatixResult<OuterLoginModel>> login(@Body RequestModel model);

    //获取课程评论列表数据
    @POST("biz/course/comment/page")
    Flowable<BridatixResult<Pager<CourseCommentModel>>> getCommentList(@Body RequestModel model);

    //修改用户信息
    @POST("sys/user/update")
    Flowable<BridatixResult> updateUserInfo(@Body RequestModel model);

    //修改用户头像
    @POST("sys/user/modifyPicPath")
    Flowable<BridatixResult> updateUserHead(@Body RequestModel model);

    //修改用户绑定手机号
    @POST("sys/user/modifyMobile")
    Flowable<BridatixResult> updateUserMobile(@Body RequestModel model);

    //获取验证码接口
    @POST("sys/sms/captcha")
    Flowable<BridatixResult> sendCaptcha(@Body RequestModel model);

    //获取课程详情信息
    @POST("biz/project/user/queryCourseInfo")
    Flowable<BridatixResult<ClassDetailModel>> getClassDetailInfo(@Body RequestModel getObject);

    //获取知识点视频列表
    @POST("biz/project/course/outline/page")
    Flowable<BridatixResult<List<VideoListModel>>> getKpointList(@Body RequestModel getObject);

    //知识点以及试卷详情
    @POST("biz/project/user/queryKpointInfo")
    Flowable<BridatixResult<VideoInfoModel>> getKpointInfo(@Body RequestModel getObject);

    //复训列表
    @POST("biz/project/course/outline/recordPage")
    Flowable<BridatixResult<Pager<CourseLaterModel>>> getClassLater(@Body RequestModel getObject);

    //获取公开课列表
    @POST("biz/recommend/queryRecommendList")
    Flowable<BridatixResult<Pager<PublicClassModel>>> getRecommendList(@Body RequestModel getObject);

    //获取课程信息
    @POST("appCourse/queryCourseInfo")
    Flowable<BridatixResult<ClassIntroModel>> getClassIntro(@Body RequestModel getObject);

    //获取课程信息列表，多个
    @POST("biz/project/course/page")
    Flowable<BridatixResult<CourseList<CourseDetailModel>>> getClassDetail(@Body RequestModel getObject);

    //获取项目列表
    @POST("biz/project/list")
    Flowable<BridatixResult<List<ClassModel>>> getClasslist();

    //获取课时统计
    @POST("biz/project/statLessonNum")
    Flowable<BridatixResult<SumLessonModel>> getLesson(@Body RequestModel getObject);

    //获取模拟试卷列表
    @POST("biz/paper/queryPaperList")
    Flowable<BridatixResult<Pager<SimulationModel>>> getSimulationList(@Body RequestModel getObject);

    //获取分析结果
    @POST("biz/paper/queryPaperQuestionUserList")
    Flowable<BridatixResult<TopicListModel>> getAnalysis(@Body RequestModel getObject);

    //获取题目列表
    @POST("biz/paper/queryPaperQuestion")
    Flowable<BridatixResult<TopicListModel>> getTopicList(@Body RequestModel getObject);

    //获取考试统计
    @POST("biz/paper/queryPaperStatisticsByUser")
    Flowable<BridatixResult<TestDetailModel>> getTestDetail();

    //新闻详情
    @POST("biz/advisory/queryAdvisoryView")
    Flowable<BridatixResult<Map<String, String>>> getInformationDetail(@Body RequestModel getObject);

    //新闻列表
    @POST("biz/advisory/queryAdvisoryList")
    Flowable<BridatixResult<Pager<NewsModel>>> getInformationList(@Body RequestModel getObject);

    //交卷,提交判卷
    @POST("biz/paper/answer")
    Flowable<BridatixResult<TestResultModel>> postAnswer(@Body RequestModel getObject);

    //scan model
    @POST("biz/scan/code/data")
    Flowable<BridatixResult<QrCodeModel>> getQrCode(@Body Map<String, String> body);

    //获取公开课列表
    @POST("biz/recommend/queryRecommendList")
    Observable<BridatixResult<Pager<PublicClassModel>>> getRecommendListOb(@Body RequestModel getObject);

    //获取轮播列表 .
    @POST("biz/rotation/queryRotationList")
    Observable<BridatixResult<Pager<BannerModel>>> getBannerList(@Body RequestModel getObject);

    //获取文章列表
    @POST("biz/advisory/queryAdvisoryList")
    Observable<BridatixResult<Pager<NewsModel>>> getNewsList(@Body RequestModel getObject);

    //获取字典类型（Observable）
    @POST("sys/dict/selectDictList")
    Observable<BridatixResult<List<TypeModel>>> getDictList(@Body RequestModel model);

    //按名称查询单位
    @POST("sys/company/selectByName")
    Flowable<BridatixResult<List<QrSelectModel>>> getCompany(@Body RequestModel model);

    //获取字典类型
    @POST("sys/dict/selectDictList")
    Flowable<BridatixResult<List<TypeModel>>> getPersonDict(@Body RequestModel model);

    //获取工种
    @POST("sys/dict/selectOccupationByProjectId")
    Flowable<BridatixResult<List<QrSelectModel>>> getPersonWork(@Body RequestModel model);

    //完善信息
    @POST("sys/user/modifyIdCard")
    Flowable<BridatixResult> doVerification(@Body RequestModel model);

    //生成报名数据
    @POST("biz/project/user/insertBatch")
    Flowable<BridatixResult> doEntered(@Body RequestModel model);

    //新版生成报名数据
    @POST("biz/project/user/insertBatchByProjectIdAndOccupationId")
    Flowable<BridatixResult> doEnteredNew(@Body RequestModel model);

    //上传文件
    @POST("sys/upload")
    Flowable<BridatixResult<FileUpdataModel>> updataImg(@Body RequestBody file);

    //更新人脸
    @POST("sys/user/modifyAuthentication")
    Flowable<BridatixResult> updateUserFace(@Body RequestModel model);

    //获取学习id
    @POST("biz/project/course/kpoint/study/record")
    Flowable<BridatixResult<StudyModel>> getStudyId(@Body RequestModel model);

    //更新时间
    @POST("biz/project/course/kpoint/study/refresh")
    Flowable<BridatixResult<UpdataTimeModel>> updateTime(@Body RequestModel model);

    //按应用类型获取功能列表
    @POST("sys/appFunction/selectByAppType")
    Flowable<BridatixResult<List<ApplyModel>>> applicationList(@Body RequestModel model);

    //获取成绩列表
    @POST("biz/paper/queryPaperListByUser")
    Flowable<BridatixResult<Pager<ScoreQueryModel>>> getScoreList(@Body RequestModel model);

    /**
     * The data arrives as a bare String rather than a model object, so the caller reads it
     * straight from BridatixResult with no further mapping.
     */
    @POST("biz/cert/getStudyCertReportUrl")
    Flowable<BridatixResult<String>> getStudyReport(@Body RequestModel model);

    /**
     * Posts to the certificate-list path, yet the reply is parsed as StudyTimeModel entries, so
     * the fields of StudyTimeModel have to match what that endpoint returns. The data is wrapped
     * in Pager, so it is read into the Pager type rather than as a bare list, unlike
     * queryUserFinalPaper below.
     */
    @POST("biz/cert/queryCertList")
    Flowable<BridatixResult<Pager<StudyTimeModel>>> getStudyTimeList(@Body RequestModel model);

    //人脸认证
    @POST("sys/user/face/authentication")
    Flowable<BridatixResult> faceAuthentication(@Body RequestModel model);

    //上报错误日志
    @POST("sys/log/saveAppErrLog")
    Flowable<BridatixResult> errorLog(@Body Map<String, Object> jsonBody);

    /**
     * Takes no parameter, so the POST carries no body and the interface adds nothing that varies
     * between calls. The reply is parsed as a plain List of FinalTestModel rather than a Pager, so
     * there is no paging wrapper to read.
     */
    @POST("biz/paper/queryUserFinalPaper")
    Flowable<BridatixResult<List<FinalTestModel>>> queryUserFinalPaper();


    //检查版本更新
    @POST("sys/version/getAppVersion")
    Flowable<BridatixResult<UpdateAppModel>> getAppUpdate(@Body RequestModel model);

    //获取岗位等级列表
    @POST("sys/area/train-level/list")
    Flowable<BridatixResult<List<AreaTrainLevelListModel>>> areaTrainLevelList(@Body RequestModel model);


    //获取岗位列表
    @POST("sys/area/post/list")
    Flowable<BridatixResult<List<AreaPostListModel>>> areaPostList(@Body RequestModel model);




    //获取行业工种树
    @POST("sys/area/occupation/tree")
    Flowable<BridatixResult<List<AreaOccupationTreeModel>>> areaOccupationTree(@Body RequestModel model);


    //获取行业树
    @POST("sys/area/industry/tree")
    Flowable<BridatixResult<List<AreaIndustryTreeModel>>> areaIndustryTree(@Body RequestModel model);

    //获取工种分类列表
    @POST("sys/area/train-type/tree")
    Flowable<BridatixResult<List<AreaTrainTypeTreeModel>>> areaTrainTypeTree();

    //获取地区树
    @POST("sys/area/tree")
    Flowable<BridatixResult<List<ProvinceModel>>> getAreaTree();

    //OCR
    @POST("sys/face/ocrIdCard")
    Flowable<BridatixResult<OcrModel>> oceIdCard(@Body RequestModel model);
}

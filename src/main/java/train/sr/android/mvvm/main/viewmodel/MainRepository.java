/*
 * Repository for the main screens, keeping one lazily created MutableLiveData per data set plus a
 * loader for each. Each loader builds a parameter map, wraps it in a RequestModel, calls
 * ApiService and hands the Observable to AbsRepository's observeGet or observeGetNoDialog with the
 * target LiveData. Loaders read the field directly, so the matching getter must run first.
 * getMainInfo and getNewMainInfo run three requests on the io scheduler and zip them into one
 * MainPageModel, which they post to their own LiveData. The avatar flow chains a file upload into
 * updateUserHead, which also rewrites the cached "login" object.
 */
package train.sr.android.mvvm.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.model.BridatixResult;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.http.RxSchedulers;
import com.lorvinix.util.Pager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.model.FileUpdataModel;
import train.sr.android.mvvm.main.model.ApplyModel;
import train.sr.android.mvvm.main.model.BannerModel;
import train.sr.android.Model.ClassModel;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.main.model.CourseLaterModel;
import train.sr.android.mvvm.main.model.MainPageModel;
import train.sr.android.mvvm.main.model.NewsModel;
import train.sr.android.mvvm.main.model.ProvinceModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.SumLessonModel;
import train.sr.android.mvvm.main.model.TypeModel;
import train.sr.android.mvvm.mine.model.MyMessageModel;
import train.sr.android.util.FileUpdataUtil;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class MainRepository extends AbsRepository<ApiService> {
    /**
     * Each LiveData field stays null until its getter is first called. The getter then creates the
     * instance once and returns the same one afterwards.
     */
    private MutableLiveData<SmartRes<List<ClassModel>>> classLiveData;
    private MutableLiveData<SmartRes<Pager<CourseDetailModel>>> classDetailLiveData;
    private MutableLiveData<SmartRes<Pager<CourseLaterModel>>> classLaterLiveData;
    private MutableLiveData<SmartRes<SumLessonModel>> lessonLiveData;
    private MutableLiveData<MainPageModel> mainPageLiveData;
    private MutableLiveData<MainPageModel> newMainPageLiveData;
    private MutableLiveData<SmartRes<Pager<PublicClassModel>>> publicLiveData;
    private MutableLiveData<SmartRes<Pager<MyMessageModel>>> messageListLiveData;
    private MutableLiveData<SmartRes<List<ProvinceModel>>> areaLiveData;
    /**
     * Raw SmartRes type, so this LiveData is shared by the upload step and the head-update call.
     */
    private MutableLiveData<SmartRes> updateHead;
    private MutableLiveData<SmartRes<List<ApplyModel>>> applyLiveData;


    public MutableLiveData<SmartRes<List<ClassModel>>> getClassLiveData() {
        if (classLiveData == null) {
            classLiveData = new MutableLiveData<>();
        }
        return classLiveData;
    }

    public void getClassData() {
        // No request parameters are sent, and the result goes into classLiveData as it stands.
        observeGetNoDialog(apiService.getClasslist(), classLiveData);
    }

    public MutableLiveData<SmartRes<Pager<CourseDetailModel>>> getClassDetailLiveData() {
        if (classDetailLiveData == null) {
            classDetailLiveData = new MutableLiveData<>();
        }
        return classDetailLiveData;
    }

    /**
     * The caller supplies the page number, while the page size is fixed at 10. The project filter
     * is added only when both the model and its projectId are non-null; otherwise the whole list
     * is requested.
     */
    public void getClassDetail(ClassModel classModel, int pageNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", 10);
        if (classModel != null) {
            if (classModel.getProjectId() != null) {
                param.put("projectId", classModel.getProjectId());
            }
        }
        observeGetNoDialog(apiService.getClassDetail(new RequestModel(param)), classDetailLiveData);
    }

    public MutableLiveData<SmartRes<Pager<CourseLaterModel>>> getClassLaterLiveData() {
        if (classLaterLiveData == null) {
            classLaterLiveData = new MutableLiveData<>();
        }
        return classLaterLiveData;
    }

    public void getClassLater(ClassModel classModel) {
        Map<String, Object> param = new HashMap<>();
        // This endpoint takes "pageNo" rather than the "pageNum" key used elsewhere, and always
        // asks for the first 5 items.
        param.put("pageNo", 1);
        param.put("pageSize", 5);
        if (classModel != null) {
            // getProjectName() must be non-null, because equals is called on it. A project named
            // "全部" sends no projectId, meaning no filter, while any other name sends its id even
            // if that id is null.
            if (!classModel.getProjectName().equals("全部")) {
                param.put("projectId", classModel.getProjectId());
            }
        }

        observeGetNoDialog(apiService.getClassLater(new RequestModel(param)), classLaterLiveData);
    }

    public MutableLiveData<SmartRes<SumLessonModel>> getlessonLiveData() {
        if (lessonLiveData == null) {
            lessonLiveData = new MutableLiveData<>();
        }
        return lessonLiveData;
    }

    /**
     * Same project-filter rule as getClassLater, but with no paging parameters.
     */
    public void getLesson(ClassModel classModel) {
        Map<String, Object> param = new HashMap<>();
        if (classModel != null) {
            if (!classModel.getProjectName().equals("全部")) {
                param.put("projectId", classModel.getProjectId());
            }
        }

        observeGetNoDialog(apiService.getLesson(new RequestModel(param)), lessonLiveData);
    }

    public MutableLiveData<MainPageModel> getmainPageLiveData() {
        if (mainPageLiveData == null) {
            mainPageLiveData = new MutableLiveData<>();
        }
        return mainPageLiveData;
    }


    /**
     * areaId must not be null: a null value throws at equals, the catch below prints it, and
     * nothing is posted. An empty string falls back to the fixed area "130000".
     */
    public void getMainInfo(String areaId) {
        try {
            Map<String, Object> bannerParams = new HashMap<>();
            if (areaId.equals("")) {
                bannerParams.put("areaId", "130000");
            } else {
                bannerParams.put("areaId", areaId);
            }
            bannerParams.put("terminal", "1");
            Observable<BridatixResult<Pager<BannerModel>>> bannerOb = apiService.getBannerList(new RequestModel(bannerParams)).subscribeOn(Schedulers.io());

            // The same map is reused, so the news request carries areaId and terminal plus page 1
            // of size 5.
            bannerParams.put("pageNum", 1);
            bannerParams.put("pageSize", 5);
            Observable<BridatixResult<Pager<NewsModel>>> newsOb = apiService.getNewsList(new RequestModel(bannerParams)).subscribeOn(Schedulers.io());

            Map<String, Object> dictParams = new HashMap<>();
            dictParams.put("dictKey", "RECOMMENDSITE");
            Observable<BridatixResult<List<TypeModel>>> typeOb = this.apiService.getDictList(new RequestModel(dictParams)).subscribeOn(Schedulers.io());
            // zip waits until all three requests have emitted and then combines them once. If any
            // request fails, or the combiner throws, onError runs instead.
            Observable.zip(bannerOb, newsOb, typeOb, new Function3<BridatixResult<Pager<BannerModel>>, BridatixResult<Pager<NewsModel>>, BridatixResult<List<TypeModel>>, MainPageModel>() {
                @Override
                public MainPageModel apply(BridatixResult<Pager<BannerModel>> bannerModelBridatixResult, BridatixResult<Pager<NewsModel>> newsModelBridatixResult, BridatixResult<List<TypeModel>> typeModelArrayList) throws Exception {
                    MainPageModel pageModel = new MainPageModel();
                    // Status "0" counts as success. A failed or empty section simply leaves its
                    // field unset on the model, while the other sections are still filled. A
                    // success status with null data makes getList() throw, which routes the whole
                    // result to onError.
                    if (bannerModelBridatixResult.getStatus().equals("0")) {
                        if (bannerModelBridatixResult.getData().getList() == null || bannerModelBridatixResult.getData().getList().size() == 0) {

                        } else {
                            pageModel.setBannerModels(bannerModelBridatixResult.getData().getList());
                        }
                    }
                    if (newsModelBridatixResult.getStatus().equals("0")) {
                        if (newsModelBridatixResult.getData().getList() == null || newsModelBridatixResult.getData().getList().size() == 0) {

                        } else {
                            pageModel.setNewModels(newsModelBridatixResult.getData().getList());
                        }
                    }
                    if (typeModelArrayList.getStatus().equals("0")) {
                        if (typeModelArrayList.getData() == null || typeModelArrayList.getData().size() == 0) {
                        } else {
                            pageModel.setTypeModels(typeModelArrayList.getData());
                        }
                    }
                    return pageModel;
                }
            }).compose(RxSchedulers.<MainPageModel>io_mainOB()).subscribeWith(new Observer<MainPageModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MainPageModel pageModel) {
                    if (pageModel != null) {
                        // The repository posts to mainPageLiveData, so getmainPageLiveData must
                        // have been called before the result arrives.
                        mainPageLiveData.postValue(pageModel);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A null value tells observers the combined load failed; partial results from
                    // the other requests are discarded.
                    mainPageLiveData.postValue(null);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public MutableLiveData<MainPageModel> getNewMainPageLiveData() {
        if (newMainPageLiveData == null) {
            newMainPageLiveData = new MutableLiveData<>();
        }
        return newMainPageLiveData;
    }


    /**
     * Same flow as getMainInfo, except that the third request is two recommended classes rather
     * than the dictionary list. The result goes to newMainPageLiveData.
     */
    public void getNewMainInfo(String areaId) {
        try {
            Map<String, Object> bannerParams = new HashMap<>();
            if (areaId.equals("")) {
                bannerParams.put("areaId", "130000");
            } else {
                bannerParams.put("areaId", areaId);
            }
            bannerParams.put("terminal", "1");
            Observable<BridatixResult<Pager<BannerModel>>> bannerOb = apiService.getBannerList(new RequestModel(bannerParams)).subscribeOn(Schedulers.io());

            bannerParams.put("pageNum", 1);
            bannerParams.put("pageSize", 5);
            Observable<BridatixResult<Pager<NewsModel>>> newsOb = apiService.getNewsList(new RequestModel(bannerParams)).subscribeOn(Schedulers.io());

            // A separate map is built for the recommendation request, so its paging (size 2) and
            // recommendSite do not mix with the banner/news map.
            Map<String, Object> recomenOb = new HashMap<>();

            if (areaId.equals("")) {
                recomenOb.put("areaId", "130000");
            } else {
                recomenOb.put("areaId", areaId);
            }
            recomenOb.put("terminal", "1");
            recomenOb.put("pageNum", 1);
            recomenOb.put("pageSize", 2);
            recomenOb.put("recommendSite", "1");
            Observable<BridatixResult<Pager<PublicClassModel>>> recomenOB = apiService.getRecommendListOb(new RequestModel(recomenOb)).subscribeOn(Schedulers.io());
            Observable.zip(bannerOb, newsOb, recomenOB, new Function3<BridatixResult<Pager<BannerModel>>, BridatixResult<Pager<NewsModel>>, BridatixResult<Pager<PublicClassModel>>, MainPageModel>() {
                @Override
                public MainPageModel apply(BridatixResult<Pager<BannerModel>> bannerModelBridatixResult, BridatixResult<Pager<NewsModel>> newsModelBridatixResult, BridatixResult<Pager<PublicClassModel>> typeModelArrayList) throws Exception {
                    MainPageModel pageModel = new MainPageModel();
                    if (bannerModelBridatixResult.getStatus().equals("0")) {
                        if (bannerModelBridatixResult.getData().getList() == null
                                || bannerModelBridatixResult.getData().getList().size() == 0) {

                        } else {
                            pageModel.setBannerModels(bannerModelBridatixResult.getData().getList());
                        }
                    }
                    if (newsModelBridatixResult.getStatus().equals("0")) {
                        if (newsModelBridatixResult.getData().getList() == null
                                || newsModelBridatixResult.getData().getList().size() == 0) {

                        } else {
                            pageModel.setNewModels(newsModelBridatixResult.getData().getList());
                        }
                    }
                    if (typeModelArrayList.getStatus().equals("0")) {
                        // Unlike the banner and news checks, this one also guards against null
                        // data. A successful response with no page leaves publicModels unset
                        // instead of failing the whole zip.
                        if (typeModelArrayList.getData() == null || typeModelArrayList.getData().getList() == null
                                || typeModelArrayList.getData().getList().size() == 0) {
                        } else {
                            pageModel.setPublicModels(typeModelArrayList.getData().getList());
                        }
                    }

                    return pageModel;
                }
            }).compose(RxSchedulers.<MainPageModel>io_mainOB()).subscribeWith(new Observer<MainPageModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MainPageModel pageModel) {
                    if (pageModel != null) {
                        newMainPageLiveData.postValue(pageModel);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Posts null on any failure of the three requests, just as getMainInfo does
                    // for its LiveData.
                    newMainPageLiveData.postValue(null);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<SmartRes<Pager<PublicClassModel>>> getPublicClassLiveData() {
        if (publicLiveData == null) {
            publicLiveData = new MutableLiveData<>();
        }
        return publicLiveData;
    }

    public void getPublicClass(String areaId, int pageNum, String recommendSite) {
        // A null or empty recommendSite sends no request and leaves publicLiveData unchanged.
        // Otherwise areaId follows the same "130000" fallback, and the caller's page is fetched
        // with size 10.
        if (recommendSite == null || recommendSite.equals("")) {

        } else {
            Map<String, Object> bannerParams = new HashMap<>();
            if (areaId.equals("")) {
                bannerParams.put("areaId", "130000");
            } else {
                bannerParams.put("areaId", areaId);
            }
            bannerParams.put("terminal", "1");
            bannerParams.put("pageNum", pageNum);
            bannerParams.put("pageSize", 10);
            bannerParams.put("recommendSite", recommendSite);
            observeGetNoDialog(apiService.getRecommendList(new RequestModel(bannerParams)), publicLiveData);
        }
    }


    public MutableLiveData<SmartRes<Pager<MyMessageModel>>> getMessageListLiveData() {
        if (messageListLiveData == null) {
            messageListLiveData = new MutableLiveData<>();
        }
        return messageListLiveData;
    }

    public void getMessageList() {
        Map<String, Object> param = new HashMap<>();
        // Always fetches only the first page of 10 messages. There is no parameter for later
        // pages.
        param.put("pageNum", 1);
        param.put("pageSize", 10);
        RequestModel requestModel = new RequestModel(param);
        observeGetNoDialog(apiService.getMessageList(requestModel), messageListLiveData);
    }

    public MutableLiveData<SmartRes<List<ProvinceModel>>> getAreaLiveData() {
        if (areaLiveData == null) {
            areaLiveData = new MutableLiveData<>();
        }
        return areaLiveData;
    }

    public void getAreaList() {
        // The area tree takes no parameters and goes through observeGet rather than the NoDialog
        // variant used by most loaders here.
        observeGet(apiService.getAreaTree(), areaLiveData);
    }


    public MutableLiveData getHeadLiveData() {
        if (updateHead == null) {
            updateHead = new MutableLiveData();
        }
        return updateHead;
    }

    public void updateUserHeadFile(File file) {
        // Uploads the file under "USER". When the upload succeeds, its FileUpdataModel is passed
        // to updateUserHead, so updateHead may receive values from both steps.
        FileUpdataUtil.updataFile("USER", file, false, updateHead, fileUpdataModel -> {
            updateUserHead(fileUpdataModel);
        });
    }

    public void updateUserHead(FileUpdataModel litterTitle) {
        Map<String, Object> params = new HashMap<>();
        params.put("picPath", litterTitle.getFileKey());
        // The cached "login" object must exist, or setPicPath throws. The server is sent the file
        // key, while the local cache stores the file URL. The cache is written before the server
        // replies, so it changes even if the update request later fails.
        LoginModel loginModel = (LoginModel) SpUtil.getObj("login");
        loginModel.setPicPath(litterTitle.getFileURL());
        SpUtil.setObj("login", loginModel);
        observeGet(apiService.updateUserHead(new RequestModel(params)), updateHead);
    }

    public MutableLiveData<SmartRes<List<ApplyModel>>> getapplyLiveData() {
        if (applyLiveData == null) {
            applyLiveData = new MutableLiveData<>();
        }
        return applyLiveData;
    }

    public void getApplyData() {
        Map<String, Object> params = new HashMap<>();
        // Requests the application list with appType 1 and posts the result into applyLiveData,
        // which must already exist through getapplyLiveData.
        params.put("appType", 1);
        observeGet(apiService.applicationList(new RequestModel(params)), applyLiveData);

    }
}

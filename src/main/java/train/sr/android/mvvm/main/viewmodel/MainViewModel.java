/*
 * Holds the state behind the main screen's tabs and pages, and forwards each load request to
 * MainRepository, whose LiveData objects the screen observes for results. The cached login model
 * drives per-user tab ordering. setTypeModelList saves the type list under the user id and moves
 * the most-selected type to the front, and setCurrentSeletTab raises that type's stored count.
 * Page counters for course details and public classes live here and are reset or advanced before
 * each request.
 */
package train.sr.android.mvvm.main.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import train.sr.android.R;
import train.sr.android.mvvm.main.model.ApplyModel;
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

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class MainViewModel extends AbsViewModel<MainRepository> {
    public MainViewModel(Application application) {
        super(application);
    }

    public boolean hasNextPage = false;
    public boolean showSucces = false;

    public boolean firstInCourse = true;

    public boolean clickRefresh = false;

    public int mainTopHeight = 0;
    /**
     * Area id sent with getMainPage, getNewMainPage and getPublicClass, so changing it changes
     * which area those requests ask for.
     */
    public String aredId = "130000";
    public String cityName = "河北";
    /**
     * Dict code of the type on the selected tab. setTypeModelList sets it to the first type, and
     * setCurrentSeletTab uses it to find which stored count to raise.
     */
    public String dictCode;

    public int currentSeletTab = 0;
    /**
     * Records the tab, then adds one to the stored count of the entry whose dict code equals the
     * dictCode field at the time of the call, and saves the whole list back under the user id key.
     * The entry is found by that field, not by the tab index. Nothing is counted when no user is
     * cached or no list is stored.
     */
    public void setCurrentSeletTab(int currentSeletTab) {
        this.currentSeletTab = currentSeletTab;
        if(loginModel != null) {
            List<TypeModel> preData = (List<TypeModel>) SpUtil.getObj(loginModel.getUserId() + "");
            if(preData != null) {
                for(TypeModel typeModel : preData) {
                    if(typeModel.getDictCode().equals(dictCode)) {
                        typeModel.setCount(typeModel.getCount() + 1);
                        SpUtil.setObj(loginModel.getUserId() + "", (Serializable)preData);
                        break;
                    }
                }
            }
        }
    }

    private int pageNum = 1;

    private List<CourseDetailModel> courseDetailData;

    public List<CourseDetailModel> getCourseDetailData() {
        if(courseDetailData == null) {
            courseDetailData = new ArrayList<>();
        }
        return courseDetailData;
    }

    private List<CourseLaterModel> courseLaterData;
    /**
     * Returns the lazily created list after emptying it, so every call hands back an empty list
     * for the caller to fill.
     */
    public List<CourseLaterModel> getCourseLaterlData() {
        if(courseLaterData == null) {
            courseLaterData = new ArrayList<>();
        }
        courseLaterData.clear();
        return courseLaterData;
    }

    private LoginModel loginModel;
    public MutableLiveData<LoginModel> loginData = new MutableLiveData<>();

    /**
     * Reads the login under the "login" key only once. Later calls return the cached value until
     * updataLoginModel or setLoginData replace it.
     */
    public LoginModel getLoginModel() {
        if(loginModel == null) {
            loginModel = (LoginModel) SpUtil.getObj("login");
        }
        return loginModel;
    }

    /**
     * Rereads the stored login and posts it, so observers of loginData see changes saved
     * elsewhere. postValue allows this to run off the main thread.
     */
    public void updataLoginModel() {
        loginModel = (LoginModel) SpUtil.getObj("login");
        loginData.postValue(loginModel);
    }


    public void setLoginData(LoginModel model) {
        loginModel = model;
        loginData.postValue(loginModel);
    }

    /**
     * Valid positions are 0 to 3, and any other value throws ArrayIndexOutOfBoundsException.
     * getTabString follows the same rule.
     */
    public int getTabImg(int position) {
        int[] indexs = new int[]{R.drawable.tab_ic_home, R.drawable.tab_ic_course, R.drawable.tab_ic_course,
        R.drawable.tab_ic_mine};
        return indexs[position];
    }

    public String getTabString(int position) {
        String [] indexs = new String[]{"首页", "课程", "应用", "我的"};
        return indexs[position];
    }

    public List<NewsModel> newsModelList;

    public MutableLiveData<SmartRes<List<ClassModel>>> getClassList() {
        return mRepository.getClassLiveData();
    }
    public void getClassData() {
        mRepository.getClassData();
    }

    public MutableLiveData<SmartRes<Pager<CourseDetailModel>>> getClassDetailData() {
        return mRepository.getClassDetailLiveData();
    }
    /**
     * A value of true asks for the next page, and false starts again at page 1. Example: calls
     * with false and then true request pages 1 and 2. classModel is sent with the page, so
     * setClassModel must run first.
     */
    public void getClassDetail(boolean more) {
        if(more) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mRepository.getClassDetail(classModel, pageNum);
    }

    public MutableLiveData<SmartRes<Pager<CourseLaterModel>>> getClassLaterData() {
        return mRepository.getClassLaterLiveData();
    }
    public void getClassLater() {
        mRepository.getClassLater(classModel);
    }
    public MutableLiveData<SmartRes<SumLessonModel>> getLessonData() {
        return mRepository.getlessonLiveData();
    }
    public void getLesson() {
        mRepository.getLesson(classModel);
    }
    private ClassModel classModel;
    public void setClassModel(ClassModel classModel) {
        this.classModel = classModel;
    }

    public MutableLiveData<MainPageModel> getMainPageData() {
        return mRepository.getmainPageLiveData();
    }

    /**
     * Copies typeList into typeModelList. For a cached user, it also reorders the list by stored
     * selection counts. If no list is stored, or the stored list differs in size, typeList itself
     * is saved and the order stays as given. Example: stored counts A=0, B=3, C=1 pick B, so A,B,C
     * becomes B,A,C.
     */
    public List<TypeModel> setTypeModelList(List<TypeModel> typeList) {
        typeModelList.clear();
        typeModelList.addAll(typeList);
        // Reads the loginModel field rather than calling getLoginModel, so no counts are read or
        // saved until a login has been loaded.
        if(loginModel != null) {
            List<TypeModel> preData = (List<TypeModel>) SpUtil.getObj(loginModel.getUserId() + "");
            if(preData == null || preData.size() == 0 || preData.size() != typeList.size()) {
                SpUtil.setObj(loginModel.getUserId() + "", (Serializable)typeList);
            } else {
                // count starts at 0 and only a strictly larger count replaces it. All-zero counts
                // therefore leave data empty and move nothing, and on a tie the earlier stored
                // entry wins.
                int count = 0;
                String data = "";
                for(TypeModel typeModel : preData) {
                    if(typeModel.getCount() > count) {
                        count = typeModel.getCount();
                        data = typeModel.getDictCode();
                    }
                }
                if(!data.equals("")) {
                    for(int i=0; i<typeModelList.size(); i++) {
                        TypeModel typeModel = typeModelList.get(i);
                        if(typeModel.getDictCode().equals(data)) {
                            typeModelList.remove(i);
                            typeModelList.add(0, typeModel);
                            break;
                        }
                    }
                }
            }
        }
        currentSeletTab = 0;
        // Taken from the reordered list, so it matches tab 0. An empty typeList throws here.
        dictCode = typeModelList.get(0).getDictCode();
        return typeModelList;
    }

    public boolean firstInMain = true;
    public List<TypeModel> typeModelList = new ArrayList<>();

    /**
     * Restarting the main page also restarts public-class paging, so the next getPublicClass(true)
     * asks for page 2.
     */
    public void getMainPage() {
        publicPageNum = 1;
        mRepository.getMainInfo(aredId);
    }

    public void getNewMainPage() {
        mRepository.getNewMainInfo(aredId);
    }

    public MutableLiveData<MainPageModel> getNewMainPageData() {
        return mRepository.getNewMainPageLiveData();
    }


    public MutableLiveData<SmartRes<Pager<PublicClassModel>>> getMainPublicClassData() {
        return mRepository.getPublicClassLiveData();
    }

    public List<PublicClassModel> publicData = new ArrayList<>();

    private int publicPageNum  = 1;
    public void getPublicClass(boolean more, String recommendSite) {
        if(more) {
            publicPageNum++;
        } else {
            publicPageNum = 1;
        }
        mRepository.getPublicClass(aredId, publicPageNum, recommendSite);
    }

    public MutableLiveData<SmartRes<Pager<MyMessageModel>>> getMessageListLiveData() {
        return mRepository.getMessageListLiveData();
    }
    public void getMessageList() {
        mRepository.getMessageList();
    }
    public List<MyMessageModel> messageModelList;
    public List<NewsModel> newNewsModelList = new ArrayList<>();
    public void setNewNewsModelList(List<NewsModel> newNewsModelList) {
        this.newNewsModelList = newNewsModelList;
    }
    public void setMessageModelList(List<MyMessageModel> messageModelList) {
        this.messageModelList = messageModelList;
    }
    public void setNewsModelList(List<NewsModel> newsModelList) {
        this.newsModelList = newsModelList;
    }

    public List<ProvinceModel> areaData1 = new ArrayList<>();
    public List<List<ProvinceModel>> areaData2 = new ArrayList<>();

    public MutableLiveData<SmartRes<List<ProvinceModel>>> getAreaLiveData() {
        return mRepository.getAreaLiveData();
    }

    public void getAreaList() {
        mRepository.getAreaList();
    }

    /**
     * Appends each province to areaData1 and its children list to areaData2 at the same index, so
     * areaData2.get(i) holds the children of areaData1.get(i). Repeated calls append again rather
     * than replace. A null list throws at addAll, the exception is printed, and both lists are
     * left unchanged.
     */
    public void setAreaData(List<ProvinceModel> data) {
        try {
            areaData1.addAll(data);
            for(int i=0; i<data.size(); i++) {
                List<ProvinceModel> provinceModels = data.get(i).getChildren();
                areaData2.add(provinceModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<SmartRes> getHeadLiveData() {
        return mRepository.getHeadLiveData();
    }

    /**
     * Uploads a compressed copy of the picked image, and the result arrives on getHeadLiveData. If
     * creating or compressing the file throws, the trace is printed and no upload call is made.
     */
    public void updateUserHeadFile(String fileStr) {
        try {
            File file = new File(fileStr);
            File compress = CompressHelper.getDefault(getApplication()).compressToFile(file);
            mRepository.updateUserHeadFile(compress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ApplyModel> applyModels = new ArrayList<>();

    /**
     * Clears and refills the existing list instead of replacing it, so references to this list
     * that are held elsewhere see the new items.
     */
    public void setApplyModels(List<ApplyModel> applyModels) {
        this.applyModels.clear();
        this.applyModels.addAll(applyModels);
    }

    public MutableLiveData<SmartRes<List<ApplyModel>>> getapplyLiveData() {
        return mRepository.getapplyLiveData();
    }
    public void getApplyData() {
        mRepository.getApplyData();
    }
}

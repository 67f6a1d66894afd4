/*
 * Backs a list screen of recommended classes. It loads the recommend-site dictionary for the tabs,
 * keeps the chosen tab and the loaded items, and pages through the classes of one site via
 * PublicListRepository.
 */
package train.sr.android.mvvm.main.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.TypeModel;

public class PublicListViewModel extends AbsViewModel<PublicListRepository> {
    public PublicListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<List<TypeModel>>> getDictLiveData() {
        return mRepository.getDictLiveData();
    }

    public void getDictList() {
        mRepository.getDictList("RECOMMENDSITE");
    }

    public int currentSeletTab = 0;
    public String dictCode;

    public List<TypeModel> typeModelList = new ArrayList<>();

    /**
     * Refills the same list instance instead of replacing it, so existing references to
     * typeModelList stay current.
     */
    public void setTypeModelList(List<TypeModel> typeModelList) {
        this.typeModelList.clear();
        this.typeModelList.addAll(typeModelList);
    }

    public MutableLiveData<SmartRes<Pager<PublicClassModel>>> getMainPublicClassData() {
        return mRepository.getPublicClassLiveData();
    }

    public List<PublicClassModel> publicData = new ArrayList<>();

    private int publicPageNum  = 1;
    /**
     * A value of true requests the next page, and false restarts at page 1. aredId starts as null
     * and the repository calls equals on it, so it must be set before the first call.
     */
    public void getPublicClass(boolean more, String recommendSite) {
        if(more) {
            publicPageNum++;
        } else {
            publicPageNum = 1;
        }
        mRepository.getPublicClass(aredId, publicPageNum, recommendSite);
    }

    public String aredId;

}

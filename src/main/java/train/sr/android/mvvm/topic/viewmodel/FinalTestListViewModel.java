/*
 * Forwards the final test list request and its LiveData to the repository. It also keeps
 * finalTestList as a copy of the last list given to setFinalTestList.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.topic.model.FinalTestModel;

public class FinalTestListViewModel extends AbsViewModel<FinalTestListRepository> {
    public List<FinalTestModel> finalTestList = new ArrayList<>();

    public FinalTestListViewModel(Application application) {
        super(application);
    }

    /**
     * Get this before calling getFinalTestList, since the repository creates its LiveData only in
     * this getter.
     */
    public MutableLiveData<SmartRes<List<FinalTestModel>>> getFinalTestListLiveData() {
        return mRepository.getFinalTestListLiveData();
    }

    public void getFinalTestList() {
        mRepository.getFinalTestList();
    }

    /**
     * Clears and refills in place instead of reassigning, so anyone holding finalTestList keeps
     * the same list object. A null argument throws at addAll.
     */
    public void setFinalTestList(List<FinalTestModel> list){
        finalTestList.clear();
        finalTestList.addAll(list);
    }
}

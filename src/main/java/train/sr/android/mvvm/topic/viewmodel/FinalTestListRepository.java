/*
 * Holds a LiveData for the user's final test papers, made on first request, and sends the query's
 * result into it when getFinalTestList runs.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.List;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.FinalTestModel;

public class FinalTestListRepository extends AbsRepository<ApiService> {

    private MutableLiveData<SmartRes<List<FinalTestModel>>> finalTestListLiveData;

    /**
     * Call this before getFinalTestList. That method reads the field directly, so until this
     * getter has run it passes null to observeGet.
     */
    public MutableLiveData<SmartRes<List<FinalTestModel>>> getFinalTestListLiveData() {
        if (finalTestListLiveData == null) {
            finalTestListLiveData = new MutableLiveData<>();
        }
        return finalTestListLiveData;
    }

    public void getFinalTestList() {
        observeGet(apiService.queryUserFinalPaper(), finalTestListLiveData);
    }
}

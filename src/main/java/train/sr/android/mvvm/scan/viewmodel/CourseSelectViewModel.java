/*
 * Passes the class-submission request and its result stream straight through to
 * CourseSelectRepository. Call getEnteredData before doEntered, since that call creates the
 * LiveData the repository writes into.
 */
package train.sr.android.mvvm.scan.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.List;

import train.sr.android.mvvm.scan.model.QrClassModel;

public class CourseSelectViewModel extends AbsViewModel<CourseSelectRepository> {
    public CourseSelectViewModel(Application application) {
        super(application);
    }
    public MutableLiveData<SmartRes> getEnteredData(){
        return mRepository.getEnteredLiveData();
    }
    public void doEntered(List<QrClassModel> list){
        mRepository.doEntered(list);
    }
}

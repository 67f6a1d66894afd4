/*
 * Submits a list of selected classes under the key "eduProjectUsers" and publishes the server's
 * response through a lazily created LiveData.
 */
package train.sr.android.mvvm.scan.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.scan.model.QrClassModel;

public class CourseSelectRepository extends AbsRepository<ApiService> {
    private MutableLiveData<SmartRes> enteredLiveData;
    public MutableLiveData<SmartRes> getEnteredLiveData(){
        if (enteredLiveData==null){
            enteredLiveData = new MutableLiveData<>();
        }
        return enteredLiveData;
    }
    public void doEntered(List<QrClassModel> list){
        Map<String, Object> map = new HashMap<>();
        map.put("eduProjectUsers",list);
        RequestModel model = new RequestModel(map);
        // The field is passed directly, not through the getter, so it is null unless
        // getEnteredLiveData has already run.
        observeGet(apiService.doEntered(model),enteredLiveData);
    }
}

/*
 * Handles two requests for the scan flow. One sends scanned content to the server and publishes a
 * QrCodeModel result; the other submits selected classes under "eduProjectUsers". Each result goes
 * to its own LiveData, created lazily by its getter. Each request method reads the field directly,
 * so the matching getter must be called before the request.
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
import train.sr.android.mvvm.scan.model.QrCodeModel;

public class ScanRepository extends AbsRepository<ApiService> {
    private MutableLiveData<SmartRes<QrCodeModel>> getQrLiveData;
    public MutableLiveData<SmartRes<QrCodeModel>> getQrLiveData(){
        if (getQrLiveData==null){
            getQrLiveData = new MutableLiveData<>();
        }
        return getQrLiveData;
    }
    public void getQrCode(String json){
        Map<String, String> map = new HashMap<>();
        // The raw scanned string is sent in a plain map under "json", not wrapped in a
        // RequestModel like doEntered's body.
        map.put("json",json);
        // getQrLiveData is the field here, so it is null unless the getter has already run.
        observeGet(apiService.getQrCode(map),getQrLiveData);
    }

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
        // As with the QR request, this is null unless getEnteredLiveData was called first.
        observeGet(apiService.doEntered(model),enteredLiveData);
    }
}

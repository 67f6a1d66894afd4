/*
 * Passes QR lookups and class submissions straight through to ScanRepository. For each pair, fetch
 * the LiveData first, since that call creates the object the repository posts into.
 */
package train.sr.android.mvvm.scan.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.List;

import train.sr.android.mvvm.scan.model.QrClassModel;
import train.sr.android.mvvm.scan.model.QrCodeModel;

public class ScanViewModel extends AbsViewModel<ScanRepository> {
    public ScanViewModel(Application application) {
        super(application);
    }
    public MutableLiveData<SmartRes<QrCodeModel>> getQrLiveData(){
        return mRepository.getQrLiveData();
    }
    public void getQrCode(String json){
        mRepository.getQrCode(json);
    }

    public MutableLiveData<SmartRes> getEnteredData(){
        return mRepository.getEnteredLiveData();
    }
    public void doEntered(List<QrClassModel> list){
        mRepository.doEntered(list);
    }
}

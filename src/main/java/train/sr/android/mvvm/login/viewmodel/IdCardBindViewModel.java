/*
 * Compresses a photo taken from a file path and hands it to IdCardBindRepository for upload and
 * OCR. It also forwards name and card-number verification. Results are observed through the
 * repository's live data.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import train.sr.android.mvvm.login.model.OcrModel;

public class IdCardBindViewModel extends AbsViewModel<IdCardBindRepository> {
    public IdCardBindViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<OcrModel>> getOcrData() {
        return this.mRepository.getOcrData();
    }

    /**
     * The file at path is compressed with the default CompressHelper before upload. If compressing
     * or uploading throws, the exception is printed and swallowed, and ocrLiveData gets no value
     * for that attempt.
     */
    public void getOcr(String path, String fileType) {
        try {
            this.mRepository.updataPhoto(CompressHelper.getDefault(getApplication()).compressToFile(new File(path)), fileType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<SmartRes> getVerificationData() {
        return this.mRepository.getVerificationData();
    }

    public void getVerification(String userName, String idCard) {
        this.mRepository.getVerification(userName, idCard);
    }
}

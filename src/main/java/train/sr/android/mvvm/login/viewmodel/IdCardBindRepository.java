/*
 * Handles identity-card binding. An uploaded photo is sent for OCR, and a name and card number are
 * sent for verification. The OCR path chains the upload to getOcr through the callback and gives
 * both steps the same ocrLiveData. Verification has its own live data. Each getter creates its
 * live data on first call and should run before the matching request.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.model.OcrModel;
import train.sr.android.util.FileUpdataUtil;

public class IdCardBindRepository extends AbsRepository<ApiService> {
    /**
     * Typed to carry an OcrModel payload. It is also passed to the upload step.
     */
    private MutableLiveData<SmartRes<OcrModel>> ocrLiveData;
    private MutableLiveData<SmartRes> verificationLiveData;

    public MutableLiveData getOcrData() {
        if (this.ocrLiveData == null) {
            this.ocrLiveData = new MutableLiveData<>();
        }
        return this.ocrLiveData;
    }

    // Uploads the photo first, then runs OCR on the uploaded image URL.
    public void updataPhoto(File file, String fileType) {
        // Unlike the face flows, this has no null check on file. The callback uses the uploaded
        // file's URL, not its key.
        FileUpdataUtil.updataFile("USER", file, false, this.ocrLiveData, model -> getOcr(model.getFileURL(), fileType));
    }

    /**
     * Can be called directly with an image URL that is already hosted, which skips the upload.
     */
    public void getOcr(String imageUrl, String fileType) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageURL", imageUrl);
        params.put("fileType", fileType);
        observeGet(this.apiService.oceIdCard(new RequestModel(params)), this.ocrLiveData);
    }

    public MutableLiveData getVerificationData() {
        if (this.verificationLiveData == null) {
            this.verificationLiveData = new MutableLiveData<>();
        }
        return this.verificationLiveData;
    }

    /**
     * The request key is "idcard" in lowercase. It must match the key that doVerification expects,
     * as the code sends it.
     */
    public void getVerification(String userName, String idCard) {
        Map<String, Object> params = new HashMap<>();
        params.put("idcard", idCard);
        params.put("userName", userName);
        observeGet(this.apiService.doVerification(new RequestModel(params)), this.verificationLiveData);
    }
}

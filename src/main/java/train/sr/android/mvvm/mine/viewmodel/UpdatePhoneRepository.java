/*
 * Requests a verification code for a mobile number and submits a number change with a captcha,
 * each through ApiService with its own MutableLiveData. The request methods pass the fields
 * directly to observeGet, so each holder must first be created by its getter.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;

public class UpdatePhoneRepository extends AbsRepository<ApiService> {
    //更新手机号
    public MutableLiveData<SmartRes> updatePhoneLiveData;

    public MutableLiveData<SmartRes> updatePhoneLiveData() {
        if (updatePhoneLiveData == null) {
            updatePhoneLiveData = new MutableLiveData<>();
        }
        return updatePhoneLiveData;
    }

    public void updateUserMobile(String newMobile, String captcha) {
        Map<String, Object> map = new HashMap<>();
        map.put("newMobile", newMobile);
        map.put("captcha", captcha);
        observeGet(apiService.updateUserMobile(new RequestModel(map)), updatePhoneLiveData);
    }

    //获取验证码
    private MutableLiveData<SmartRes> codeliveData;

    /**
     * Declared with a raw type, so callers receive an untyped holder. It is still the same
     * codeliveData field that getCode fills.
     */
    public MutableLiveData getCodeData() {
        if (codeliveData == null) {
            codeliveData = new MutableLiveData();
        }
        return codeliveData;
    }

    public void getCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        observeGet(apiService.sendCaptcha(new RequestModel(map)), codeliveData);
    }
}

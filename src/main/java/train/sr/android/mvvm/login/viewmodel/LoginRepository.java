/*
 * Sends the two login requests: asking for a captcha for a mobile number, and logging in with that
 * captcha. Each request posts to its own live data, which the getter creates on first call. So
 * getCodeData and getLoginData should be called before getCode and login.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;

import util.fastSP.OuterLoginModel;

public class LoginRepository extends AbsRepository<ApiService> {
    private MutableLiveData<SmartRes> codeliveData;
    /**
     * Carries an OuterLoginModel payload on a successful login.
     */
    private MutableLiveData<SmartRes<OuterLoginModel>> loginliveData;

    public MutableLiveData getCodeData() {
        if (this.codeliveData == null) {
            this.codeliveData = new MutableLiveData<>();
        }
        return this.codeliveData;
    }

    public void getCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        observeGet(((ApiService) this.apiService).sendCaptcha(new RequestModel(params)), this.codeliveData);
    }

    public MutableLiveData getLoginData() {
        if (this.loginliveData == null) {
            this.loginliveData = new MutableLiveData<>();
        }
        return this.loginliveData;
    }

    /**
     * force is boxed and sent along with mobile and captcha as one of three request entries.
     */
    public void login(String mobile, String captcha, boolean force) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("force", Boolean.valueOf(force));
        observeGet(((ApiService) this.apiService).login(new RequestModel(params)), this.loginliveData);
    }
}

/*
 * A thin layer between the login screen and LoginRepository. Every method forwards directly to the
 * repository, with no checks or changes to the arguments.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import util.fastSP.OuterLoginModel;

public class LoginViewModel extends AbsViewModel<LoginRepository> {
    public LoginViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes> getCodeData() {
        return this.mRepository.getCodeData();
    }

    public void getCode(String mobile) {
        this.mRepository.getCode(mobile);
    }

    public MutableLiveData<SmartRes<OuterLoginModel>> getLoginData() {
        return this.mRepository.getLoginData();
    }

    public void login(String mobile, String captcha, boolean force) {
        this.mRepository.login(mobile, captcha, force);
    }
}

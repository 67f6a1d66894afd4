/*
 * Forwards the code-request and mobile-update calls and their holders to UpdatePhoneRepository
 * unchanged.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

public class UpdatePhoneViewModel extends AbsViewModel<UpdatePhoneRepository> {

    public UpdatePhoneViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes> updatePhoneLiveData() {
        return mRepository.updatePhoneLiveData();
    }

    /**
     * The captcha is passed on as given, with no check here.
     */
    public void updateUserMobile(String newMobile, String captcha) {
        mRepository.updateUserMobile(newMobile, captcha);
    }

    /**
     * Narrows the repository's untyped holder to MutableLiveData<SmartRes> through an unchecked
     * conversion.
     */
    public MutableLiveData<SmartRes> getCodeData() {
        return mRepository.getCodeData();
    }

    public void getCode(String mobile) {
        mRepository.getCode(mobile);
    }
}

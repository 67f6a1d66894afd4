/*
 * Passes every profile, profile-update and dictionary call straight through to
 * PersonInformationRepository without changing arguments or results. Screens observe the holders
 * returned by the getter methods, which are the repository's own objects, and then trigger the
 * matching request method. Calling a getter before its request puts the holder in place for the
 * reply.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.List;

import train.sr.android.mvvm.main.model.TypeModel;

import util.fastSP.LoginModel;

public class PersonInformationViewModel extends AbsViewModel<PersonInformationRepository> {
    public PersonInformationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<LoginModel>> getUserInfoLiveData() {
        return mRepository.getUserInfoLiveData();
    }

    public void getUserInfo() {
        mRepository.getUserInfo();
    }

    /**
     * Returns the same holder that updateUserInfo fills, so observe it before calling that method.
     */
    public MutableLiveData<SmartRes> updateUserInfoLiveData() {
        return mRepository.updateUserInfoLiveData();
    }

    public void updateUserInfo(String userName,
                               String educationLevel,
                               String department,
                               String profession,
                               String professionTitle,
                               String userType) {
        // Argument order must match the repository's parameters, since all six are plain strings.
        mRepository.updateUserInfo(userName, educationLevel, department, profession, professionTitle, userType);
    }

    public MutableLiveData<SmartRes<List<TypeModel>>> getEducationLiveData() {
        return mRepository.getEducationLiveData();
    }

    public void getEducationList() {
        mRepository.getEducationList();
    }

    public MutableLiveData<SmartRes<List<TypeModel>>> getUserTypeLiveData() {
        return mRepository.getUserTypeLiveData();
    }

    public void getUserTypeList() {
        mRepository.getUserTypeList();
    }
}

/*
 * Loads the user's profile, sends profile edits, and reads two dictionary lists, education levels
 * and user types, through ApiService. Each request has a public MutableLiveData field with a
 * lazily creating getter. Each request method passes that field straight to observeGet or
 * observeGetNoDialog, so the getter must be called first for replies to reach the holder that
 * observers hold. Both dictionary reads use the same getPersonDict call and differ only in the
 * dictKey value.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.main.model.TypeModel;

import util.fastSP.LoginModel;

public class PersonInformationRepository extends AbsRepository<ApiService> {
    //获取用户基本信息
    public MutableLiveData<SmartRes<LoginModel>> userInfoLiveData;

    public MutableLiveData<SmartRes<LoginModel>> getUserInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    public void getUserInfo() {
        // Sends no parameters. The reply fills userInfoLiveData as a LoginModel result.
        observeGet(apiService.getUserInfo(), userInfoLiveData);
    }

    //编辑用户基本信息
    public MutableLiveData<SmartRes> updateUserInfoLiveData;

    /**
     * This getter is named like its field, unlike the others. It still creates the holder once and
     * returns the same instance.
     */
    public MutableLiveData<SmartRes> updateUserInfoLiveData() {
        if (updateUserInfoLiveData == null) {
            updateUserInfoLiveData = new MutableLiveData<>();
        }
        return updateUserInfoLiveData;
    }

    public void updateUserInfo(String userName,
                               String educationLevel,
                               String department,
                               String profession,
                               String professionTitle,
                               String userType) {
        // All six values go in under fixed keys exactly as the caller gives them, including nulls.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("educationLevel", educationLevel);
        map.put("department", department);
        map.put("profession", profession);
        map.put("professionTitle", professionTitle);
        map.put("userType", userType);
        observeGet(apiService.updateUserInfo(new RequestModel<Map<String, Object>>(map)), updateUserInfoLiveData);
    }

    //获取教育水平
    public MutableLiveData<SmartRes<List<TypeModel>>> educationLiveData;

    public MutableLiveData<SmartRes<List<TypeModel>>> getEducationLiveData() {
        if (educationLiveData == null) {
            educationLiveData = new MutableLiveData<>();
        }
        return educationLiveData;
    }

    public void getEducationList() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictKey", "EDUCATION");
        // Uses observeGetNoDialog, unlike the profile calls above.
        observeGetNoDialog(apiService.getPersonDict(new RequestModel<>(map)), educationLiveData);
    }

    //获取用户类型
    public MutableLiveData<SmartRes<List<TypeModel>>> userTypeLiveData;

    public MutableLiveData<SmartRes<List<TypeModel>>> getUserTypeLiveData() {
        if (userTypeLiveData == null) {
            userTypeLiveData = new MutableLiveData<>();
        }
        return userTypeLiveData;
    }

    public void getUserTypeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictKey", "USERTYPE");
        // Same endpoint as the education list, with the USERTYPE key selecting the other
        // dictionary.
        observeGetNoDialog(apiService.getPersonDict(new RequestModel<>(map)), userTypeLiveData);
    }

}

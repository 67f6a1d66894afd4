/*
 * Shows the signed-in user's profile and saves edits to it. dataObserver registers every observer
 * and then calls getUserInfo. The profile result fills the fields and the stored education and
 * user type codes, then requests both dictionary lists, whose results cache the options and label
 * each stored code. Tapping the education or user type row opens a picker from the cache, or
 * refetches with a pending bit in type when the cache is empty. Saving sends the fields and both
 * codes through updateUserInfo, and a phone change made on UpdatePhoneActivity comes back on the
 * "update_user_phone" event.
 */
package train.sr.android.mvvm.mine.page;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityPersonInformationBinding;
import train.sr.android.mvvm.main.model.TypeModel;
import train.sr.android.mvvm.mine.viewmodel.PersonInformationViewModel;
import train.sr.android.util.PopupUtil;
import util.fastSP.LoginModel;

public class PersonInformationActivity extends AbsLifecycleActivity<PersonInformationViewModel, ActivityPersonInformationBinding> {
    List<TypeModel> educationList = new ArrayList<>();
    /**
     * Education dictionary code sent on save: set first from the profile, then replaced by any
     * picker choice, and still null if neither set it.
     */
    String educationCode;
    List<TypeModel> userTypeList = new ArrayList<>();
    String userTypeCode;
    private String workTypeCode;

    /**
     * Pending picker bits for the two list observers: 1 for education, 2 for user type. Every
     * result fills the cached list and labels the current code. When its bit is set, the bit is
     * cleared and the result also opens the picker.
     */
    int type = 0;

    @Override
    protected void initView() {
        // The name is read-only, so the save sends the value loaded from the profile.
        mBinding.etName.setEnabled(false);
        mBinding.btnKeep.setOnClickListener(view -> {
            // Only an empty name is rejected; the other text fields and the two codes go through
            // as they stand, including null codes.
            if(getText(mBinding.etName).equals("")){
                showToast("姓名不能空");
            }else{
                mModel.updateUserInfo(getText(mBinding.etName),educationCode,getText(mBinding.etDepartment),getText(mBinding.etSubject),getText(mBinding.etProfession),userTypeCode);
            }
        });


        mBinding.rlToChangePhone.setOnClickListener(view -> {
           startActivity(new Intent(PersonInformationActivity.this,UpdatePhoneActivity.class));
        });
        mBinding.rlEducation.setOnClickListener(view -> {
            // An empty cache means the first load returned nothing. Fetch again with its bit set in
            // type so the result opens the picker itself.
            if (educationList.size() != 0) {
                // The picker callback sets both the label and the code, so the next save sends the
                // chosen entry.
                PopupUtil.showPicker(educationList, "学历选择", PersonInformationActivity.this, model -> {
                    mBinding.tvEducation.setText(model.getDictValue());
                    educationCode = model.getDictCode();
                });
            }else {
                type |= 1;
                mModel.getEducationList();
            }
        });
        mBinding.rlUserType.setOnClickListener(view -> {
            if (userTypeList.size() != 0) {
                PopupUtil.showPicker(userTypeList, "人员类型选择", PersonInformationActivity.this, model -> {
                    mBinding.tvUserType.setText(model.getDictValue());
                    userTypeCode = model.getDictCode();
                });
            }else {
                type |= 2;
                mModel.getUserTypeList();
            }
        });
    }

    @Override
    protected void dataObserver() {
        LiveEventBus.get("update_user_phone").observe(this, value ->
                mBinding.tvPhone.setText((String) value)
        );
        // Only success is handled here: the saved name is posted on "update_user_name" for
        // listening screens before finish closes this one.
        mModel.updateUserInfoLiveData().observe(this,res -> res.handler(new BaseResChange(){
            @Override
            public void onSuccess(Object o) {
                LiveEventBus.get("update_user_name").post(getText(mBinding.etName));
                showToast("保存成功");
                finish();
            }
        }));
        mModel.getUserInfoLiveData().observe(this,res -> res.handler(new BaseResChange<LoginModel>(){
            @Override
            public void onSuccess(LoginModel s) {
                // The codes are stored before the lists are requested, so the label lookup in each
                // list observer can match them.
                if(s!=null){
                   try{
                       educationCode = s.getEducationLevel();
                       userTypeCode = s.getUserType();
                       mBinding.etName.setText(s.getUserName());
                       mBinding.tvPhone.setText(s.getMobile());
                       mBinding.tvIdCard.setText(s.getIdcard());
                       mBinding.tvCompany.setText(s.getCompName());
                       mBinding.etDepartment.setText(s.getDepartment());
                       mBinding.etSubject.setText(s.getProfession());
                       mBinding.etProfession.setText(s.getProfessionTitle());
                       // These two lists are requested here so that their results fill the
                       // caches and label the stored codes.
                       mModel.getEducationList();
                       mModel.getUserTypeList();
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
            }
        }));
        mModel.getEducationLiveData().observe(this,res -> res.handler(new BaseResChange<List<TypeModel>>(){
            @Override
            public void onSuccess(List<TypeModel> typeModels) {
                // A null or empty result leaves the cache and labels unchanged and keeps the
                // pending bit set, so the next non-empty result opens the picker.
                if(typeModels!=null&&typeModels.size()!=0){
                   // Clearing first makes a second fetch replace the cache rather than append
                   // duplicates.
                   educationList.clear();
                   educationList.addAll(typeModels);
                       for (TypeModel model:typeModels){
                           // A null educationCode matches no entry, so the label stays as it was.
                           if(model.getDictCode().equals(educationCode)){
                               mBinding.tvEducation.setText(model.getDictValue());
                               break;
                           }
                       }
                   // Example: with both rows tapped on empty caches type is 3; this result makes
                   // it 3 & ~1 = 2, so the user type picker is still pending.
                   if((type & 1)!=0){
                       type &= ~1;
                       PopupUtil.showPicker(typeModels, "学历选择", PersonInformationActivity.this, model -> {
                           mBinding.tvEducation.setText(model.getDictValue());
                            educationCode = model.getDictCode();
                       });
                   }
                }
            }

            @Override
            public void onFailure(String code, String message, String detail) {
                showToast(message);
            }
        }));
        // Mirrors the education observer, using bit 2 of type and the user type list and code.
        mModel.getUserTypeLiveData().observe(this,res -> res.handler(new BaseResChange<List<TypeModel>>(){
            @Override
            public void onSuccess(List<TypeModel> typeModels) {
                if(typeModels!=null&&typeModels.size()!=0){
                    userTypeList.clear();
                    userTypeList.addAll(typeModels);
                        for (TypeModel model:typeModels){
                            if(model.getDictCode().equals(userTypeCode)){
                                mBinding.tvUserType.setText(model.getDictValue());
                                break;
                            }
                        }
                    if((type & 2)!=0){
                        type &= ~2;
                        PopupUtil.showPicker(typeModels, "人员类型选择", PersonInformationActivity.this, model -> {
                            mBinding.tvUserType.setText(model.getDictValue());
                            userTypeCode = model.getDictCode();
                        });
                    }
                }
            }

            @Override
            public void onFailure(String code, String message, String detail) {
                showToast(message);
            }
        }));
        // Called after every observer is registered, so no result is delivered to a missing
        // observer.
        mModel.getUserInfo();
    }
    @Override
    protected String getTilteText() {
        return "个人信息";
    }
}

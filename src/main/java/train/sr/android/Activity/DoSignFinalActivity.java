/*
 * Runs the final step of signing up for the entry whose id arrives in the "signId" intent extra,
 * prefilling name, ID card and phone from the cached "user" object. Startup posts the industry
 * query, and its response selects the first industry and posts the work-type query, so the two
 * lists always load in that order. The industry and work-type views open pickers. Changing the
 * industry clears the work-type state and queries it again. The sign button validates the
 * selections and fields before posting the registration, and a successful reply opens
 * DoSignFinishActivity and closes this screen.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.IndustryModel;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.ResponseIndustryModel;
import train.sr.android.Model.ResponseWorkTypeModel;
import train.sr.android.Model.UserModel;
import train.sr.android.Model.WorkTypeModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import train.sr.android.Utils.ToastUtils;
import train.sr.android.View.SingleOptionsPicker;

/**
 * 开始报名
 */
public class DoSignFinalActivity extends TrainCommonActivity implements View.OnClickListener {
    /**
     * Read from the intent, -1 when the extra is absent, and sent unchanged in every request this
     * screen makes.
     */
    int signId;
    UserModel userModel;
    @BindView(R.id.activity_do_sign_final_industryTextView)
    TextView mIndustryTextView;
    /**
     * Key of the chosen industry; empty or null means nothing is chosen, which blocks signing.
     */
    String mSelectIndustryCode;
    @BindView(R.id.activity_do_sign_final_workTypeTextView)
    TextView mWorkTypeTextView;
    /**
     * Key of the chosen work type; reset to empty whenever the industry changes, so signing waits
     * for the new work-type list.
     */
    String mSelectWorkTypeCode;

    @BindView(R.id.activity_do_sign_final_nameEditText)
    EditText mNameEditText;
    @BindView(R.id.activity_do_sign_final_idcardEditText)
    TextView mIdCardEditText;
    @BindView(R.id.activity_do_sign_final_phoneEditText)
    EditText mPhoneEditText;

    @BindView(R.id.activity_sign_info_final_signButton)
    TextView mDoSignTextView;

    /**
     * Both lists stay null until their responses arrive; the pickers only open when the matching
     * list is non-empty.
     */
    List<IndustryModel> industryModels;
    List<WorkTypeModel> workTypeModels;

    @Override
    public int initView(@Nullable Bundle state) {
        return R.layout.activity_do_sign_final;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    private void init() {
        // Without the extra, -1 is used and still posted to the server.
        signId = getIntent().getIntExtra("signId", -1);
        // When no user is cached the form fields stay blank, and doSign later receives a null
        // userId.
        userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
        if (userModel != null) {
            mNameEditText.setText(userModel.getUserName());
            // Moves the cursor to the end of the prefilled name.
            mNameEditText.setSelection(userModel.getUserName().length());
            mIdCardEditText.setText(userModel.getIdcard());
            mPhoneEditText.setText(userModel.getMobile());
        }
        mIndustryTextView.setOnClickListener(this);
        mWorkTypeTextView.setOnClickListener(this);
        mDoSignTextView.setOnClickListener(this);

        // Starts the load chain; work types are requested from the industry response, not from
        // here.
        querySignIndustryList(signId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_do_sign_final_industryTextView:
                // The list may still be loading or may have come back empty, so a prompt dialog
                // replaces the picker in that case.
                if (industryModels != null && industryModels.size() > 0) {
                    openIndustryPicker(this, industryModels, mIndustryTextView);
                } else {
                    Utils.showPromptDialog(mPromptmDialog, DoSignFinalActivity.this, "未查询到报名科目", "确定");
                }
                break;
            case R.id.activity_do_sign_final_workTypeTextView:
                if (workTypeModels != null && workTypeModels.size() > 0) {
                    openWoekTypePicker(this, workTypeModels, mWorkTypeTextView);
                } else {
                    Utils.showPromptDialog(mPromptmDialog, DoSignFinalActivity.this, "未查询到工种类型", "确定");
                }

                break;
            case R.id.activity_sign_info_final_signButton:
                // Checks run in a fixed order and the first failure shows a toast and returns, so
                // doSign runs only when every check passes.
                if (TextUtils.isEmpty(mSelectIndustryCode)) {
                    ToastUtils.showInCenter(DoSignFinalActivity.this, "请选择报名科目！");
                    return;
                }
                if (TextUtils.isEmpty(mSelectWorkTypeCode)) {
                    ToastUtils.showInCenter(DoSignFinalActivity.this, "请选择工种类型！");
                    return;
                }
                if (TextUtils.isEmpty(mNameEditText.getText().toString().trim())) {
                    ToastUtils.showInCenter(DoSignFinalActivity.this, "请输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardEditText.getText().toString().trim())) {
                    ToastUtils.showInCenter(DoSignFinalActivity.this, "请输入身份证号！");
                    return;
                }
                // The phone must pass Utils.isPhoneNumber, not just be non-empty.
                if (!Utils.isPhoneNumber(mPhoneEditText.getText().toString().trim())) {
                    ToastUtils.showInCenter(DoSignFinalActivity.this, "请输入正确的手机号！");
                    return;
                }

                doSign(signId, mSelectIndustryCode, mSelectWorkTypeCode, userModel != null ? userModel.getUserId() : null);
                break;
        }
    }

    /**
     * Posts {"signId": id} as JSON; the reply comes back through onRequestSucceed under the
     * HTTP_POST_QUERYSIGNINDUSTRYLIST code.
     */
    private void querySignIndustryList(int signId) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map<String, Object> map = new HashMap<>();
        map.put("signId", signId);
        String json = gson.toJson(map);

        CommonRequest request = new CommonRequest("https://api.example/trainweb-service/appTool/querySignIndustryList", HttpWhat.HTTP_POST_QUERYSIGNINDUSTRYLIST.getValue(), RequestMethod.POST);
        addRequest(request, json);
    }

    /**
     * Posts the entry id with the chosen industry key; the reply is matched by
     * HTTP_POST_QUERYSIGNIWOEKTYPELIST.
     */
    private void querySignWorkTypeList(int signId, String industry) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map<String, Object> map = new HashMap<>();
        map.put("signId", signId);
        map.put("industry", industry);
        String json = gson.toJson(map);

        CommonRequest request = new CommonRequest("https://api.example/trainweb-service/appTool/querySignWorkTypeList", HttpWhat.HTTP_POST_QUERYSIGNIWOEKTYPELIST.getValue(), RequestMethod.POST);
        addRequest(request, json);
    }

    /**
     * The name, ID card and phone are read from the views at call time and trimmed, so edits made
     * after prefilling are what gets sent.
     */
    private void doSign(int signId, String industry, String signWorkId, String userId) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map<String, Object> map = new HashMap<>();
        map.put("signId", signId);
        map.put("signWorkId", signWorkId);
        map.put("userId", userId);
        map.put("userName", mNameEditText.getText().toString().trim());
        map.put("userIdcard", mIdCardEditText.getText().toString().trim());
        map.put("userMobile", mPhoneEditText.getText().toString().trim());
        String json = gson.toJson(map);

        CommonRequest request = new CommonRequest("https://api.example/trainweb-service/appTool/doSign", HttpWhat.HTTP_POST_DOSIGN.getValue(), RequestMethod.POST);
        addRequest(request, json);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Routes each reply by the code given to its request; codes this screen does not issue go
        // to the base class.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERYSIGNINDUSTRYLIST:
                try {
                    // A parse failure or a null parse result throws inside the try, is printed,
                    // and leaves the screen without a selection.
                    industryModels = gson.fromJson(response, ResponseIndustryModel.class).getList();
                    if (industryModels != null && industryModels.size() > 0) {
                        // The first entry becomes the default, e.g. for a list [A, B] the view
                        // shows A, A's key is stored, and work types for A are requested.
                        mIndustryTextView.setText(industryModels.get(0).getValue());
                        mSelectIndustryCode = industryModels.get(0).getKey();
                        querySignWorkTypeList(signId, mSelectIndustryCode);
                    } else {
                        Utils.showPromptDialog(mPromptmDialog, DoSignFinalActivity.this, "未查询到报名科目", "确定");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_QUERYSIGNIWOEKTYPELIST:
                try {
                    workTypeModels = gson.fromJson(response, ResponseWorkTypeModel.class).getList();
                    if (workTypeModels != null && workTypeModels.size() > 0) {
                        // As with industries, the first work type is preselected so the user can
                        // sign without opening the picker.
                        mWorkTypeTextView.setText(workTypeModels.get(0).getValue());
                        mSelectWorkTypeCode = workTypeModels.get(0).getKey();
                    } else {
                        Utils.showPromptDialog(mPromptmDialog, DoSignFinalActivity.this, "未查询到工种类型", "确定");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_DOSIGN:
                try {
                    ResponseBase responseDoSign = gson.fromJson(response, ResponseBase.class);
                    // Only an explicit success flag navigates; a null parse result or a false flag
                    // shows the error dialog.
                    if (responseDoSign != null && responseDoSign.getSuccess()) {
                        startActivity(new Intent(DoSignFinalActivity.this, DoSignFinishActivity.class));
                        // Finishing removes the form, so Back from the finish screen does not
                        // return to it.
                        finish();
                    } else {
                        // This dialog is created here and closed by its own OK button, while the
                        // exception path below reuses the shared mPromptmDialog.
                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(DoSignFinalActivity.this, "提示", "报名过程发生异常!", "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showPromptDialog(mPromptmDialog, DoSignFinalActivity.this, "报名过程发生异常!", "确定");
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * nameList is built in the same order as industryModels, so the picked index also locates the
     * matching key. The view's current text is passed as the initial selection.
     */
    public void openIndustryPicker(Activity activity, List<IndustryModel> industryModels, TextView tv) {
        String selectionString = tv.getText().toString();
        final List<String> nameList = new ArrayList<>();
        for (IndustryModel industryModel : industryModels) {
            nameList.add(industryModel.getValue());
        }
        // 创建选项选择器
        SingleOptionsPicker<String> optionsPicker = new SingleOptionsPicker<>(activity, selectionString, nameList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int pos1Selection, int pos2Selection, int pos3Selection, View view) {
                tv.setText(nameList.get(pos1Selection));
                mSelectIndustryCode = industryModels.get(pos1Selection).getKey();

                // Clears the old work type so it cannot be submitted with the new industry;
                // signing stays blocked until the new list sets its first entry.
                mSelectWorkTypeCode = "";
                workTypeModels = null;
                mWorkTypeTextView.setText("");

                Log.e("mSelectIndustryCode:=>", mSelectIndustryCode);
                querySignWorkTypeList(signId, mSelectIndustryCode);
            }
        });
        optionsPicker.show();
    }

    /**
     * Same index mapping as the industry picker, but a pick only changes the work-type key and
     * triggers no request.
     */
    public void openWoekTypePicker(Activity activity, List<WorkTypeModel> workTypeModels, TextView tv) {
        String selectionString = tv.getText().toString();
        final List<String> nameList = new ArrayList<>();
        for (WorkTypeModel workTypeModel : workTypeModels) {
            nameList.add(workTypeModel.getValue());
        }
        // 创建选项选择器
        SingleOptionsPicker<String> optionsPicker = new SingleOptionsPicker<>(activity, selectionString, nameList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int pos1Selection, int pos2Selection, int pos3Selection, View view) {
                tv.setText(nameList.get(pos1Selection));
                mSelectWorkTypeCode = workTypeModels.get(pos1Selection).getKey();
                Log.e("mSelectWorkTypeCode:=>", mSelectWorkTypeCode);
            }
        });
        optionsPicker.show();
    }
}

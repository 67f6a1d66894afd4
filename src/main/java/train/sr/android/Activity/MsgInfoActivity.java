/*
 * Shows one message passed in the launching Intent under "msgModel" and lets the user mark it read
 * or delete it, both through the same doMsg endpoint. init reads the model and fills three bound
 * text views, and sends a read-state update first when the state is "01". initEditToolbar turns
 * the toolbar's edit text into a delete button, and onClick asks for confirmation in a dialog
 * before deleteMsg posts. Both requests carry a JSON body of userId, msgId and a new msgState, and
 * onRequestSucceed tells their replies apart by HttpWhat code.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Model.MsgModel;
import train.sr.android.Model.ResponseMsgModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Utils.ToastUtils;

/**
 * 消息详情
 */

public class MsgInfoActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_msg_info_companyNameTextView)
    TextView mCompanyNameTextView;
    @BindView(R.id.activity_msg_info_creatTimeTextView)
    TextView mCreatTimeTextView;
    @BindView(R.id.activity_msg_info_contentTextView)
    TextView mContentTextView;

    /**
     * Message on display, taken from the Intent in init; when the extra is missing it stays null,
     * the views stay empty and deleteMsg returns without sending.
     */
    MsgModel msgModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
        initEditToolbar();

    }

    private void init(){
        msgModel=(MsgModel) getIntent().getSerializableExtra("msgModel");
        if (msgModel!=null){
            // Only a message whose state is "01" triggers the update, so opening a message in any
            // other state sends no request.
            if ("01".equals(msgModel.getMsgState())){
                //未读消息改变为已读
                updateMsg();
            }
            mCompanyNameTextView.setText(msgModel.getCompName());
            mCreatTimeTextView.setText(msgModel.getCreateTime());
            // Two full-width spaces are put before the content so its first line shows indented.
            mContentTextView.setText("　　"+msgModel.getMsgContent());
        }
    }

    private void updateMsg(){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The user object is stored in shared preferences under the key "user"; its id goes into
        // the request body.
        UserModel user = (UserModel)CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("userId",user.getUserId());
        map.put("msgId",msgModel.getMsgId());
        // The state sent here is "10", and the request uses HTTP_POST_DOMSG so that the reply is
        // handled as a read update.
        map.put("msgState","10");
        String str = gson.toJson(map);


        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appUser/doMsg", HttpWhat.HTTP_POST_DOMSG.getValue(), RequestMethod.POST);
        // The JSON string is passed to the base class as the body of the POST.
        addRequest(request, str);
    }

    private void deleteMsg(){
        if (msgModel==null){
            return;
        }
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        UserModel user = (UserModel)CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("userId",user.getUserId());
        map.put("msgId",msgModel.getMsgId());
        // The delete request sends the state "20" to the same URL and uses HTTP_POST_DELECTMSG so
        // that the reply closes the screen.
        map.put("msgState","20");
        String str = gson.toJson(map);


        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appUser/doMsg", HttpWhat.HTTP_POST_DELECTMSG.getValue(), RequestMethod.POST);
        addRequest(request, str);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.toolbar_common_editTextView) {
            // Deletion happens only through the OK button; both buttons close the dialog first,
            // and cancel does nothing else.
            PromptConfirmDialog promptConfirmDialog=new PromptConfirmDialog(this,"提示","确定删除此条消息吗？","取消","删除");
            promptConfirmDialog.show();
            promptConfirmDialog.setCancelOnClickListener(view -> promptConfirmDialog.close());
            promptConfirmDialog.setOkOnClickListener(view -> {
                promptConfirmDialog.close();
                deleteMsg();
            });
        }
    }

    public void initEditToolbar(){
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_editToolbar);
        if (toolbar != null) {
            mTitleView = (TextView) toolbar.findViewById(R.id.toolbar_common_edit_titleTextView);
            mBackLinearLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_common_edit_backLinearLayout);
            mTitleBackButton=(Button) toolbar.findViewById(R.id.toolbar_common_edit_titleBackButton);
            mEditTextView=(TextView)toolbar.findViewById(R.id.toolbar_common_editTextView);
            if (mTitleView != null) {
                mTitleView.setText(this.getTitle());
            }
            // Relabels the edit text as the delete action; its clicks reach onClick through the
            // listener set below.
            mEditTextView.setText("删除");
            // An existing action bar is reused; otherwise the toolbar is installed and the system
            // title is hidden so only mTitleView shows the title.
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
                mActionBar = getSupportActionBar();

                //不显示系统标题
                mActionBar.setDisplayShowTitleEnabled(false);

            } else {
                mActionBar = getSupportActionBar();
            }
            mBackLinearLayout.setOnClickListener(v -> onBackPressed());
            mTitleBackButton.setOnClickListener(v -> onBackPressed());
            mEditTextView.setOnClickListener(this);

            // The window is set to resize when the soft keyboard opens.
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The int code is mapped back to its HttpWhat constant; codes not handled here go to the
        // base class.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_DOMSG:
                try {
                    ResponseMsgModel updateModel = gson.fromJson(response, ResponseMsgModel.class);
                    // A successful read update is only logged; a failed reply or a parse exception
                    // leaves the screen unchanged.
                    if (updateModel.getSuccess()) {
                        Log.e("MsgInfoActivity","修改消息已读状态成功");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_DELECTMSG:
                try {
                    ResponseMsgModel updateModel = gson.fromJson(response, ResponseMsgModel.class);
                    // Only a successful delete shows the toast and closes the activity; a failed
                    // reply keeps the message open without notice.
                    if (updateModel.getSuccess()) {
                        ToastUtils.show(this,"删除成功");
                        MsgInfoActivity.this.finish();//删除成功后自动回退
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg_info;
    }

}

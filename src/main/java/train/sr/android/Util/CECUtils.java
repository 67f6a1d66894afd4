/*
 * Opens a customer-service chat for the current user or for a guest. toService shows a progress
 * dialog, picks the user given to the constructor or else the saved login, and fills in the
 * visitor details. registerKefu then always hands on to loginKefu, which dismisses the dialog and
 * opens the chat screen once a login is reported. mDialog is created in toService and dismissed in
 * the login callbacks, so loginKefu must only run after toService.
 */
package train.sr.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class CECUtils {

    private ProgressDialog mDialog;
    private Activity context;

    public CECUtils(Activity activity){
        this.context=activity;
    }

    /** 以给定用户(旧版页面登录的用户)联系客服 */
    public CECUtils(Activity activity, LoginModel user){
        this(activity);
        this.user = user;
    }

    /**
     * Null until it is set by the constructor or filled from the saved login in toService; once
     * filled it is reused on later calls.
     */
    private LoginModel user = null;
    private ChatClient.ConnectionListener connectionListener = null;
    private ChatManager.MessageListener MessageListener = null;
    private String username = "";

    /**
     * 联系客服
     */
    public void toService() {
        // A new dialog is made on each call and is dismissed only by the login callbacks.
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("连接客服中,请稍后...");
        mDialog.show();
        if (user == null) {
            user = (LoginModel) SpUtil.getObj("login");
        }
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        if (user == null) {
            //未登录时使用游客名
            username = "guest" + System.currentTimeMillis();

        } else {
            // Concatenating with an empty string turns the user id into text, which serves as both
            // account arguments.
            username = user.getUserId() + "";
            visitorInfo.phone(user.getMobile());
            visitorInfo.description(user.getIdcard());

        }
        visitorInfo.name(username);
        registerKefu(username, visitorInfo);
    }

    private void registerKefu(String username, VisitorInfo visitorInfo) {
        //注册，无论成功失败都尝试登录
        ChatClient.getInstance().register(username, username, new Callback() {
            @Override
            public void onSuccess() {
                loginKefu(username, visitorInfo);
            }

            @Override
            public void onError(int code, String error) {
                loginKefu(username, visitorInfo);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    private void loginKefu(String username, VisitorInfo visitorInfo) {
        // The same string is passed as both login arguments, matching registration. The callbacks
        // switch to the UI thread before they touch the dialog or start an activity.
        ChatClient.getInstance().login(username, username, new Callback() {
            @Override
            public void onSuccess() {
                context.runOnUiThread(() -> {
                    mDialog.dismiss();
                    // The chat opens only when the client reports a login, even after onSuccess.
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        Intent intent = new IntentBuilder(context)
                                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                .setTitleName("示例客服")
                                .setShowUserNick(true)
                                .setVisitorInfo(visitorInfo)
                                .build();
                        context.startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                Log.e("ZTC", code + "   " + error);
                context.runOnUiThread(() -> {
                    mDialog.dismiss();
                    // Code 200 is handled like success and opens the chat if the client reports a
                    // login; any other code only closes the dialog.
                    if (code == 200) {
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(context)
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setTitleName("示例客服")
                                    .setShowUserNick(true)
                                    .setVisitorInfo(visitorInfo)
                                    .build();
                            context.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("ZTC", progress + "   " + status);
            }
        });
    }
}

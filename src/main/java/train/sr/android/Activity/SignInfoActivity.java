/*
 * Shows the description of one sign-in and opens the final sign-in screen from its button. init
 * reads the SignModel passed under "signInfo" and requests its details with getSignInfo.
 * onRequestSucceed then writes the returned remark into mSignRemark as HTML. The button passes
 * signId on to DoSignFinalActivity and closes this screen.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.ResponseSignInfoModel;
import train.sr.android.Model.SignModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

/**
 * 签到描述界面
 */

public class SignInfoActivity extends TrainCommonActivity implements View.OnClickListener {
    @BindView(R.id.activity_sign_info_signRemark)
    TextView mSignRemark; // 签到描述

    @BindView(R.id.activity_sign_info_signButton)
    TextView mSignButton; // 签到按钮

    /**
     * Set from the intent in init; the click handler reads its signId, so it must be present
     * before the button is pressed.
     */
    private SignModel mSignModel; // 签到model

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sign_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_sign_info_signButton: {
                // Repeated taps in quick succession are ignored, so one press opens one
                // DoSignFinalActivity.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(SignInfoActivity.this, DoSignFinalActivity.class);
                    intent.putExtra("signId", mSignModel.getSignId());
                    startActivity(intent);
                    // Closing here means going back from DoSignFinalActivity skips this screen.
                    finish();
                }
            }
            break;
        }
    }

    private void init() {
        // Lets a long remark scroll inside its TextView.
        mSignRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        mSignButton.setOnClickListener(this);
        mSignModel = (SignModel) getIntent().getSerializableExtra("signInfo");
        if (mSignModel != null) {
            // With no extra, no request is made and the remark stays empty.
            getSignInfo(mSignModel.getSignId());
        }
    }

    private void getSignInfo(int signId) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();
        String url = "http://train.example/trainweb-service/appTool/getSignInfo";
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // The request body is a one-key JSON object holding the signId.
        requestMap.put("signId", signId);

        String jsonStr = gson.toJson(requestMap);
        // The request code tags the reply so onRequestSucceed can route it.
        CommonRequest request = new CommonRequest(url, HttpWhat.HTTP_POST_GRTSIGNINFO.getValue(), RequestMethod.POST);
        addRequest(request, jsonStr);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GRTSIGNINFO:
                try {
                    ResponseSignInfoModel responseSignInfoModel = gson.fromJson(response, ResponseSignInfoModel.class);
                    // A null result, as Gson returns for an empty body, leaves the remark
                    // unchanged; a missing info object throws inside the try and is only logged.
                    if (responseSignInfoModel != null) {
                        mSignRemark.setText(Html.fromHtml(responseSignInfoModel.getInfo().getSignRemark()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestSucceed(what, response);
                break;
        }
    }
}

/*
 * Shows the evaluation questions for one appraisal and submits the user's answers together with a
 * free-text suggestion and the device position. On start, init reads the appraisal id from the
 * intent, wires the list adapter and asks the server for the questions; the reply arrives in
 * onRequestSucceed and fills the adapter. A tap on submit starts a one-shot location fix, and only
 * a successful fix in onLocationChanged leads to toReqSubmitEvaluate, which checks the text and
 * posts the answers the adapter has collected. The submit reply shows a dialog whose OK closes the
 * screen on success.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import train.sr.android.Adapter.EvaluateListAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.SysType;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.EvaluateListResponse;
import train.sr.android.Model.ReponseSubmitEvaluateModel;
import train.sr.android.Model.RequestNoticeListModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

public class AppraiseInfoActivity extends TrainCommonActivity implements View.OnClickListener,AMapLocationListener {
    /**
     * Holds the question list and the answers the user picks; its submitEvaluateModels list is
     * sent as-is on submit.
     */
    EvaluateListAdapter mEvaluateListAdapter;
    @BindView(R.id.activity_appraise_infoRecyclerView)
    RecyclerView mAppraiseInfoRecyclerView;
    @BindView(R.id.activity_appraise_info_submit_evaluateButton)
    Button mAppraiseSubmitEvaluateButton;
    //接收的参数
    String mAppraiseId;

    @BindView(R.id.item_evaluate_contentTextView)
    EditText mContentEditText;


    /**
     * The questions are requested once in init with these values: page 1, eight per page.
     */
    int mPageNo = 1;
    int mPageSize = 8;

    /**
     * Recreated on each submit tap and destroyed in onDestroy; its listener is this activity.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appraise_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        try {
            new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // The request id passed to addRequest comes back as what, so it picks the parser; ids
            // this screen does not own go to the superclass.
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_QUERYEVALUATELIST:
                    try {
                        EvaluateListResponse responseModel = JSON.parseObject(response, EvaluateListResponse.class);
                        // A successful query replaces the adapter's whole list; a failed one only
                        // shows the server message and leaves the list unchanged.
                        if (responseModel.getSuccess()) {
                            mEvaluateListAdapter.changeList(responseModel.getList());
                        } else {
                            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AppraiseInfoActivity.this, "提示", responseModel.getMsg(), "确定");
                            promptConfirmSingleDialog.show();
                            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                        }
                    } catch (Exception e) {
                        // A malformed query reply is only logged, so the list stays as it was.
                        e.printStackTrace();
                    }
                    break;
                case HTTP_POST_SUBMIT_EVALUATE:
                    try {
                        EvaluateListResponse responseModel = JSON.parseObject(response, EvaluateListResponse.class);
                        if (responseModel.getSuccess()) {
                            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AppraiseInfoActivity.this, "提示", responseModel.getMsg(), "确定");
                            promptConfirmSingleDialog.show();
                            promptConfirmSingleDialog.setOkOnClickListener(v -> {
                                promptConfirmSingleDialog.close();
                                // The screen closes only after the user confirms the success
                                // message.
                                finish();
                            });

                        } else {
                            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(AppraiseInfoActivity.this, "提示", responseModel.getMsg(), "确定");
                            promptConfirmSingleDialog.show();
                            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The request had already been sent, so an unreadable reply is reported as
                        // an unknown outcome rather than a failure.
                        Utils.showPromptDialog(mPromptmDialog, AppraiseInfoActivity.this, "提交结果未知，请稍后重试", "确定");
                    }
                    break;
                default:
                    super.onRequestSucceed(what, response);
                    break;


            }


        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }

    }

    private void init() {

        //评价或调查课程id
        mAppraiseId = getIntent().getStringExtra("appraiseId");
        // The adapter must exist before queryEvaluateList runs, because the query reply is handed
        // straight to it.
        mEvaluateListAdapter = new EvaluateListAdapter(this);
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        mAppraiseInfoRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        mAppraiseInfoRecyclerView.setAdapter(mEvaluateListAdapter);


        mAppraiseSubmitEvaluateButton.setOnClickListener(this);


        queryEvaluateList(mPageSize, mPageNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_appraise_info_submit_evaluateButton:

                // Rapid repeat taps are dropped so a second location request, and with it a second
                // submit, is not started.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // The submit is not sent here; it waits for the location callback, so without a
                // fix nothing is posted.
                location();
                break;
            default:
                break;
        }

    }


    //查询评价问题列表
    private void queryEvaluateList(int pageSize, int pageNo) {
        CommonRequest request = new CommonRequest("https://train.example/trainweb-service/appTool/queryAppraiseQuestionList", HttpWhat.HTTP_POST_QUERYEVALUATELIST.getValue(), RequestMethod.POST);
        RequestNoticeListModel model = new RequestNoticeListModel();
        model.setPageNo(String.valueOf(pageNo));
        model.setPageSize(String.valueOf(pageSize));
        model.setAppraiseId(mAppraiseId);
        // The body is the model as pretty-printed JSON; the reply comes back through
        // onRequestSucceed under the query id.
        addRequest(request, JSON.toJSONString(model, true));

    }

    //提交评价
    private void toReqSubmitEvaluate(String coordinate) {
        String contentString = mContentEditText.getText().toString();
        // Each word in SysType.BADWODR is matched as a substring of the trimmed text, and the
        // first hit aborts before the length check, so any text containing one of them is refused
        // however long it is.
        for (String str : SysType.BADWODR) {
            if (contentString.trim().contains(str)) {
                Utils.showPromptDialog(mPromptmDialog, AppraiseInfoActivity.this, "存在敏感词汇，请重新输入", "确定");
                return;
            }
        }
        // The length counts the untrimmed text, so five characters including spaces pass.
        if (!TextUtils.isEmpty(contentString) && contentString.length() >= 5) {


            CommonRequest request = new CommonRequest("https://train.example/trainweb-service/appTool/doAppraise", HttpWhat.HTTP_POST_SUBMIT_EVALUATE.getValue(), RequestMethod.POST);
            ReponseSubmitEvaluateModel model = new ReponseSubmitEvaluateModel();
            // The appraisal id from the intent and the stored user's id are both sent as integers,
            // so each must hold a decimal number.
            model.setAppraiseId(Integer.parseInt(mAppraiseId));
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
            model.setUserId(Integer.parseInt(user.getUserId()));
            // Sends whatever answers the adapter has collected; nothing in this method checks that
            // every question was answered.
            model.setQuestionList(mEvaluateListAdapter.submitEvaluateModels);
            // The coordinate string built in onLocationChanged, longitude first.
            model.setAppraiseCoordinate(coordinate);
            model.setAppraiseUserSuggest(contentString);
            addRequest(request, JSON.toJSONString(model, true));


        } else {

            Utils.showPromptDialog(mPromptmDialog, AppraiseInfoActivity.this, "评价内容不能少于5字", "确定");

        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {

            // Error code 0 marks a usable fix, and only then does the submit go ahead; a null
            // location is ignored without any message.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//可在其中解析amapLocation获取相应内容
                double latitude =aMapLocation.getLatitude();//获取纬度
                double longitude =aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCity();//城市信息

                //组合评价坐标：经度,纬度
                String startString = null;
                // Longitude comes before latitude, e.g. longitude 116.4 and latitude 39.9 give
                // "116.4,39.9".
                startString = longitude + "," + latitude;
                toReqSubmitEvaluate(startString);


            } else {
                //定位失败:
                //错误码:errorCode
                //错误信息:errorInfo

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

                // On a failed fix the user only sees this toast, and the submit is dropped until
                // they tap again.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();

            }
        }

    }


    //定位
    void location() {
        //初始化client
        if (mLocationClient != null) {
            // Destroying the earlier client first leaves only the newest one able to deliver a
            // location to this listener.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI，默认为true，强制刷新。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Stops any client still waiting for a fix so it cannot call back into a destroyed
            // activity.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}

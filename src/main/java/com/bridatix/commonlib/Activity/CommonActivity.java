/*
 * Base activity that sets its layout from the id returned by the subclass's initView, binds views
 * with ButterKnife, and runs NoHttp requests on a one-thread queue. Each request is tracked in
 * mRequests by its what code, and adding a request with a code already tracked cancels the older
 * one. The shared listener rejects bodies that start with '<', AES-decrypts the others and
 * forwards them to overridable hooks, while updateDialog shows or hides the loading dialog based
 * on static CommonConfig flags. onDestroy dismisses the dialog, unregisters from EventBus, stops
 * the queue and unbinds the views.
 */
package com.bridatix.commonlib.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridatix.commonlib.Constant.CommonConfig;
import com.bridatix.commonlib.Interface.IActivity;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonAppManager;
import com.bridatix.commonlib.Util.CommonUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract  class CommonActivity extends AppCompatActivity implements IActivity {
    protected Dialog mProgress;
    protected Map<Integer,CommonRequest> mRequests;
    protected RequestQueue mRequestQueue;
    Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // initView returns a layout id, or 0 to skip setContentView and binding. Exceptions
            // are only printed, and setup goes on.
            int id = initView(savedInstanceState);
            if(id != 0){
                setContentView(id);
                mUnbinder = ButterKnife.bind(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The dialog, request map and queue are created after initView, so initView must not add
        // requests. initData runs after all three exist.
        mProgress = CommonUtils.showDialogForLoading(this,"加载中");
        mRequests = new HashMap<Integer,CommonRequest>();
        // The queue has one worker thread, so requests run one at a time.
        mRequestQueue = NoHttp.newRequestQueue(1);
        CommonAppManager.getAppManager().addActivity(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if(mProgress!=null && mProgress.isShowing()){
            mProgress.dismiss();
        }
        // Runs whether or not the subclass registered with EventBus.
        EventBus.getDefault().unregister(this);
        mRequestQueue.stop();
        mRequestQueue.cancelAll();
        // ButterKnife returns Unbinder.EMPTY when there was nothing to bind.
        if(mUnbinder!=null &&  mUnbinder != Unbinder.EMPTY){
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home/up button closes the activity.
        if(id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected OnResponseListener<String> mRequestListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            CommonConfig.IS_HAS_ALARM_REQUESTS = true;
            updateDialog();
            onRequestStart(what);
        }

        @Override
        public void onSucceed(int what,Response<String> response) {
            // A body starting with '<' is treated as markup, such as an error page, and reported
            // as failure code 1. Any other body is AES-decrypted before it is passed on.
            if(response.get().startsWith("<")){
                onRequestFailed(1,what,"程序异常");
            }else{
                onRequestSucceed(what,AESUtil.decrypt(response.get()));
            }
        }

        @Override
        public void onFailed(int what,Response<String> response) {
            // Code 0, with the raw response body as the error text.
            onRequestFailed(0,what,response.get());
        }

        @Override
        public void onFinish(int what) {
            // The entry is removed before the flag is cleared, so updateDialog sets the flag again
            // only if another tracked request has alarm set.
            mRequests.remove(what);
            CommonConfig.IS_HAS_ALARM_REQUESTS = false;
            updateDialog();
            onRequestFinish(what);
        }
    };

    protected void onRequestStart(int what) {}
    protected void onRequestSucceed(int what,String result) {}
    protected void onRequestFailed(int code,int what,String error) {}
    protected void onRequestFinish(int what){}
    public void addRequest(CommonRequest request,Map<String,String> params){
        // Each value is encrypted on its own; keys are sent unchanged.
        if(params.size()>0){
            for (Map.Entry<String,String> entry : params.entrySet()) {
                request.add(entry.getKey(),AESUtil.encrypt(entry.getValue()));
            }
        }
        addRequest(request);
    }
    public void addRequest(CommonRequest request,String json){
        // The whole JSON string is encrypted and sent as the request body.
        request.setDefineRequestBodyForJson(AESUtil.encrypt(json));
        addRequest(request);
    }
    public void addRequest(CommonRequest request){
        addRequest(request,mRequestListener);
    }
    public void addRequest(CommonRequest request, OnResponseListener listener){
        // When offline, nothing is queued and onRequestFailed receives code 0, what 0 and an empty
        // message.
        if(CommonUtils.isConnected(getApplicationContext())){
            // A request already tracked under the same what is cancelled and replaced, so only the
            // newest request per code stays live.
            for(CommonRequest req : mRequests.values()){
                if(req.getWhat() == request.getWhat()){
                    mRequestQueue.cancelBySign(request.getWhat());
                    mRequests.remove(req.getWhat());
                    break;
                }
            }
            mRequests.put(request.getWhat(),request);
            mRequestQueue.add(request.getWhat(), request, listener);
        }else{
            onRequestFailed(0,0,"");
        }
    }

    protected void updateDialog(){
        // Does nothing unless the global loading-dialog switch is on.
        if(!CommonConfig.IS_LOGING_DIALOG){
            return;
        }
        // This loop only sets the flag and never clears it; onFinish clears it.
        for(CommonRequest r : mRequests.values()){
            if(r.alarm){
                CommonConfig.IS_HAS_ALARM_REQUESTS = true;
                break;
            }
        }
        if(CommonConfig.IS_HAS_ALARM_REQUESTS){
            // The dialog is not shown while the activity is finishing.
            if(mProgress!=null && !mProgress.isShowing() && !isFinishing()){
                mProgress.show();
            }
        }else{
            if(mProgress!=null && mProgress.isShowing()){
                mProgress.dismiss();
            }
        }
    }
}

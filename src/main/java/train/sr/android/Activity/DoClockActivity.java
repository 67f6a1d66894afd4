/*
 * Shows a live clock and a list of trainings near the device's position that the user can sign in
 * to, then sends a sign-in for the one picked. init starts TimeThread, which makes handler refresh
 * the time label each second, and asks for location permission. Once permission is granted,
 * location() runs a single high-accuracy fix behind a loading dialog. onLocationChanged stores the
 * coordinates in lat and lng and posts them to fetch the list for DoclockAdapter. Tapping the
 * clock layout sends the adapter's selected item with those coordinates, and onRequestSucceed
 * routes each reply by its what code.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.bridatix.commonlib.Util.CommonUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Adapter.DoclockAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ClockModel;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.ResponseClockModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

public class DoClockActivity extends TrainCommonActivity implements View.OnClickListener, AMapLocationListener {


    @BindView(R.id.activity_do_clock_clockRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_do_clock_clockRelativeLayout)
    RelativeLayout mClockRelativeLayout;


    /**
     * Holds the fetched clock list and the user's current selection, which doClock reads.
     */
    DoclockAdapter mDoclockAdapter;
    /**
     * Created only in location(), after permission is granted.
     */
    Dialog mLoadingDialog;
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private TimeThread mTimeThread;

    @BindView(R.id.activity_do_clock_timeTextView)
    TextView mTimeTextView;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_do_clock;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();


    }

    private void init() {
        // TimeThread posts a tick to handler every 1000 ms until it is interrupted in onDestroy.
        mTimeThread = new TimeThread();
        mTimeThread.start();
        // The answer comes back through onRequestPermissionsResult. A grant runs the method
        // annotated for PERMISSION_LOCATION, which is location().
        PermissionGen.with(DoClockActivity.this)
                .addRequestCode(
                        PermissionWhat.PERMISSION_LOCATION
                )
                .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request();
        // After 10 seconds this thread dismisses the loading dialog if it is still showing, so a
        // fix that never arrives does not leave the screen covered.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(10000);
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        mClockRelativeLayout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mDoclockAdapter = new DoclockAdapter(this);
        mRecyclerView.setAdapter(mDoclockAdapter);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.activity_do_clock_clockRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    // Uses the last stored fix. Before any successful location, both values are
                    // still 0.
                    doClock(lat, lng);
                }
                break;
        }
    }

    /**
     * Written only by a successful onLocationChanged and read by onClick, which passes them to
     * doClock.
     */
    double lat;
    double lng;

    @Override
    public void onLocationChanged(final AMapLocation amapLocation) {

        // Only error code 0 counts as success: it closes the loading dialog, stores the
        // coordinates and requests the nearby list right away. A failure keeps the old coordinates
        // and shows a toast.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mLoadingDialog.dismiss();
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                //获取纬度
                lat = amapLocation.getLatitude();
                //获取经度
                lng = amapLocation.getLongitude();
                queryClockList(lat, lng);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(DoClockActivity.this, "定位失败", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * 查询签到列表
     */
    private void queryClockList(double lat, double lng) {
        // A value of -1 in either coordinate is treated as no fix, and a prompt is shown instead
        // of a request.
        if (lat != -1 && lng != -1) {
            String string = lng + "," + lat;
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            Map<String, Object> map = new HashMap<>();
            // Longitude is sent as coordinateX and latitude as coordinateY.
            map.put("coordinateX", lng);
            map.put("coordinateY", lat);
            String echart = gson.toJson(map);
            CommonRequest commonRequest = new CommonRequest("http://train-api.example/trainweb-service/appTool/queryClockList",
                    HttpWhat.HTTP_POST_QUERYCLOCKLIST.getValue(),
                    RequestMethod.POST);
            addRequest(commonRequest, echart);
        } else {
            PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(DoClockActivity.this, "提示", "未获取到定位信息!", "确定");
            dialog.show();
            dialog.setOkOnClickListener(view -> {
                dialog.close();

            });

        }
    }

    /**
     * 定位授权
     */
    @PermissionSuccess(requestCode = PermissionWhat.PERMISSION_LOCATION)
    void location() {
        // The client is set to a single fix. The loading dialog shown after startLocation is
        // closed by onLocationChanged on success or by the 10-second thread.
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);

        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        mLoadingDialog = CommonUtils.showDialogForLoading(this, "定位中...");
        mLoadingDialog.show();

    }

    /**
     * 执行签到
     */

    private void doClock(double lat, double lng) {
        try {
            if (lat != -1 && lng != -1) {
                // The coordinate string puts longitude first: lng 116.4 and lat 39.9 give
                // "116.4,39.9".
                String string = lng + "," + lat;
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                Map<String, Object> map = new HashMap<>();
                UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(DoClockActivity.this, "user");
                // With nothing selected in the adapter, the sign-in stops with a prompt and sends
                // no request.
                ClockModel selectModel = mDoclockAdapter.getmSelectModel();
                if (selectModel == null) {
                    PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(DoClockActivity.this, "提示", "请选择要签到的培训!", "确定");
                    dialog.show();
                    dialog.setOkOnClickListener(view -> {
                        dialog.close();

                    });
                    return;
                }
                map.put("userId", user.getUserId());
                map.put("clockId", selectModel.getClockId());
                map.put("timeId", selectModel.getTimeId());
                map.put("clockCoordinate", string);
                String echart = gson.toJson(map);
                CommonRequest commonRequest = new CommonRequest("http://train-api.example/trainweb-service/appTool/doClock",
                        HttpWhat.HTTP_POST_DOCLOCK.getValue(),
                        RequestMethod.POST);
                addRequest(commonRequest, echart);
            }else {
                PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(DoClockActivity.this, "提示", "未获取到定位信息!", "确定");
                dialog.show();
                dialog.setOkOnClickListener(view -> {
                    dialog.close();

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwarding the grant results to PermissionGen is what lets it call the annotated location()
     * method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mTimeThread != null) {
            mTimeThread.interrupt();
        }
        // Clearing queued messages keeps an already-sent tick from reaching the time label after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // The location client is stopped, destroyed and set to null.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Both replies are parsed with Gson. A parse error is printed and the screen is left as it
        // is.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        switch (HttpWhat.valueOf(what)) {

            case HTTP_POST_QUERYCLOCKLIST:
                try {
                    ResponseClockModel responseClockModel = gson.fromJson(response, ResponseClockModel.class);
                    List<ClockModel> list = responseClockModel.getList();
                    // The adapter's list is replaced with the list the server returned for this
                    // position.
                    mDoclockAdapter.changeList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_DOCLOCK:
                try {
                    ResponseBase responseBase = gson.fromJson(response, ResponseBase.class);
                    // On success, the activity closes once the dialog is confirmed. On failure,
                    // the dialog shows the server message and the screen stays open for another
                    // try.
                    if (responseBase.getSuccess()) {
                        PromptConfirmSingleDialog courseExitDialog = new PromptConfirmSingleDialog(DoClockActivity.this, "提示", "签到成功！", "确定");
                        courseExitDialog.show();
                        courseExitDialog.setOkOnClickListener(view -> {
                            courseExitDialog.close();
                            finish();
                        });
                    } else {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(DoClockActivity.this, "提示", responseBase.getMsg(), "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(view -> {
                            dialog.close();
                        });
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

    /**
     * The handler is created with the activity, so messages run on the main thread and can update
     * views. what 1 is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //刷新时间
                    //显示当前时间
                    try {
                        CharSequence sysTimeStr = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                        // The null check covers the label being cleared by unbinding while ticks
                        // are still arriving.
                        if (mTimeTextView != null) {
                            mTimeTextView.setText(sysTimeStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    //更新时间的子线程
    public class TimeThread extends Thread {
        /**
         * An interrupt that arrives outside sleep leaves the flag set, so the next sleep throws at
         * once and the loop still ends.
         */
        @Override
        public void run() {
            // Sleeps first, so the first time shows about one second after start. An interrupt
            // ends the loop.
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (InterruptedException e) {
                    break;
                }
            } while (true);
        }
    }
}

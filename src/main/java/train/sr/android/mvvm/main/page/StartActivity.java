/*
 * Launch screen that decides where the user goes next. When the stored "first_open_app" flag reads
 * false it opens IntroActivity; otherwise it asks the server for the latest version and compares
 * that version's code with the installed one. A newer version leads to a permission request, then
 * an update dialog, then an optional download-and-install with progress shown on mpbPercent. The
 * other outcomes all end in toMainActivity: no update data, a failed request, denied permissions,
 * a declined optional update, or a download error or cancel. A declined forced update instead
 * finishes this screen and posts a "finish" event.
 */
package train.sr.android.mvvm.main.page;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityStartBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.main.model.UpdateAppModel;
import train.sr.android.util.LocationUtil;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.IDialogBack;
import train.sr.android.util.callback.IPermissionHasError;

import util.fastSP.SpUtil;

/**
 * 启动页
 */

public class StartActivity extends AbsActivity<ActivityStartBinding> {
    @Override
    protected void initView() {
        // Any exception raised while deciding the route is only printed, and no navigation is
        // started from here.
        try {
            //判断是不是首次启动App
            if (!SpUtil.getBoolean("first_open_app")) {
                // finish() removes the launch screen, so pressing back from the intro does not
                // return to it.
                startActivity(new Intent(this, IntroActivity.class));
                finish();
            } else {
                ImmersionBar.with(this).init();
                Map<String, Object> params = new HashMap<>();
                params.put("versionSource", "1");
                SingleHttp.http(((ApiService) SingleHttp.getApiService()).getAppUpdate(new RequestModel(params)), new HttpCallback<UpdateAppModel>() {
                    @Override
                    public void onSuccess(UpdateAppModel data) {
                        if (data != null) {
                            // Only a strictly higher server version code opens the dialog. An
                            // equal or lower code, like a null response, goes straight on to the
                            // main screen.
                            if (data.versionCodeNumber() > AppUtils.getAppVersionCode()) {
                                openUpdataDialog(data);
                            } else {
                                toMainActivity();
                            }
                        } else {
                            toMainActivity();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toMainActivity();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openUpdataDialog(UpdateAppModel data) {
        // Storage and location permissions are requested before the dialog is shown. If they are
        // refused, the update is skipped entirely and the main screen opens.
        RxPermmisionUtil.getActivityPermissionHasError(this, new IPermissionHasError() {
            @Override
            public void success() {
                // The second button reads "退出程序" for a forced update and "稍后更新" otherwise. Its
                // handler branches on the same flag.
                PopupUtil.showAPPUpdata(StartActivity.this, "发现新版本:" + data.getVersionName(), data.getVersionUpdateContent(), "立即更新", data.isVersionForceUpdate() ? "退出程序" : "稍后更新", new IDialogBack() {
                    @Override
                    public void onSuccess() {
                        downAndInstallAPK(data);
                    }

                    @Override
                    public void onFail() {
                        if (data.isVersionForceUpdate()) {
                            // On a declined forced update the main screen is never opened. This
                            // screen finishes and a null "finish" event goes out on LiveEventBus
                            // for whichever observers listen to it.
                            finish();
                            LiveEventBus.get("finish").post(null);
                        } else {
                            toMainActivity();
                        }
                    }
                });
            }

            @Override
            public void failed() {
                toMainActivity();
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    //定位并跳转到Main
    private void toMainActivity() {
        // Navigation waits for the location callback. If location fails, MainActivity still opens,
        // just without the "location" and "cityName" extras; on success "市" is appended to the
        // city.
        LocationUtil.startLocation(StartActivity.this, (success, city, location, latitude, longitude) -> {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            if (success) {
                intent.putExtra("location", location);
                intent.putExtra("cityName", city + "市");
            }
            startActivity(intent);
            finish();
        });
    }

    /**
     * 下载并安装APK
     */
    private void downAndInstallAPK(UpdateAppModel lastRecord) {
        try {
            UpdateConfig config = new UpdateConfig();
            config.setUrl(lastRecord.getVersionDownloadUrl());
            // Automatic install by the updater is turned off because onFinish installs the file
            // itself through AppUtils.installApp.
            config.setInstallApk(false);
            // The version code string is parsed with Integer.valueOf. A non-numeric value throws
            // here, and the exception is caught below and printed before any download starts.
            config.setVersionCode(Integer.valueOf(lastRecord.getVersionCode()));
            new AppUpdater(StartActivity.this, config).setHttpManager(OkHttpManager.getInstance()).setUpdateCallback(new UpdateCallback() {
                @Override
                public void onStart(String url) {
                    mBinding.mpbPercent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDownloading(boolean isDownloading) {
                }

                @Override
                public void onProgress(long progress, long total, boolean isChange) {
                    if (isChange) {
                        // The ratio is rounded to two decimals as a 0–1 fraction. For example, 1/3
                        // gives 33.33, which Math.round turns into 33 and then 0.33; 512 of 1024
                        // gives 0.5.
                        float percent = Math.round(progress * 1.0f / total * 1.0f * 100.0f) / 100.0f;
                        mBinding.mpbPercent.setSmoothPercent(percent);
                    }
                }

                @Override
                public void onFinish(File file) {
                    // The progress bar is hidden before the installer is launched. The activity is
                    // not finished on this path.
                    mBinding.mpbPercent.setVisibility(View.GONE);
                    AppUtils.installApp(file);
                }

                @Override
                public void onError(Exception e) {
                    mBinding.mpbPercent.setVisibility(View.GONE);
                    // Download failure and cancellation both fall back to the normal start path,
                    // so the user continues on the installed version.
                    toMainActivity();
                }

                @Override
                public void onCancel() {
                    mBinding.mpbPercent.setVisibility(View.GONE);
                    toMainActivity();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean userDefaultTitleBar() {
        return false;
    }
}

/*
 * Shows the app version, opens the service agreement and privacy pages, dials the listed phone
 * number, and runs an in-app update flow. On start, updataAPP asks the server for the latest
 * version and writes one of four fixed messages into tvUpdateNotice. The update row's click
 * handler later reads that same text back to decide whether to download, install, retry or just
 * report that nothing is new. downAndInstallAPK hands the download to AppUpdater, whose callbacks
 * swap the layout between the progress row and the notice row and rewrite the notice. The APK path
 * is rebuilt from UrlConfig.FILE_APK and the version name in several places, so all of them must
 * stay identical.
 */
package train.sr.android.mvvm.mine.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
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

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.AcitivytAboutUsBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.page.SlaActivity;
import train.sr.android.mvvm.main.model.UpdateAppModel;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.IDialogBack;
import train.sr.android.util.callback.IPermissionHasError;

import util.config.UrlConfig;

/**
 * 关于我们
 */
public class AboutUsActivity extends AbsActivity<AcitivytAboutUsBinding> {
    /**
     * Request code passed to startActivityForResult when the unknown-sources settings screen is
     * opened.
     */
    private static final int INSTALL_PERMISS_CODE = 999;
    /**
     * Assigned only in downAndInstallAPK, so it is null until a download has been started.
     */
    AppUpdater mAppUpdater;
    /**
     * Set only when the server reports a higher version code than the installed app; its version
     * name is used to rebuild the APK path in the click handler and in isApkCanInstall.
     */
    private UpdateAppModel updateAppModel;

    @Override
    protected String getTilteText() {
        return "关于我们";
    }

    @Override
    protected void initView() {
        mBinding.tvVersion.setText("Version  " + AppUtils.getAppVersionName());
        // Both agreement rows open SlaActivity, passing the page title and address in the "title"
        // and "url" extras.
        mBinding.relaAgree.setOnClickListener(v -> {
            Intent intent = new Intent(this, SlaActivity.class);
            intent.putExtra("title", "用户服务协议");
            intent.putExtra("url", "https://app.example/banner/service.html");
            startActivity(intent);
        });
        mBinding.relaPrivate.setOnClickListener(v -> {
            Intent intent = new Intent(this, SlaActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://app.example/banner/privacy.html");
            startActivity(intent);
        });
        mBinding.relaPhone.setOnClickListener(v -> {
            // ACTION_CALL dials at once without the system dialer, so CALL_PHONE is requested
            // first; a denial only shows a toast.
            RxPermmisionUtil.getActivityPermissionHasError(this, new IPermissionHasError() {
                @Override
                public void success() {
                    PopupUtil.showDialog(AboutUsActivity.this, "是否拨号给 " + getText(mBinding.tvPhone) + "？",
                            "确定", "取消", () -> {
                                // The number is read from tvPhone's text when the user confirms,
                                // not when the screen is built.
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + getText(mBinding.tvPhone)));
                                startActivity(intent);
                            });
                }

                @Override
                public void failed() {
                    showToast("请授予APP相应权限否则功能将无法正常使用");
                }
            }, Manifest.permission.CALL_PHONE);

        });
        mBinding.btnCancel.setOnClickListener(view -> {
            // The download is stopped before the dialog appears. Choosing "取消" calls start again,
            // while confirming puts the notice row back with the "new version available" text, so
            // a later tap begins a fresh download.
            mAppUpdater.stop();
            PopupUtil.showDialog(this, "停止新版本下载吗?", "停止下载", "取消", new IDialogBack() {
                @Override
                public void onSuccess() {
                    if (mAppUpdater != null) {
                        mBinding.updataLin.setVisibility(View.GONE);
                        mBinding.noticeRela.setVisibility(View.VISIBLE);
                        mBinding.tvUpdateNotice.setText("有新版本可用");
                        mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(AboutUsActivity.this, R.color.holo_red_light));
                    }
                }

                @Override
                public void onFail() {
                    mAppUpdater.start();
                }
            });
        });
        mBinding.relaUpdata.setOnClickListener(v -> {
            // Stays -1 when the notice text matches none of the four messages; no case of the
            // second switch then runs and the tap does nothing.
            int type = -1;
            String s = getText(mBinding.tvUpdateNotice);
            // These strings must match exactly the ones written by updataAPP and the AppUpdater
            // callbacks, since the notice text is the only record of the update state.
            switch (s) {
                case "有新版本可用":
                    type = 1;
                    break;
                case "新版本下载完成，可以安装":
                    type = 0;
                    break;
                case "新版本下载失败，点击重试":
                    type = 3;
                    break;
                case "已是最新版本":
                    type = 2;
                    break;
            }
            switch (type) {
                case 0:
                    // Installing needs both the install permission and an APK that the package
                    // manager can parse.
                    if (checkInstallPermission()) {
                        if (isApkCanInstall()) {
                            AppUtils.installApp(new File(UrlConfig.FILE_APK + "/anzhi_" + updateAppModel.getVersionName() + ".apk"));
                        } else {
                            // An unparsable file is deleted and the notice reset to "new version
                            // available", so declining the re-download leaves the row ready to
                            // download on the next tap.
                            FileUtils.delete(UrlConfig.FILE_APK + "/anzhi_" + updateAppModel.getVersionName() + ".apk");
                            mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(this, R.color.holo_red_light));
                            mBinding.tvUpdateNotice.setText("有新版本可用");
                            PopupUtil.showDialog(AboutUsActivity.this, "检测到下载的安装包不完整，是否重新下载", "重新下载", "稍后再说", () -> {
                                downAndInstallAPK(updateAppModel);
                            });
                        }
                    } else {
                        // Without the permission the user is only offered the settings page; the
                        // install is not retried automatically afterwards.
                        PopupUtil.showDialog(AboutUsActivity.this, "请授予APP安装应用权限，否则将无法为您安装APP", "前去设置", "下次再说", () -> {
                            startInstallPermissionSettingActivity();
                        });
                    }
                    break;
                case 1:
                    downAndInstallAPK(updateAppModel);
                    break;
                case 2:
                    PopupUtil.showOkDialog(this, "当前已是最新版本", "知道了");
                    break;
                case 3:
                    // Removes whatever a failed attempt left at the path before downloading again.
                    FileUtils.delete(UrlConfig.FILE_APK + "/anzhi_" + updateAppModel.getVersionName() + ".apk");
                    downAndInstallAPK(updateAppModel);
                    break;
            }
        });
        /**
         * 检查app更新
         * **/
        updataAPP();
    }

    private void updataAPP() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionSource", "1");
        RequestModel requestModel = new RequestModel(params);
        SingleHttp.http(((ApiService) SingleHttp.getApiService()).getAppUpdate(requestModel), new HttpCallback<UpdateAppModel>() {
            @Override
            public void onSuccess(UpdateAppModel model) {
                if (model != null) {
                    // For example, a server version code of 12 against an installed 11 shows an
                    // update in red; 11 or lower shows "已是最新版本" in grey.
                    if (model.versionCodeNumber() > AppUtils.getAppVersionCode()) {
                        updateAppModel = model;
                        mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(AboutUsActivity.this, R.color.holo_red_light));
                        File file = new File(UrlConfig.FILE_APK + "/anzhi_" + model.getVersionName() + ".apk");
                        // A file already at the expected path counts as a finished download, and
                        // the click handler then goes to the install branch, which checks the
                        // archive before installing.
                        if (file.exists()) {
                            mBinding.tvUpdateNotice.setText("新版本下载完成，可以安装");
                        } else {
                            mBinding.tvUpdateNotice.setText("有新版本可用");
                        }
                    } else {
                        mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(AboutUsActivity.this, R.color.text_666));
                        mBinding.tvUpdateNotice.setText("已是最新版本");
                    }
                }
            }

            // A failed request leaves the notice at whatever the layout shows, which matches no
            // case in the click handler.
            @Override
            public void onFail(String errorCode, String error) {
            }
        });

    }

    private void openUpdataDialog(File file) {
        // Storage permissions are requested before the install offer; if they are denied, nothing
        // is shown, but the notice still reads download complete, so installing can be started
        // from the update row.
        RxPermmisionUtil.getActivityPermissionHasError(AboutUsActivity.this, new IPermissionHasError() {
                    @Override
                    public void success() {
                        PopupUtil.showDialog(AboutUsActivity.this, "提示", "新版本下载完成，是否安装", "立即安装", "稍后再说", new IDialogBack() {
                            @Override
                            public void onSuccess() {
                                if (checkInstallPermission()) {
                                    AppUtils.installApp(file);
                                } else {
                                    PopupUtil.showDialog(AboutUsActivity.this, "请授予APP安装应用权限，否则将无法为您安装APP", "前去设置", "下次再说", () -> {
                                        startInstallPermissionSettingActivity();
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void failed() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void downAndInstallAPK(UpdateAppModel model) {
        try {
            // Hides the notice row and shows the progress row reset to 0% before the download
            // begins.
            mBinding.noticeRela.setVisibility(View.GONE);
            mBinding.updataLin.setVisibility(View.VISIBLE);
            mBinding.tvPercent.setText("0%");
            mBinding.mpbPercent.setSmoothPercent(0);
            // 核心代码
            UpdateConfig config = new UpdateConfig();
            config.setUrl(model.getVersionDownloadUrl());
            // AppUpdater does not install the file itself; onFinish goes through openUpdataDialog,
            // which checks permissions first.
            config.setInstallApk(false);
            // Any exception during setup, such as a non-numeric version code in Integer.valueOf,
            // is only printed by the catch below, after the progress row has already been shown.
            config.setVersionCode(Integer.valueOf(model.getVersionCode()));
            // Path and file name must match the path rebuilt in the click handler, updataAPP and
            // isApkCanInstall.
            config.setPath(UrlConfig.FILE_APK);
            config.setFilename("anzhi_" + model.getVersionName() + ".apk");
            mAppUpdater = new AppUpdater(this, config)
                    .setHttpManager(OkHttpManager.getInstance())
                    .setUpdateCallback(new UpdateCallback() {
                        @Override
                        public void onStart(String url) {
                        }

                        @Override
                        public void onProgress(long progress, long total, boolean isChange) {
                            if (isChange) {
                                // Yields a fraction with two decimals: 512 of 1024 bytes gives
                                // round(0.5 × 100) = 50, then 50 / 100 = 0.5, shown as "50%".
                                float precent = Math.round(progress * 1.0f / total * 1.0f * 100) / 100.00f;
                                mBinding.mpbPercent.setSmoothPercent(precent);
                                mBinding.tvPercent.setText((int) (precent * 100) + "%");
                            }
                        }

                        @Override
                        public void onFinish(File file) {
                            mBinding.noticeRela.setVisibility(View.VISIBLE);
                            mBinding.updataLin.setVisibility(View.GONE);
                            mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(AboutUsActivity.this, R.color.holo_red_light));
                            mBinding.tvUpdateNotice.setText("新版本下载完成，可以安装");
                            // The notice is set to download complete before the dialog, so a
                            // declined install can still be started from the update row.
                            openUpdataDialog(file);
                        }

                        @Override
                        public void onError(Exception e) {
                            mBinding.noticeRela.setVisibility(View.VISIBLE);
                            mBinding.updataLin.setVisibility(View.GONE);
                            mBinding.tvUpdateNotice.setTextColor(ContextCompat.getColor(AboutUsActivity.this, R.color.holo_red_light));
                            // This text maps to type 3 in the click handler, which deletes the
                            // file and downloads again.
                            mBinding.tvUpdateNotice.setText("新版本下载失败，点击重试");
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDownloading(boolean isDownloading) {
                        }
                    });
            mAppUpdater.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验是否已具有安装外部应用权限
     */
    public boolean checkInstallPermission() {
        // Before Android 8.0 there is no per-app install permission to check; from then on
        // canRequestPackageInstalls reports it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 打开安装未知来源应用权限设置页面
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    //判断APK文件格式
    public boolean isApkCanInstall() {
        try {
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package, for
            // example a truncated download; any exception, including a null updateAppModel, also
            // gives false.
            if (null != getPackageManager().getPackageArchiveInfo(UrlConfig.FILE_APK + "/anzhi_" + updateAppModel.getVersionName() + ".apk", PackageManager.GET_ACTIVITIES)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}

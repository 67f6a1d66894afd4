/*
 * Wraps RxPermissions requests in callback interfaces, with one variant for each way of handling a
 * denial. requestEachCombined emits one combined result, which is granted only when every
 * requested permission is granted. Depending on the method, a denial is ignored and treated as
 * success, reported through failed(), shown as a toast, or sent to a dialog that leads to the
 * app's settings page. The goSetting methods build that dialog, and only goSetting finishes the
 * Activity when the user declines.
 */
package train.sr.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import train.sr.android.R;
import train.sr.android.dialogs.PromptDialog;
import train.sr.android.util.callback.IPermission;
import train.sr.android.util.callback.IPermissionHasError;

public class RxPermmisionUtil {

    /**
     * 权限通过的回调；它也是IPermission，所以走getFragmentPermission(Fragment, IPermission, String...)
     */
    public interface PermissionPassLisener extends IPermission {
        /**
         * The work to run once permission is granted.
         */
        void canDo();

        /**
         * Maps IPermission.success onto canDo, so an implementation only has to supply canDo.
         */
        @Override
        default void success() {
            canDo();
        }
    }

    /**
     * Calls success whether or not the permission was granted, so the caller only learns that the
     * request has finished.
     */
    public static void getActivityPermission(final FragmentActivity mAcicty, final IPermission iPermission, final String... permission) {

        RxPermissions rxPermissions = new RxPermissions(mAcicty);
        rxPermissions.requestEachCombined(permission)
                .subscribe(p -> {
                    if (p.granted) {
                        iPermission.success();
                    } else {
                        iPermission.success();
                    }
                });

    }

    public static void getActivityPermissionHasError(final FragmentActivity mAcicty, final IPermissionHasError iPermission, final String... permission) {
        // Below API 23 permissions are granted at install time, so the method reports success
        // without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            // Set if any requested permission is currently missing. The dialog is shown only then,
            // and permissions that are already held skip the request entirely.
            boolean isHasNo = false;
            for (int i = 0; i < permission.length; i++) {
                if (ContextCompat.checkSelfPermission(mAcicty, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    isHasNo = true;
                }
            }
            if (isHasNo) {
                RxPermissions rxPermissions = new RxPermissions(mAcicty);
                rxPermissions.requestEachCombined(permission)
                        .subscribe(p -> {
                            if (p.granted) {
                                iPermission.success();
                            } else {
                                iPermission.failed();
                            }
                        });
            } else {
                iPermission.success();
            }
        } else {
            iPermission.success();
        }
    }


    /**
     * For Fragments: the request is always shown on API 23 and above, and a denial is reported
     * through failed().
     */
    public static void getFragmentPermission(final Fragment fragment, final IPermissionHasError iPermission, final String... permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.requestEachCombined(permission)
                    .subscribe(p -> {
                        if (p.granted) {
                            iPermission.success();
                        } else {
                            iPermission.failed();
                        }
                    });
        } else {
            iPermission.success();
        }

    }

    /**
     * A denial shows a toast and calls nothing, so the caller's flow simply stops.
     */
    public static void getFragmentPermission(final Fragment fragment, final IPermission iPermission, final String... permission) {
        if (Build.VERSION.SDK_INT >= 23) {

            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.requestEachCombined(permission)
                    .subscribe(p -> {
                        if (p.granted) {
                            iPermission.success();
                        } else {
                            ToastUtils.showShort("请赋予app相应权限否则无法使用");
                        }
                    });
        } else {
            iPermission.success();
        }
    }


    /**
     * Always reports success, whether or not the user granted the permission.
     */
    public static void getFragmentPermissionNoError(final Fragment fragment, final IPermission iPermission, final String... permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.requestEachCombined(permission)
                    .subscribe(p -> {
                        if (p.granted) {
                            iPermission.success();
                        } else {
                            iPermission.success();
                        }
                    });
        } else {
            iPermission.success();
        }


    }

    /**
     * Requests camera plus read and write storage together. A denial opens the settings dialog
     * that stays on the current Activity when the user declines.
     */
    public static void getCameraPermission(final FragmentActivity mAcicty, final IPermission iPermission) {
        RxPermissions rxPermissions = new RxPermissions(mAcicty);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(p -> {
                    if (p.granted) {
                        iPermission.success();
                    } else {
                        RxPermmisionUtil.goSettingNoFinish(mAcicty);

                    }
                });
    }

    /**
     * On denial, calls failed() first and then shows the goSetting dialog, whose decline button
     * finishes the Activity.
     */
    public static void getCameraPermission(final FragmentActivity mAcicty, final IPermissionHasError iPermission) {
        RxPermissions rxPermissions = new RxPermissions(mAcicty);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(p -> {
                    if (p.granted) {
                        iPermission.success();
                    } else {
                        iPermission.failed();
                        RxPermmisionUtil.goSetting(mAcicty);

                    }
                });
    }

    /**
     * Reports a denial through failed() only, with no dialog. SilenceHolder relies on this.
     */
    public static void getCameraPermissionNoSetting(final FragmentActivity mAcicty, final IPermissionHasError iPermission) {
        RxPermissions rxPermissions = new RxPermissions(mAcicty);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(p -> {
                    if (p.granted) {
                        iPermission.success();
                    } else {
                        iPermission.failed();

                    }
                });
    }


    /**
     * Offers to open this app's system settings page. Declining closes the dialog and finishes the
     * Activity.
     */
    public static void goSetting(Activity mActivity) {
        final PromptDialog promptDialog = new PromptDialog(mActivity,
                "提示", "请授予APP相应权限否则功能将无法正常使用", "立即前往",
                "残忍拒绝",
                null,
                R.style.popup_from_center_anim,
                false);
        promptDialog.show();
        promptDialog.setOkOnClickListener(v -> {
            promptDialog.close();
            mActivity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(mActivity.getPackageName()));
        });
        promptDialog.setCancelOnClickListener(v -> {
            promptDialog.close();
            mActivity.finish();

        });
    }


    /**
     * The same dialog as goSetting, but declining only closes it and the Activity stays open.
     */
    public static void goSettingNoFinish(Activity mActivity) {
        final PromptDialog promptDialog = new PromptDialog(mActivity,
                "提示", "请授予APP相应权限否则功能将无法正常使用", "立即前往",
                "残忍拒绝",
                null,
                R.style.popup_from_center_anim,
                false);
        promptDialog.show();
        promptDialog.setOkOnClickListener(v -> {
            promptDialog.close();
            mActivity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(mActivity.getPackageName()));
        });
        promptDialog.setCancelOnClickListener(v -> {
            promptDialog.close();

        });
    }


}

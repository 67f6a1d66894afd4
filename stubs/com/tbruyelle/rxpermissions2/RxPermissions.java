// Stand-in for the RxPermissions library (not served by any registry): requests runtime
// permissions through the framework, by way of a headless support Fragment that receives the
// answer, and emits one combined Permission (granted only if every permission is granted). When
// everything is already granted no request is made.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.mFragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final String name = TextUtils.join(", ", permissions);
                PermissionsFragment fragment = fragment();
                List<String> missing = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context context = fragment.getContext();
                    for (String permission : permissions) {
                        // This stub checks only whether each permission is granted, unlike the
                        // library, which also reports a permission revoked by device policy as
                        // denied without asking for it.
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(permission);
                        }
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(name, true));
                    emitter.onComplete();
                    return;
                }
                fragment.request(missing.toArray(new String[0]), new PermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        // The combined Permission here holds only the name and granted, while the
                        // library's Permission also reports shouldShowRequestPermissionRationale.
                        emitter.onNext(new Permission(name, granted));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the framework request and receives its answer.
     */
    public static class PermissionsFragment extends Fragment {

        interface Callback {
            void onResult(boolean granted);
        }

        private final List<Callback> mCallbacks = new ArrayList<>();

        void request(String[] permissions, Callback callback) {
            mCallbacks.add(callback);
            requestPermissions(permissions, mCallbacks.size() - 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode < 0 || requestCode >= mCallbacks.size() || mCallbacks.get(requestCode) == null) {
                return;
            }
            Callback callback = mCallbacks.set(requestCode, null);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            callback.onResult(granted);
        }
    }
}

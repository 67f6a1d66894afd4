// Stand-in for the PermissionGen library (not served by any registry): checks and requests
// runtime permissions through the framework and calls the target's method annotated
// @PermissionSuccess or @PermissionFail with the same request code (private methods included,
// found anywhere in the target's class hierarchy).
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Object mTarget;
    private int mRequestCode;
    private String[] mPermissions;

    private PermissionGen(Object target) {
        this.mTarget = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    public void request() {
        requestPermissions(mTarget, mRequestCode, mPermissions);
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        requestPermissions(activity, requestCode, permissions);
    }

    public static void needPermission(Fragment fragment, int requestCode, String[] permissions) {
        requestPermissions(fragment, requestCode, permissions);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatchResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatchResult(fragment, requestCode, grantResults);
    }

    /**
     * Calls the success method at once when everything is already granted (always below API 23);
     * otherwise asks the framework for the missing ones, whose answer comes back through the
     * target's onRequestPermissionsResult.
     */
    private static void requestPermissions(Object target, int requestCode, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            invoke(target, PermissionSuccess.class, requestCode);
            return;
        }
        Context context = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(target, PermissionSuccess.class, requestCode);
            return;
        }
        String[] request = denied.toArray(new String[0]);
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(request, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) target, request, requestCode);
        }
    }

    private static void dispatchResult(Object target, int requestCode, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        invoke(target, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || method.getParameterTypes().length != 0) {
                    continue;
                }
                int code = annotation instanceof PermissionSuccess
                        ? ((PermissionSuccess) annotation).requestCode()
                        : ((PermissionFail) annotation).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    // An exception thrown by the annotated method is printed, not passed on.
                    e.getCause().printStackTrace();
                }
                return;
            }
        }
    }
}

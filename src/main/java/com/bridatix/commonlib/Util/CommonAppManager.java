package com.bridatix.commonlib.Util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the activities of the old screens so they can be finished together.
 */
public class CommonAppManager {
    static CommonAppManager sAppManager;
    Stack<Activity> mActivityStack = new Stack<Activity>();

    CommonAppManager() {
    }

    public static CommonAppManager getAppManager() {
        if (sAppManager == null) {
            sAppManager = new CommonAppManager();
        }
        return sAppManager;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : mActivityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * Leaves the app by finishing every kept activity.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}

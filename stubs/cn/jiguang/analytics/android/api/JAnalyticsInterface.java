// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, not served): events are not sent
// anywhere; onEvent does nothing outward.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void onEvent(Context context, CountEvent event) {
    }
}

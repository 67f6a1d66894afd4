/*
 * Sends an error report to the server's errorLog endpoint. It collects the app version, device
 * details, a timestamp and a caller-supplied parameters string into a map, then posts it through
 * SingleHttp. The result is ignored, whether it succeeds or fails.
 */
package train.sr.android.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lorvinix.base.model.BridatixResult;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;

public class UpdataErrorUtil {


    /**
     * parameters is sent unchanged under the "parameters" key. Callers pack whatever context they
     * want into that string.
     */
    public static void updata(String parameters) {
        Map<String, Object> map = new HashMap<>();
        map.put("appBuildVersion", AppUtils.getAppVersionCode());
        map.put("appVersion", AppUtils.getAppVersionName());
        map.put("parameters", parameters);
        map.put("deviceSystemName", "android");
        map.put("deviceSystemVersion", DeviceUtils.getSDKVersionName());
        map.put("deviceType", DeviceUtils.getManufacturer());
        map.put("deviceModel", DeviceUtils.getModel());
        Date date = new Date();
        // The timestamp uses TimeUtils' default date pattern and the device clock at the moment
        // the report is built.
        map.put("date", TimeUtils.date2String(date));


        ApiService       apiService       = SingleHttp.getApiService();
        // Both callbacks are empty, so the upload is fire-and-forget and a failed report is not
        // retried.
        HttpCallback<BridatixResult> httpCallback = new HttpCallback<BridatixResult>() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(BridatixResult result) {

            }
        };
        SingleHttp.http(apiService.errorLog(map),httpCallback);
    }
}

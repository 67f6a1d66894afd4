/*
 * Gets a single high-accuracy location fix and reports it through Ilocation. It creates a client,
 * attaches a listener, sets the options and then starts the client. The listener reports the city
 * and a trimmed adcode on success, or a failure marker otherwise. Either way it then destroys the
 * client.
 */
package train.sr.android.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import train.sr.android.util.callback.Ilocation;

public class LocationUtil {

    public static void startLocation(Context context, final Ilocation ilocation) {
        try {
            //使用一次定位
            final AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption   mOption = new AMapLocationClientOption();

            // Asks for one fix only, so the listener is expected to fire once per call.
            mOption.setOnceLocation(true);
            /**
             * 设置定位回调监听
             */
            client.setLocationListener(aMapLocation -> {
                // Set once the caller has its answer, so an error thrown by the caller is not
                // answered a second time.
                boolean delivered = false;
                try {
                    if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                        // Keeps the first four digits and appends "00", so "440305" becomes
                        // "440300". An adcode shorter than four characters throws here, and the
                        // catch below then reports failure.
                        String mAdcode = aMapLocation.getAdCode().substring(0, 4) + "00";
                        // Strips "市" from the city name. A null city throws, and that also falls
                        // through to the failure report in the catch.
                        String mCity = aMapLocation.getCity().replace("市", "");
                        delivered = true;
                        ilocation.locationResult(true, mCity, mAdcode, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                        client.onDestroy();

                    } else {
                        delivered = true;
                        // Failure is reported as null names and -180.0 for both coordinates.
                        // Callers must test the boolean rather than the coordinates.
                        ilocation.locationResult(false, null, null, -180.0, -180.0);
                        client.onDestroy();
                    }
                } catch (Exception e) {
                    // If the caller's callback threw, the client is still destroyed here, which
                    // the onDestroy in the try would have skipped.
                    e.fillInStackTrace();
                    client.onDestroy();
                    if (!delivered) {
                        ilocation.locationResult(false, null, null, -180.0, -180.0);
                    }
                }

            });
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            client.setLocationOption(mOption);

            client.startLocation();
        } catch (Exception e) {
            // An error while building or starting the client is swallowed here, and Ilocation is
            // then never called.
            e.fillInStackTrace();
        }

    }
}

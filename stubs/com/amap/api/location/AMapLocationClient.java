// Stand-in for the AMap location SDK (com.amap.api.location 5.1.0, whose positioning and address
// lookup need the vendor's servers, which can't be had here). The fix is the phone's: the system
// LocationManager's GPS position (the launcher's `gps LAT LON`, a test's ShadowLocationManager),
// delivered to the listener on the main thread, once for a one-shot option, otherwise at each of the
// option's intervals, until stopLocation() or onDestroy(). When no position comes within the
// option's timeout, the listener gets error 13 and its text instead; when the app holds neither
// location permission, a phone gives no position and the listener gets error 12 and its text.
// The address of a fix comes, as from AMap's servers, from the map service's reverse geocoding
// (restapi.amap.com/v3/geocode/regeo, which stubs/server/hosts points at the replacement server:
// the city of its area tree whose centre is nearest); when that fails the result is error 4.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private final LocationListener updates = this::update;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** The newest GPS position, and since when the current result is awaited. */
    private Location latest;
    private long since;
    private boolean waiting;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        latest = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, updates, Looper.getMainLooper());
        since = SystemClock.elapsedRealtime();
        main.post(tick);
    }

    public void stopLocation() {
        main.removeCallbacks(tick);
        manager.removeUpdates(updates);
        waiting = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void update(Location fix) {
        latest = fix;
        if (waiting) {
            main.removeCallbacks(tick);
            deliver();
        }
    }

    /** Delivers the current result, or waits for a position until the timeout. */
    private void deliver() {
        boolean allowed = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Location fix = allowed && latest != null && (option.mockEnable || !latest.isMock()) ? latest : null;
        long left = since + option.httpTimeOut - SystemClock.elapsedRealtime();
        waiting = allowed && fix == null && left > 0;
        if (waiting) {
            main.postDelayed(tick, left);
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        } else {
            since = SystemClock.elapsedRealtime();
            main.postDelayed(tick, option.interval);
        }
        if (!allowed) {
            hand(new AMapLocation(12, "缺少定位权限"));
        } else if (fix == null) {
            hand(new AMapLocation(13, "定位失败，GPS当前不可用，且未获得WIFI列表和基站信息"));
        } else if (!option.needAddress) {
            hand(new AMapLocation(fix));
        } else {
            new Thread(() -> {
                AMapLocation result = address(fix);
                main.post(() -> hand(result));
            }).start();
        }
    }

    private void hand(AMapLocation result) {
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    /** The fix with its city and area code, from the map service's reverse geocoding. */
    private static AMapLocation address(Location fix) {
        try {
            URL url = new URL("http://restapi.amap.com/v3/geocode/regeo?location=" + fix.getLongitude() + "," + fix.getLatitude());
            try (InputStream in = url.openStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JSONObject address = new JSONObject(body.next()).getJSONObject("regeocode").getJSONObject("addressComponent");
                AMapLocation result = new AMapLocation(fix);
                result.city = address.getString("city");
                result.adCode = address.getString("adcode");
                return result;
            }
        } catch (Exception e) {
            return new AMapLocation(4, "网络异常，未能取得位置的地址 (" + e + ")");
        }
    }
}

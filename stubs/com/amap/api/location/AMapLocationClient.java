// Stand-in for the AMap location SDK (com.amap.api.location 5.1.0, whose positioning and address
// lookup need the vendor's servers, which can't be had here). The fix is the phone's: the system
// LocationManager's GPS position (the launcher's `gps LAT LON`, a test's ShadowLocationManager),
// delivered to the listener on the main thread, once for a one-shot option, otherwise at each of the
// option's intervals, until stopLocation() or onDestroy(). When no position comes within the
// option's timeout, the listener gets error 13 and its text instead.
// The address of a fix is, as AMap's servers answer it, that of the nearest city that the app's
// (replacement) server knows: CITIES below holds each city of the area tree in
// stubs/server/seed.json ("areas") with its centre; a city added there needs its line here.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AMapLocationClient {
    /** The cities of the server's area tree: name, area code, latitude and longitude of the centre. */
    private static final Object[][] CITIES = {
            {"石家庄市", "130100", 38.042, 114.514},
            {"唐山市", "130200", 39.631, 118.180},
            {"保定市", "130600", 38.874, 115.465},
            {"北京市", "110100", 39.904, 116.407},
    };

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
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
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
        Location fix = latest != null && (option.mockEnable || !latest.isMock()) ? latest : null;
        long left = since + option.httpTimeOut - SystemClock.elapsedRealtime();
        waiting = fix == null && left > 0;
        if (waiting) {
            main.postDelayed(tick, left);
            return;
        }
        AMapLocation result = fix == null ? new AMapLocation(13, "定位失败，GPS当前不可用，且未获得WIFI列表和基站信息") : address(fix);
        if (option.onceLocation) {
            stopLocation();
        } else {
            since = SystemClock.elapsedRealtime();
            main.postDelayed(tick, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private AMapLocation address(Location fix) {
        AMapLocation result = new AMapLocation(fix);
        if (!option.needAddress) {
            return result;
        }
        float nearest = Float.MAX_VALUE;
        float[] metres = new float[1];
        for (Object[] c : CITIES) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), (double) c[2], (double) c[3], metres);
            if (metres[0] < nearest) {
                nearest = metres[0];
                result.city = (String) c[0];
                result.adCode = (String) c[1];
            }
        }
        return result;
    }
}

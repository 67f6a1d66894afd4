// Stand-in for the AMap location SDK (com.amap.api.location, see AMapLocationClient): what a
// client delivers its fixes and failures to, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

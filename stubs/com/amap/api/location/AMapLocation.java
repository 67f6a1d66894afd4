// Stand-in for the AMap location SDK (com.amap.api.location, see AMapLocationClient): one result, a
// fix with its address or a failure with its error code (0 is success) and text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    int errorCode;
    String errorInfo = "success";
    int locationType;
    String city;
    String adCode;

    /** A GPS fix (location type 1). */
    AMapLocation(Location fix) {
        super(fix);
        locationType = 1;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}

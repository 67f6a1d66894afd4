/*
 * Serializable bean pairing a city's name with its code. Both are strings, so a code keeps any
 * leading zeros.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 城市
 */
public class LocationModel implements Serializable {
    private String cityName;
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}

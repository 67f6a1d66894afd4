/*
 * Serializable bean for weather with today's temperature, condition and air quality, plus a nested
 * Tomorrow part.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 天气
 */
public class ReponseWeatherModel implements Serializable {
    private String temp;
    private String weather;
    private String aqi;
    /**
     * Null when unset. Check it before calling getTemp or getWeather on it.
     */
    private Tomorrow tomorrow;

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public Tomorrow getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(Tomorrow tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * 明日天气
     */
    public static class Tomorrow implements Serializable {
        private String temp;
        private String weather;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
    }
}

/*
 * Reports a location lookup as a success flag, address, city and coordinates.
 */
package train.sr.android.util.callback;

public interface Ilocation {
    void locationResult(boolean isSuccess,String address,String city,double latitude,double longitude);
}

/*
 * Clock entry holding an id, a name and a time id.
 */
package train.sr.android.Model;

public class ClockModel {
    private Integer clockId;

    private String clockName;

    private Integer timeId;

    public void setClockId(int clockId) { this.clockId = clockId;}

    /**
     * Unboxes clockId, so calling this before setClockId throws NullPointerException; the same
     * holds for getTimeId.
     */
    public int getClockId() { return this.clockId;}


    public void setClockName(String clockName) { this.clockName = clockName;}

    public String getClockName() { return this.clockName;}


    public void setTimeId(int timeId) { this.timeId = timeId;}

    public int getTimeId() { return this.timeId;}

}

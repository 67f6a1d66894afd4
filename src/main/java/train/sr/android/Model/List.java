/*
 * Clock entry like ClockModel but with Integer accessors, so unset values read as null. Inside
 * this package its name hides java.util.List, which is why sibling classes write java.util.List in
 * full.
 */
package train.sr.android.Model;

public class List {

    private Integer clockId;

    private String clockName;

    private Integer timeId;

    public void setClockId(Integer clockId) { this.clockId = clockId;}

    public Integer getClockId() { return this.clockId;}


    public void setClockName(String clockName) { this.clockName = clockName;}

    public String getClockName() { return this.clockName;}


    public void setTimeId(Integer timeId) { this.timeId = timeId;}

    public Integer getTimeId() { return this.timeId;}

}

/*
 * Holds a labelled integer value. The label reads as "" when null, whether it was never set or set
 * to null.
 */
package train.sr.android.mvvm.main.model;

public class CityModel {
    private String label;
    private int value;

    public String getLabel() {
        String label = this.label;
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        // A null label is stored as "", so the getter's own null check only matters before the
        // first set.
        if (label == null) {
            label = "";
        }
        this.label = label;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

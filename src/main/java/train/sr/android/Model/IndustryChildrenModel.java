/*
 * Serializable value and label pair for a second-level industry. It is held in
 * IndustryComboBoxModel's children list.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 具体行业（二级）
 */
public class IndustryChildrenModel implements Serializable {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

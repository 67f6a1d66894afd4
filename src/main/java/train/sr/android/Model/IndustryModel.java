/*
 * Serializable key and value pair for an industry. It is flat, unlike the two-level
 * IndustryComboBoxModel.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 行业
 */
public class IndustryModel implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

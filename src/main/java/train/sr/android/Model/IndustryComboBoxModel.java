/*
 * Serializable value and label pair for a top-level industry with its second-level entries, which
 * together form a two-level tree.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 行业类型（一级）
 */
public class IndustryComboBoxModel implements Serializable {
    private String value;
    private String label;
    /**
     * May be null when never set, so callers should check it before iterating. The getter hands
     * back the same list object, not a copy.
     */
    private java.util.List<IndustryChildrenModel> children;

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

    public java.util.List<IndustryChildrenModel> getChildren() {
        return children;
    }

    public void setChildren(java.util.List<IndustryChildrenModel> children) {
        this.children = children;
    }
}

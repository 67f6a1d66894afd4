package train.sr.android.mvvm.main.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node in a region tree for a picker. Each node has a label, an integer value and child nodes of
 * the same type. Children read as a new, unstored empty list when null.
 */
public class ProvinceModel implements Serializable, IPickerViewData {
    private List<ProvinceModel> children;
    private String label;
    private int value;

    public String getLabel() {
        String label = this.label;
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        // Null is stored as "", so after any set, getPickerViewText and getLabel agree.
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

    public List<ProvinceModel> getChildren() {
        List<ProvinceModel> children = this.children;
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(List<ProvinceModel> children) {
        this.children = children;
    }

    /**
     * Returns the label field directly without the "" fallback, so it is null if setLabel was
     * never called.
     */
    @Override
    public String getPickerViewText() {
        return this.label;
    }
}

/*
 * One node of an occupation tree: an id, a label, its child nodes and a selection flag.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;
import java.util.List;

/**
 * 职业树节点；choiceFlag 为界面选中标记
 */
public class AreaOccupationTreeModel implements Serializable {
    private String id;
    private String label;
    /**
     * The same type as the node, so the tree nests to any depth; the field starts null, so code
     * walking the tree must handle null as well as an empty list.
     */
    private List<AreaOccupationTreeModel> children;
    private boolean choiceFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<AreaOccupationTreeModel> getChildren() {
        return children;
    }

    public void setChildren(List<AreaOccupationTreeModel> children) {
        this.children = children;
    }

    public boolean isChoiceFlag() {
        return choiceFlag;
    }

    public void setChoiceFlag(boolean choiceFlag) {
        this.choiceFlag = choiceFlag;
    }
}

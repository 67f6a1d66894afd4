/*
 * Holds one node of a tree: an id, a label, two path strings, two boolean flags and a list of
 * child nodes of the same type, so a whole tree hangs from its root object. It implements
 * Serializable, so serializing the root also writes the nested children, as long as the List
 * implementation used is itself serializable.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;
import java.util.List;

public class AreaIndustryTreeModel implements Serializable {
    private String id;
    private String idPath;
    private String label;
    private String namePath;
    private boolean relevanceOccupation;
    /**
     * May be null, for example for a leaf node; the getter returns the stored reference with no
     * empty-list default, so code walking the tree must check for null before iterating.
     */
    private List<AreaIndustryTreeModel> children;
    private boolean choiceFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNamePath() {
        return namePath;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }

    public boolean isRelevanceOccupation() {
        return relevanceOccupation;
    }

    public void setRelevanceOccupation(boolean relevanceOccupation) {
        this.relevanceOccupation = relevanceOccupation;
    }

    public List<AreaIndustryTreeModel> getChildren() {
        return children;
    }

    public void setChildren(List<AreaIndustryTreeModel> children) {
        this.children = children;
    }

    public boolean isChoiceFlag() {
        return choiceFlag;
    }

    public void setChoiceFlag(boolean choiceFlag) {
        this.choiceFlag = choiceFlag;
    }
}

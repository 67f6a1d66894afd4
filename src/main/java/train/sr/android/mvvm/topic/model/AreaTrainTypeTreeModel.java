/*
 * One node of a training-type tree, holding an id, a label, child nodes and four display flags.
 * Each node carries its own flags, so a child's values are separate from its parent's and nothing
 * here copies them down the tree.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;
import java.util.List;

/**
 * 培训类型树节点
 */
public class AreaTrainTypeTreeModel implements Serializable {
    private String id;
    private String label;
    /**
     * Null until set, as with any object field, so a leaf may show up either as null or as an
     * empty list.
     */
    private List<AreaTrainTypeTreeModel> children;
    /**
     * The four show flags start false, so a node whose flags are never set reports false for all
     * four.
     */
    private boolean showPost;
    private boolean showIndustry;
    private boolean showOccupation;
    private boolean showTrainLevel;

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

    public List<AreaTrainTypeTreeModel> getChildren() {
        return children;
    }

    public void setChildren(List<AreaTrainTypeTreeModel> children) {
        this.children = children;
    }

    public boolean isShowPost() {
        return showPost;
    }

    public void setShowPost(boolean showPost) {
        this.showPost = showPost;
    }

    public boolean isShowIndustry() {
        return showIndustry;
    }

    public void setShowIndustry(boolean showIndustry) {
        this.showIndustry = showIndustry;
    }

    public boolean isShowOccupation() {
        return showOccupation;
    }

    public void setShowOccupation(boolean showOccupation) {
        this.showOccupation = showOccupation;
    }

    public boolean isShowTrainLevel() {
        return showTrainLevel;
    }

    public void setShowTrainLevel(boolean showTrainLevel) {
        this.showTrainLevel = showTrainLevel;
    }
}

/*
 * Holds the data for one row: a group flag and group index, a view type number, a title, a data id
 * and two boolean flags named rightShow and selectFlag. Getters return fields unchanged, so the
 * String and Integer fields can be null.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class SimulationQueryModel implements Serializable {
    private String groupFlag;
    /**
     * A boxed Integer rather than an int, so it stays null until set; unboxing a null into an int,
     * for example in a switch or an arithmetic comparison, throws NullPointerException.
     */
    private Integer groupIndex;
    /**
     * Same boxed-null case as groupIndex: check for null before using it as an int.
     */
    private Integer viewType;
    private String titleName;
    /**
     * Primitive booleans, so a new instance starts with rightShow and selectFlag both false.
     */
    private boolean rightShow;
    private boolean selectFlag;
    private String dataId;

    public String getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isRightShow() {
        return rightShow;
    }

    public void setRightShow(boolean rightShow) {
        this.rightShow = rightShow;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}

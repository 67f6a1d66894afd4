/*
 * A single training level as an id and a display name, both Strings; unlike the tree models it has
 * no children and no flags.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

/**
 * 培训等级
 */
public class AreaTrainLevelListModel implements Serializable {
    private String trainLevelId;
    private String trainLevelName;

    public String getTrainLevelId() {
        return trainLevelId;
    }

    public void setTrainLevelId(String trainLevelId) {
        this.trainLevelId = trainLevelId;
    }

    public String getTrainLevelName() {
        return trainLevelName;
    }

    public void setTrainLevelName(String trainLevelName) {
        this.trainLevelName = trainLevelName;
    }
}

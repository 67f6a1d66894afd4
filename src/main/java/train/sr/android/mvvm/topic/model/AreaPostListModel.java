/*
 * Describes one post by id and name plus five independent boolean flags; no flag is derived from
 * another, and each one starts false until its setter is called.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

/**
 * 岗位类型
 */
public class AreaPostListModel implements Serializable {
    private String postId;
    private String postName;
    /**
     * The hidden flags cover industry and train level only, while the relevance flags below also
     * cover occupation; there is no hidden flag for occupation.
     */
    private boolean hiddenIndustry;
    private boolean hiddenTrainLevel;
    /**
     * Relevance flags are kept apart from the hidden flags, so a post can be marked both hidden
     * and relevant for industry at once; nothing here forbids that combination.
     */
    private boolean relevanceIndustry;
    private boolean relevanceOccupation;
    private boolean relevanceTrainLevel;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public boolean isHiddenIndustry() {
        return hiddenIndustry;
    }

    public void setHiddenIndustry(boolean hiddenIndustry) {
        this.hiddenIndustry = hiddenIndustry;
    }

    public boolean isHiddenTrainLevel() {
        return hiddenTrainLevel;
    }

    public void setHiddenTrainLevel(boolean hiddenTrainLevel) {
        this.hiddenTrainLevel = hiddenTrainLevel;
    }

    public boolean isRelevanceIndustry() {
        return relevanceIndustry;
    }

    public void setRelevanceIndustry(boolean relevanceIndustry) {
        this.relevanceIndustry = relevanceIndustry;
    }

    public boolean isRelevanceOccupation() {
        return relevanceOccupation;
    }

    public void setRelevanceOccupation(boolean relevanceOccupation) {
        this.relevanceOccupation = relevanceOccupation;
    }

    public boolean isRelevanceTrainLevel() {
        return relevanceTrainLevel;
    }

    public void setRelevanceTrainLevel(boolean relevanceTrainLevel) {
        this.relevanceTrainLevel = relevanceTrainLevel;
    }
}

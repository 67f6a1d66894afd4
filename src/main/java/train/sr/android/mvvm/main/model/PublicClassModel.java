/*
 * A serializable bean for a public class item on the home page. It has the lesson point id, video
 * id, picture, play auth, and recommendation name and content. Only recommendContent is kept
 * non-null. The setter turns null into "", and the getter covers the unset case.
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;

public class PublicClassModel implements Serializable {
    private int kpointId;
    private String kpointVideoId;
    private String picPath;
    private String playAuth;
    private String recommendContent;
    private String recommendName;

    public String getRecommendContent() {
        String recommendContent = this.recommendContent;
        return recommendContent == null ? "" : recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        // Normalising here keeps the stored field non-null once it is set. The other String fields
        // store null as given.
        if (recommendContent == null) {
            recommendContent = "";
        }
        this.recommendContent = recommendContent;
    }

    public int getKpointId() {
        return this.kpointId;
    }

    public void setKpointId(int kpointId) {
        this.kpointId = kpointId;
    }

    /**
     * Returned raw and may be null, unlike getRecommendContent.
     */
    public String getKpointVideoId() {
        return this.kpointVideoId;
    }

    public void setKpointVideoId(String kpointVideoId) {
        this.kpointVideoId = kpointVideoId;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Returned as stored, with no null fallback.
     */
    public String getPlayAuth() {
        return this.playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    /**
     * May return null. This class replaces null with "" only for the recommendation content.
     */
    public String getRecommendName() {
        return this.recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }
}

/*
 * Carries the app-update information: version code and name, download address, a force-update flag
 * and the update notes. Its setters turn null text into an empty string, and its getters do the
 * same again for fields filled by other means. As a result, callers never get null text back from
 * a getter. versionCodeNumber turns the text code into a number so that versions can be compared.
 */
package train.sr.android.mvvm.main.model;

public class UpdateAppModel {

    private String versionCode;
    private String versionDownloadUrl;
    private boolean versionForceUpdate;
    private String versionName;
    private String versionUpdateContent;

    public String getVersionCode() {
        return versionCode == null ? "" : versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode == null ? "" : versionCode;
    }

    /**
     * The version code as a number; -1 when the server's text is not one, so no newer version is
     * seen.
     */
    public int versionCodeNumber() {
        try {
            // Because getVersionCode never returns null, an unset code is parsed as an empty
            // string. That throws, so the method returns -1. For example, "12" gives 12, while
            // "1.2" or "" gives -1.
            return Integer.parseInt(getVersionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl == null ? "" : versionDownloadUrl;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl == null ? "" : versionDownloadUrl;
    }

    public boolean isVersionForceUpdate() {
        return versionForceUpdate;
    }

    public void setVersionForceUpdate(boolean versionForceUpdate) {
        this.versionForceUpdate = versionForceUpdate;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? "" : versionName;
    }

    public String getVersionUpdateContent() {
        return versionUpdateContent == null ? "" : versionUpdateContent;
    }

    public void setVersionUpdateContent(String versionUpdateContent) {
        this.versionUpdateContent = versionUpdateContent == null ? "" : versionUpdateContent;
    }

    /**
     * Reads the raw fields rather than the getters, so a field never passed through a setter
     * prints as null instead of empty.
     */
    @Override
    public String toString() {
        return "UpdateAppModel{" +
                "versionCode='" + versionCode + '\'' +
                ", versionDownloadUrl='" + versionDownloadUrl + '\'' +
                ", versionForceUpdate=" + versionForceUpdate +
                ", versionName='" + versionName + '\'' +
                ", versionUpdateContent='" + versionUpdateContent + '\'' +
                '}';
    }
}

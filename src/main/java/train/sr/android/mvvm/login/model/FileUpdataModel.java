/*
 * Holds the key and URL returned for an uploaded file as two strings with getters and setters. It
 * is Serializable, so it can travel in an intent or bundle.
 */
package train.sr.android.mvvm.login.model;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class FileUpdataModel implements Serializable {
    private String fileKey;
    private String fileURL;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }
}

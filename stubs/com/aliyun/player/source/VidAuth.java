// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): a video id
// with its play credential. See PlayCredential for the credential format.
package com.aliyun.player.source;

public class VidAuth {

    private String vid;
    private String playAuth;
    private String coverPath;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}

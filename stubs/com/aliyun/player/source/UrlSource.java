// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): a media
// source given by its location, here the path of a file written by the downloader stand-in.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;
    private String coverPath;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}

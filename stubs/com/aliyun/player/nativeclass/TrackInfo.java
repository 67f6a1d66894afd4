// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): one
// downloadable rendition of a video.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    private final int index;
    private final String vodDefinition;

    public TrackInfo(int index, String vodDefinition) {
        this.index = index;
        this.vodDefinition = vodDefinition;
    }

    public int getIndex() {
        return index;
    }

    /** The quality code of the rendition, e.g. "OD" for the original. */
    public String getVodDefinition() {
        return vodDefinition;
    }
}

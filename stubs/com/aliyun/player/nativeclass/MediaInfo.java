// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): what the
// downloader learns of a video when it is prepared.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {

    private final String videoId;
    private final String coverUrl;
    private final long duration;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String videoId, String coverUrl, long duration, List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.trackInfos = trackInfos;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /** Length of the video in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}

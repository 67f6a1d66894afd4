// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the settings
// of caching while playing. The clock player stand-in keeps them but reads no stream to cache.
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;

    /** Folder of the cached media. */
    public String mDir;

    /** Longest media that is cached, in seconds. */
    public long mMaxDurationS;

    /** Largest size of the cache folder, in megabytes. */
    public int mMaxSizeMB;
}

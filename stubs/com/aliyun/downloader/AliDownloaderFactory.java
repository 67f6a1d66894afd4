// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): makes a
// downloader (see AliMediaDownloader).
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}

/*
 * Callback that hands the caller the list of AliyunDownloadMediaInfo records once loading
 * succeeds.
 */
package train.sr.aliplayer.database;

import java.util.List;

import train.sr.aliplayer.download.AliyunDownloadMediaInfo;

public interface LoadDbDatasListener {
    void onLoadSuccess(List<AliyunDownloadMediaInfo> downloadMediaInfos);
}

package train.sr.aliplayer.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

/**
 * Events of AliyunDownloadManager, on the main thread.
 */
public interface AliyunDownloadInfoListener {
    /** The video to download was prepared: one entry a quality. */
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    /** A new download was added to the list. */
    void onAdd(AliyunDownloadMediaInfo info);

    void onStart(AliyunDownloadMediaInfo info);

    void onStop(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onFileProgress(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onWait(AliyunDownloadMediaInfo info);

    void onDelete(AliyunDownloadMediaInfo info);

    void onDeleteAll();

    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);
}

/*
 * Runs offline downloads through AliMediaDownloader as a process-wide singleton holding the
 * application context. prepare uses a short-lived downloader only to read track information,
 * reports one item for each track (or the single given item), and remembers the credential by vid.
 * startDownload creates one downloader for each item, registers it in mDownloaders, stores the
 * item through DatabaseManager and reports onAdd and onStart. The downloader callbacks then write
 * progress, completion or errors to both the item and the database. stopDownload and deleteFile
 * release a running downloader and report the change.
 */
package train.sr.aliplayer.download;

import android.content.Context;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.aliplayer.database.DatabaseHelper;
import train.sr.aliplayer.database.DatabaseManager;

/**
 * Offline downloads: prepares a video, runs one downloader for each started download, keeps the
 * records in DatabaseManager and reports every change to the listeners. The files go to a
 * "download" folder beside the download database.
 */
public class AliyunDownloadManager {

    /**
     * Computed once, when the class loads.
     */
    private static final String SAVE_DIR = new File(DatabaseHelper.DB_PATH).getParent() + "/download";
    private static AliyunDownloadManager mInstance;

    private final Context mContext;
    private final List<AliyunDownloadInfoListener> mListeners = new ArrayList<>();
    /** Running downloads. */
    private final Map<AliyunDownloadMediaInfo, AliMediaDownloader> mDownloaders = new HashMap<>();
    /** Play credentials met since the app started, by vid; the database keeps none. */
    private final Map<String, VidAuth> mVidAuths = new HashMap<>();

    private AliyunDownloadManager(Context context) {
        // Only the context of the first getInstance call is used; contexts passed later are
        // ignored.
        mContext = context.getApplicationContext();
    }

    public static AliyunDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AliyunDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new AliyunDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        // A repeated registration is ignored, so each listener gets each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Reads the video and reports one entry a quality through onPrepared.
     */
    public void prepareDownload(VidAuth vidAuth) {
        prepare(vidAuth, null);
    }

    /**
     * Prepares an entry of the list again with a new credential and reports it through onPrepared.
     */
    public void prepareDownloadLists(VidAuth vidAuth, AliyunDownloadMediaInfo info) {
        prepare(vidAuth, info);
    }

    private void prepare(final VidAuth vidAuth, final AliyunDownloadMediaInfo info) {
        // Remembered before preparing; startDownload later copies it onto items that lack a play
        // auth.
        mVidAuths.put(vidAuth.getVid(), vidAuth);
        final AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        downloader.setOnPreparedListener(mediaInfo -> {
            // This downloader only reads the media information, and the download itself uses a new
            // one created in startDownload.
            downloader.release();
            List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
            // When an item is given, listeners get just that item with its new credential, and the
            // tracks are not read.
            if (info != null) {
                info.setVidAuth(vidAuth);
                infos.add(info);
            } else {
                // One item for each track, for example three definitions give three items in
                // Prepare status; none of them is stored yet.
                for (TrackInfo trackInfo : mediaInfo.getTrackInfos()) {
                    AliyunDownloadMediaInfo item = new AliyunDownloadMediaInfo();
                    item.setVid(mediaInfo.getVideoId());
                    item.setQuality(trackInfo.getVodDefinition());
                    item.setTrackIndex(trackInfo.getIndex());
                    item.setCoverUrl(mediaInfo.getCoverUrl());
                    item.setDuration(mediaInfo.getDuration());
                    item.setVidAuth(vidAuth);
                    item.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                    infos.add(item);
                }
            }
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onPrepared(infos);
            }
        });
        downloader.setOnErrorListener(errorInfo -> {
            downloader.release();
            // Without a given item, the error is reported on a placeholder that carries only the
            // vid and credential.
            AliyunDownloadMediaInfo item = info;
            if (item == null) {
                item = new AliyunDownloadMediaInfo();
                item.setVid(vidAuth.getVid());
                item.setVidAuth(vidAuth);
            }
            item.setStatus(AliyunDownloadMediaInfo.Status.Error);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onError(item, errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
            }
        });
        // Both callbacks are set before prepare, so either outcome is caught.
        downloader.prepare(vidAuth);
    }

    /**
     * Starts (or starts again) a download. A new entry is stored and reported through onAdd.
     */
    public void startDownload(final AliyunDownloadMediaInfo info) {
        if (mDownloaders.containsKey(info)) {
            return;
        }
        VidAuth known = mVidAuths.get(info.getVid());
        // For example, an item loaded from the database has a vid-only VidAuth with a null play
        // auth, so it gets the credential that prepare remembered earlier in this run.
        if (known != null && (info.getVidAuth() == null || info.getVidAuth().getPlayAuth() == null)) {
            info.setVidAuth(known);
        }
        // If no credential is known, a vid-only VidAuth is used.
        if (info.getVidAuth() == null) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(info.getVid());
            info.setVidAuth(vidAuth);
        }
        final AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        // Registered before prepare, so a stop or delete while preparing can release it.
        mDownloaders.put(info, downloader);
        downloader.setSaveDir(SAVE_DIR);
        downloader.setOnPreparedListener(mediaInfo -> {
            // Selects the stored track, refreshes the source with the item's credential, starts,
            // and only then reads the file path.
            downloader.selectItem(info.getTrackIndex());
            downloader.updateSource(info.getVidAuth());
            downloader.start();
            info.setSavePath(downloader.getFilePath());
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                info.setProgress(percent);
                // Every progress report also writes the row.
                DatabaseManager.getInstance().update(info);
                for (AliyunDownloadInfoListener listener : listeners()) {
                    listener.onProgress(info, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
            }
        });
        downloader.setOnCompletionListener(() -> {
            // Removed before release, so startDownload may run again for the same item.
            mDownloaders.remove(info);
            info.setSavePath(downloader.getFilePath());
            downloader.release();
            // Progress is set to 100 whatever the last reported percent was.
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            DatabaseManager.getInstance().update(info);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onCompletion(info);
            }
        });
        downloader.setOnErrorListener(errorInfo -> {
            // Failure frees the slot, so the item can be started again.
            mDownloaders.remove(info);
            downloader.release();
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            DatabaseManager.getInstance().update(info);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
            }
        });
        // Stored as Start before the row is written, so the database shows the download as
        // running; DatabaseManager.updataDownStatus turns such leftover rows into Stop.
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        // An id of 0 means no row yet: insert assigns the id and onAdd fires once, while a
        // restarted item only updates its row.
        if (info.getId() == 0) {
            DatabaseManager.getInstance().insert(info);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onAdd(info);
            }
        } else {
            DatabaseManager.getInstance().update(info);
        }
        // onStart fires for both new and restarted downloads.
        for (AliyunDownloadInfoListener listener : listeners()) {
            listener.onStart(info);
        }
        // Preparing comes last, after the row is stored and the listeners are told.
        downloader.prepare(info.getVidAuth());
    }

    public void stopDownload(AliyunDownloadMediaInfo info) {
        // remove returns null when the item is not running; the status still becomes Stop and is
        // stored.
        AliMediaDownloader downloader = mDownloaders.remove(info);
        if (downloader != null) {
            downloader.release();
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        DatabaseManager.getInstance().update(info);
        for (AliyunDownloadInfoListener listener : listeners()) {
            listener.onStop(info);
        }
    }

    /**
     * Stops the download, removes its file and its record.
     */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader = mDownloaders.remove(info);
        if (downloader != null) {
            downloader.release();
        }
        if (info.getSavePath() != null) {
            // The result of delete is not checked; the record is removed either way.
            new File(info.getSavePath()).delete();
        }
        DatabaseManager.getInstance().delete(info);
        for (AliyunDownloadInfoListener listener : listeners()) {
            listener.onDelete(info);
        }
    }

    /**
     * Every stored download.
     */
    public void findDatasByDbTv(IMediaInfosListener listener) {
        // Runs synchronously, because DatabaseManager.selectAll calls its listener before it
        // returns.
        DatabaseManager.getInstance().selectAll(infos -> listener.downLoadInfo(infos));
    }

    /** A copy, so that a listener may remove itself while it is called. */
    private List<AliyunDownloadInfoListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    public interface IMediaInfosListener {
        void downLoadInfo(List<AliyunDownloadMediaInfo> infos);
    }
}

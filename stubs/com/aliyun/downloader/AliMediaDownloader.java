// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the media
// downloader. prepare reads the play credential (see player.source.PlayCredential) and reports
// the video with its one track; start writes the media file to the save dir: the credential's
// JSON on the first line, then the bytes fetched with OkHttp from the credential's "url", with
// progress in percent, then the processing step, then completion reported on the main thread.
// The offline player reads the duration back from that first line. A stopped download keeps what
// it has written, and start goes on from there (an HTTP range request).
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.PlayCredential;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AliMediaDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Quality code of the one track a video has here (the original). */
    private static final String DEFINITION = "OD";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSaveDir;
    private VidAuth mSource;
    private int mSelectedIndex;
    private String mFilePath;
    private Task mTask;

    private OnPreparedListener mOnPreparedListener;
    private OnProgressListener mOnProgressListener;
    private OnErrorListener mOnErrorListener;
    private OnCompletionListener mOnCompletionListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String saveDir) {
        mSaveDir = saveDir;
    }

    public void prepare(final VidAuth vidAuth) {
        mSource = vidAuth;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PlayCredential credential;
                try {
                    credential = PlayCredential.decode(vidAuth.getPlayAuth());
                } catch (Exception e) {
                    error(ErrorCode.ERROR_PLAYAUTH_INVALID, String.valueOf(e.getMessage()), null);
                    return;
                }
                MediaInfo mediaInfo = new MediaInfo(vidOf(vidAuth, credential), vidAuth.getCoverPath(),
                        credential.getDuration(), Collections.singletonList(new TrackInfo(0, DEFINITION)));
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mediaInfo);
                }
            }
        });
    }

    public void selectItem(int index) {
        // The index only goes into the file name and every video has one track here, unlike the
        // SDK, where it chooses which track of the prepared media is downloaded.
        mSelectedIndex = index;
    }

    public void updateSource(VidAuth vidAuth) {
        mSource = vidAuth;
    }

    public void start() {
        if (mTask != null) {
            return;
        }
        PlayCredential credential;
        try {
            credential = PlayCredential.decode(mSource.getPlayAuth());
        } catch (Exception e) {
            error(ErrorCode.ERROR_PLAYAUTH_INVALID, String.valueOf(e.getMessage()), null);
            return;
        }
        File file = new File(mSaveDir, vidOf(mSource, credential) + "_" + mSelectedIndex + ".media");
        mFilePath = file.getAbsolutePath();
        mTask = new Task(credential, file);
        Thread thread = new Thread(mTask, "AliMediaDownloader");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    public void release() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        mOnPreparedListener = null;
        mOnProgressListener = null;
        mOnErrorListener = null;
        mOnCompletionListener = null;
    }

    /** The file that start writes. */
    public String getFilePath() {
        return mFilePath;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    private static String vidOf(VidAuth vidAuth, PlayCredential credential) {
        return vidAuth.getVid() != null ? vidAuth.getVid() : credential.getVid();
    }

    private void error(ErrorCode code, String msg, String requestId) {
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(new ErrorInfo(code, msg, requestId));
        }
    }

    /** One run of start: writes the file on its own thread until done or cancelled. */
    private class Task implements Runnable {
        private final PlayCredential mCredential;
        private final File mFile;
        private final String mRequestId = UUID.randomUUID().toString();
        private volatile boolean mCanceled;
        private volatile Call mCall;

        Task(PlayCredential credential, File file) {
            mCredential = credential;
            mFile = file;
        }

        void cancel() {
            mCanceled = true;
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public void run() {
            File part = new File(mFile.getPath() + ".part");
            ErrorCode stage = ErrorCode.ERROR_WRITE_FILE;
            try {
                mFile.getParentFile().mkdirs();
                byte[] header = mCredential.toHeader();
                long have = Math.max(0, part.length() - header.length - 1);
                OutputStream out = new FileOutputStream(part, have > 0);
                try {
                    if (have == 0) {
                        out.write(header);
                        out.write('\n');
                    }
                    if (!TextUtils.isEmpty(mCredential.getUrl())) {
                        stage = ErrorCode.ERROR_NETWORK;
                        mCall = CLIENT.newCall(new Request.Builder().url(mCredential.getUrl())
                                .header("Range", "bytes=" + have + "-").build());
                        Response response = mCall.execute();
                        try {
                            if (!response.isSuccessful() || have > 0 && response.code() != 206) {
                                throw new IOException("HTTP " + response.code() + " for " + mCredential.getUrl());
                            }
                            ResponseBody body = response.body();
                            long total = have + body.contentLength();
                            InputStream in = body.byteStream();
                            byte[] buffer = new byte[8192];
                            long done = have;
                            int reported = 0;
                            int read;
                            while (!mCanceled && (read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent > reported && percent < 100) {
                                    reported = percent;
                                    progress(percent);
                                }
                            }
                        } finally {
                            response.close();
                        }
                        stage = ErrorCode.ERROR_WRITE_FILE;
                    }
                } finally {
                    out.close();
                }
                if (mCanceled) {
                    return;
                }
                mFile.delete();
                if (!part.renameTo(mFile)) {
                    throw new IOException("cannot write " + mFile);
                }
                // The last percent; then the processing step, which comes after what the app did
                // with that percent, and only then completion.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCanceled) {
                            return;
                        }
                        if (mOnProgressListener != null) {
                            mOnProgressListener.onDownloadingProgress(100);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!mCanceled) {
                                    mTask = null;
                                    if (mOnProgressListener != null) {
                                        mOnProgressListener.onProcessingProgress(100);
                                    }
                                    if (mOnCompletionListener != null) {
                                        mOnCompletionListener.onCompletion();
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (final IOException e) {
                if (!mCanceled) {
                    part.delete();
                }
                final ErrorCode code = stage;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCanceled) {
                            mTask = null;
                            error(code, String.valueOf(e.getMessage()), mRequestId);
                        }
                    }
                });
            }
        }

        private void progress(final int percent) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mCanceled && mOnProgressListener != null) {
                        mOnProgressListener.onDownloadingProgress(percent);
                    }
                }
            });
        }
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}

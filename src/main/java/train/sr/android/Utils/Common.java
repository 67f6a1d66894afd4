package train.sr.android.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a folder of the assets to external storage on a worker thread and reports the outcome
 * on the main thread.
 */
public class Common {
    static Common sInstance;
    Context mContext;
    FileOperateCallback mCallback;
    Handler mHandler = new Handler(Looper.getMainLooper());

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    Common(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Common getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Common(context);
        }
        return sInstance;
    }

    /**
     * Copies assets/srcPath into sdPath under the external storage root. The callback set after
     * this call still receives the outcome, because it is posted to the main thread.
     */
    public Common copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            try {
                copyAssets(srcPath, new File(Environment.getExternalStorageDirectory(), sdPath));
                mHandler.post(() -> {
                    if (mCallback != null) {
                        mCallback.onSuccess();
                    }
                });
            } catch (final IOException e) {
                mHandler.post(() -> {
                    if (mCallback != null) {
                        mCallback.onFailed(e.getMessage());
                    }
                });
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        mCallback = callback;
    }

    /**
     * Drops the callback so a closed screen is not called back, and the instance with it.
     */
    public void onDestroy() {
        mCallback = null;
        sInstance = null;
    }

    void copyAssets(String assetPath, File target) throws IOException {
        AssetManager assets = mContext.getAssets();
        String[] children = assets.list(assetPath);
        if (children != null && children.length > 0) {
            // A folder: copy each entry below it.
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String child : children) {
                copyAssets(assetPath + "/" + child, new File(target, child));
            }
        } else {
            InputStream in = assets.open(assetPath);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
        }
    }
}

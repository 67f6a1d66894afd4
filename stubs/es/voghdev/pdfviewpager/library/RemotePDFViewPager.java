// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, not served): a support ViewPager
// that, once made, downloads the PDF at the url (with OkHttp, on a worker thread) into the file
// fileName of the viewer's PDF folder (util.FileUtil) and tells the listener on the main thread.
// The pages are shown by a PDFPagerAdapter that the caller sets once the download has succeeded.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener, String fileName) {
        super(context);
        download(pdfUrl, FileUtil.pdfFile(context, fileName), listener);
    }

    private void download(final String url, final File destination, final DownloadFile.Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = CLIENT.newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        final int total = (int) body.contentLength();
                        File dir = destination.getParentFile();
                        if (dir != null && !dir.exists() && !dir.mkdirs()) {
                            throw new IOException("cannot create " + dir);
                        }
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            int done = 0;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                final int progress = done;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(progress, total);
                                    }
                                });
                            }
                        }
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destination.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    // A broken download leaves no file behind.
                    destination.delete();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }
}

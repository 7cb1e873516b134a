// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), not served by a registry: only the members the app
// calls.
// Downloads the PDF at the URL into the cache directory under FileUtil.extractFileNameFromURL(url) on a
// background thread and reports progress, success or failure to the listener on the main thread.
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
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends ViewPager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, dest, listener);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, dest.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }

    private void download(String url, File dest, final DownloadFile.Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Fetches a file with HttpURLConnection and writes it to savePath. download probes the url once,
 * then either streams that same response into the file, or closes it and lets downloadInRanges
 * preallocate the file and run one downloadRange per part on a fixed thread pool. Every copy loop
 * counts its bytes through the synchronized addProgress, which guards the only state the part
 * threads share: doneBytes, lastProgress and the listener. Finish and error are reported on the
 * calling thread; in ranged mode progress comes from the pool threads.
 */
package com.cyrotec.TravelTicketing.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads one url into savePath on the calling thread. When the server tells the length and
 * accepts byte ranges, the file is fetched in `threads` ranges at once; otherwise in one piece.
 * Progress is reported in percent (only when the length is known), then finish or error.
 */
public class Downloader {

    public interface DownloadListener {
        void onDownloadError();

        void onDownloadProgress(int progress);

        void onDownloadFinish(String savePath);
    }

    private final String url;
    private final String savePath;
    private final int threads;

    private long totalBytes;
    private long doneBytes;
    /**
     * -1 is below any real percent, so the first addProgress always reports, even when it is 0.
     */
    private int lastProgress = -1;
    private DownloadListener listener;

    public Downloader(String url, String savePath, int threads) {
        this.url = url;
        this.savePath = savePath;
        this.threads = threads;
    }

    /**
     * Blocks until the download has finished or failed.
     */
    public void download(DownloadListener listener) {
        this.listener = listener;
        // Reset so a second download on the same object counts its percent from zero.
        doneBytes = 0;
        lastProgress = -1;
        try {
            File file = new File(savePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }

            HttpURLConnection connection = open();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when no length is sent or it does not fit in an int, which
            // forces the single-stream branch and turns progress reports off.
            totalBytes = connection.getContentLength();
            boolean acceptsRanges = "bytes".equalsIgnoreCase(connection.getHeaderField("Accept-Ranges"));

            // Needs more than one thread and at least one byte per part: 10 bytes with threads 4
            // goes ranged, 3 bytes with threads 4 falls back to one stream.
            if (totalBytes >= threads && acceptsRanges && threads > 1) {
                connection.disconnect();
                downloadInRanges(file);
            } else {
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, null);
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onDownloadError();
            return;
        }
        listener.onDownloadFinish(savePath);
    }

    private void downloadInRanges(final File file) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Sizing the file first lets each part seek to its own offset and write in any order.
            raf.setLength(totalBytes);
        }
        // With 1000 bytes and 3 threads partSize is 333, giving ranges 0-332, 333-665 and 666-999,
        // so the last part takes the remainder.
        long partSize = totalBytes / threads;
        ExecutorService pool = Executors.newFixedThreadPool(threads);
        try {
            List<Future<Void>> parts = new ArrayList<>();
            for (int i = 0; i < threads; i++) {
                final long start = i * partSize;
                final long end = (i == threads - 1) ? totalBytes - 1 : start + partSize - 1;
                parts.add(pool.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        downloadRange(file, start, end);
                        return null;
                    }
                }));
            }
            for (Future<Void> part : parts) {
                // get rethrows a failed part as an ExecutionException, which download turns into
                // onDownloadError; the finally then interrupts the parts still running.
                part.get();
            }
        } finally {
            pool.shutdownNow();
        }
    }

    private void downloadRange(File file, long start, long end) throws IOException {
        HttpURLConnection connection = open();
        connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
        try {
            // A server that ignores Range answers 200 with the whole file; rejecting that keeps a
            // part from writing the full body at its offset.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for range " + start + "-" + end);
            }
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.seek(start);
                copy(in, null, raf);
            }
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /**
     * Writes the stream to out or raf and counts the bytes towards the progress.
     */
    private void copy(InputStream in, OutputStream out, RandomAccessFile raf) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (out != null) {
                out.write(buffer, 0, read);
            } else {
                raf.write(buffer, 0, read);
            }
            addProgress(read);
        }
    }

    /**
     * Synchronized because the part threads call it at the same time; the progress callback runs
     * while the lock is held.
     */
    private synchronized void addProgress(int bytes) {
        doneBytes += bytes;
        if (totalBytes <= 0) {
            return;
        }
        // Multiplying before dividing keeps whole percents: 512 of 2048 bytes gives 51200 / 2048 =
        // 25, and long arithmetic keeps doneBytes * 100 from overflowing on large files.
        int progress = (int) (doneBytes * 100 / totalBytes);
        // A percent is passed on only when it changes, not after every 8 KB buffer.
        if (progress != lastProgress) {
            lastProgress = progress;
            listener.onDownloadProgress(progress);
        }
    }
}

/*
 * Decorator body: type and length come from the wrapped body, and writeTo pushes the wrapped
 * content through a counting sink that posts each new whole percent to the listener through a
 * main-thread Handler.
 */
package com.dralalix.juba.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and reports the percent written on the main thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final RequestBody delegate;
    private final UploadProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // Each writeTo call builds a fresh counter, so if OkHttp writes the body again the percent
        // starts over.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            int last = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Whole percent of the length: 500 of 2000 bytes gives 25. An unknown length (-1)
                // or zero reports 100 after every write; last drops repeats, so at most 101 posts
                // reach the main thread.
                final int percent = total > 0 ? (int) (written * 100 / total) : 100;
                if (percent != last) {
                    last = percent;
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
            }
        });
        delegate.writeTo(counting);
        // Okio.buffer holds bytes until full or flushed; without this flush the tail never reaches
        // sink and the last percent is never posted.
        counting.flush();
    }
}

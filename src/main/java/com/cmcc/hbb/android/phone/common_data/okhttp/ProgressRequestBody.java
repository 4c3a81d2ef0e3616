/*
 * Wraps another RequestBody so that while OkHttp writes it, every chunk passes through a counting
 * sink that reports running totals to an UploadProgressListener under the given tag. Content type
 * and length come straight from the wrapped body.
 */
package com.cmcc.hbb.android.phone.common_data.okhttp;

import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and tells the listener, under the given tag, how many bytes have been
 * written so far (with the percentage, and done once all are written).
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final UploadProgressListener progressListener;
    private final String tag;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener progressListener, String tag) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; a length of -1 gives percent 100 on every report and never
        // equals bytesWritten, so done is never reported.
        final long contentLength = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count grows only after the delegate write returns, so a chunk whose write
                // throws is not reported.
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Example: 250 of 1000 bytes gives 250 * 100 / 1000 = 25; the product is computed
                // in long before the int cast.
                int percent = contentLength > 0 ? (int) (bytesWritten * 100 / contentLength) : 100;
                progressListener.onProgress(tag, contentLength, bytesWritten, percent,
                        bytesWritten == contentLength);
            }
        });
        requestBody.writeTo(countingSink);
        // Flushing pushes the last buffered bytes into sink, so the final write, and with it the
        // done report, happens before writeTo returns.
        countingSink.flush();
    }
}

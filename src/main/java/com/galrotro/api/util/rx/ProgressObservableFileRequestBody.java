/*
 * An OkHttp request body that streams a file and reports upload progress through an RxJava relay.
 * writeTo copies the file into the sink's buffer chunk by chunk, flushes each chunk, then pushes
 * the bytes written so far divided by the file length. completionPercentage() exposes the relay,
 * which starts at 0.0 and, as a BehaviorRelay, replays the latest value to each new subscriber.
 */
package com.galrotro.api.util.rx;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.Observable;

public class ProgressObservableFileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;

    public static ProgressObservableFileRequestBody createRequestBody(MediaType mediaType, File file) {
        return new ProgressObservableFileRequestBody(mediaType, file);
    }

    private final MediaType mediaType;
    private final File file;
    private final long length;
    private final BehaviorRelay<Float> completionPercentage = BehaviorRelay.create(0.0f);

    ProgressObservableFileRequestBody(MediaType mediaType, final File file) {
        this.mediaType = mediaType;
        this.file = file;
        // The size is read once here, so contentLength() and the progress denominator both use the
        // size at construction time.
        length = file.length();
    }

    @Override public MediaType contentType() {
        return mediaType;
    }

    @Override public long contentLength() {
        return length;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            Buffer buf = sink.buffer();
            long read;

            float totalBytesRead = 0;
            float fileLength = length;

            // Each read moves at most 2048 bytes. Progress is pushed only after the flush, so it
            // counts bytes handed on by the sink.
            while ((read = source.read(buf, SEGMENT_SIZE)) != -1) {
                totalBytesRead += read;
                sink.flush();

                // The value is a fraction from 0 to 1, not a percentage. For example, 1024 of 4096
                // bytes gives 0.25.
                completionPercentage.call(totalBytesRead / fileLength);
            }
        } finally {
            if (source != null) {
                // closeQuietly swallows close errors so they cannot replace an exception thrown
                // from the loop.
                Util.closeQuietly(source);
            }
        }
    }

    public Observable<Float> completionPercentage() {
        return completionPercentage;
    }
}

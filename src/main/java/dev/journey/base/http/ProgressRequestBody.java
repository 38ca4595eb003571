/*
 * Streams a file into an OkHttp request in reads of up to 2048 bytes, flushing and reporting the
 * running byte count after each read.
 */
package dev.journey.base.http;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports each written chunk to a ProgressListener.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final MediaType contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, MediaType contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // File.length() is 0 for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        try (Source source = Okio.source(file)) {
            long written = 0;
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing each chunk makes progress follow bytes passed on to the sink rather
                // than bytes only buffered.
                sink.flush();
                // done is true only once written reaches the length measured at the start; an
                // empty file never reports at all.
                listener.onProgress(written, total, written == total);
            }
        }
    }
}

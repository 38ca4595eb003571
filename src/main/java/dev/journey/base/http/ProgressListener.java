package dev.journey.base.http;

/**
 * Progress of a request body being written.
 */
public interface ProgressListener {
    void onProgress(long current, long total, boolean done);
}

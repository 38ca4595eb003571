package dev.journey.base.task;

import dev.journey.upload.task.UploadListener;

/**
 * An upload listener that takes the result under the name onResult.
 */
public interface ResultCallback extends UploadListener {

    void onResult(Object o);

    @Override
    default void onSuccess(Object o) {
        onResult(o);
    }
}

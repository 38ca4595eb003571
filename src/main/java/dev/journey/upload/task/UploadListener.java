/*
 * UploadTask calls onStart, then onSuccess or onError; an empty url gives only onError.
 */
package dev.journey.upload.task;

import dev.journey.base.task.TaskListener;

public interface UploadListener extends TaskListener {
    void onStart();

    void onSuccess(Object t);

    void onError(Throwable t);
}

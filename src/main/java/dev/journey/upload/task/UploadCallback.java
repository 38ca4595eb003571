/*
 * Passes the upload request's outcome to the task's UploadListener, but only while the task
 * reports itself active; other results are dropped.
 */
package dev.journey.upload.task;

import dev.journey.base.http.ApiCallback;

import retrofit2.Call;

class UploadCallback extends ApiCallback<Object> {

    final UploadTask task;

    UploadCallback(UploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Call<Object> call, Object object) {
        if (task.isActive()) {
            task.getCallback().onSuccess(object);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (task.isActive()) {
            task.getCallback().onError(t);
        }
    }
}

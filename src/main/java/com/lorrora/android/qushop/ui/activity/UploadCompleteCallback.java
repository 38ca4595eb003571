/*
 * Receives the outcome of an upload request and hands each outcome to a runnable on
 * CommonUploadPicActivity.
 */
package com.lorrora.android.qushop.ui.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs on OkHttp's worker thread, so both outcomes are posted to the UI thread.
 */
class UploadCompleteCallback implements Callback {

    final CommonUploadPicActivity activity;

    UploadCompleteCallback(CommonUploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.postOnUiThread(new UploadFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole reply here on the worker thread and closes the body, so only
        // the text is passed on to the runnable.
        String json = response.body().string();
        this.activity.postOnUiThread(new UploadResponseRunnable(this, json));
    }
}

/*
 * Forwards each upload progress callback to the UI thread by posting a new UploadProgressRunnable
 * that captures the current, total and done values.
 */
package com.lorrora.android.qushop.ui.activity;

import dev.journey.base.http.ProgressListener;

class UploadProgressListener implements ProgressListener {

    final CommonUploadPicActivity activity;
    UploadProgressListener(CommonUploadPicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onProgress(long current,long total,boolean done) {
        this.activity.postOnUiThread(new UploadProgressRunnable(this,current,total,done));
    }
}

/*
 * Updates the upload screen's progress text from one progress snapshot: a percentage with sizes
 * while bytes are still going out, then a waiting-for-server message.
 */
package com.lorrora.android.qushop.ui.activity;

class UploadProgressRunnable implements Runnable {

    final UploadProgressListener parent;

    final long sentBytes;
    final long totalBytes;
    final boolean finished;

    UploadProgressRunnable(UploadProgressListener listener,long sentBytes, long totalBytes, boolean finished){
        this.parent=listener;
        this.sentBytes=sentBytes;
        this.totalBytes=totalBytes;
        this.finished=finished;
    }

    @Override
    public void run() {

        // percentage is computed in float precision, then rounded to two decimals
        double percentage = CommonUploadPicActivity.roundDecimal(sentBytes * 1.0F / totalBytes * 1.0F * 100.0F, 2);
        // The server message shows once done is true or the rounded percentage is exactly 100. For
        // example, 2048 of 2048 bytes with done false already gives 100.0.
        if(finished==false&&percentage!=100.00D){

            this.parent.activity.progressText.setText(percentage + "%(" + this.parent.activity.roundSize(sentBytes) + "KB/" + this.parent.activity.roundSize(totalBytes) + "KB)");

        }else{

            this.parent.activity.progressText.setText("服务器处理中，请稍候...");

        }

    }
}

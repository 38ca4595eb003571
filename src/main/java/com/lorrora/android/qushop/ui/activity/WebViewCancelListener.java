/*
 * Cancels the clicked dialog rather than dismissing it, so any cancel listener set on that dialog
 * runs before the dialog closes.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.DialogInterface;

class WebViewCancelListener implements DialogInterface.OnClickListener {

    final CustomWebViewActivity activity;

    WebViewCancelListener(CustomWebViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}

/*
 * Handles the scan lookup result for ScanActivity. A non-empty title is opened as a route;
 * otherwise the subtitle is shown as a toast. Every path dismisses the progress dialog and
 * finishes the activity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorrora.android.qushop.data.carousel.TitledItem;
import com.lorrora.android.qushop.data.UrlRouter;
import dev.journey.base.http.ApiCallback;
import dev.journey.base.util.DialogUtils;

import retrofit2.Call;

class ScanResultCallback extends ApiCallback<TitledItem> {
    final ScanActivity activity;

    ScanResultCallback(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onFailure(Throwable th) {
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
        // The failure message is shown before finish(), so the user sees why the scan screen
        // closed.
        Toast.makeText(this.activity, th.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override // dev.journey.base.http.ApiCallback
    public void onResponse(Call<TitledItem> call, TitledItem titledItem) {
        String title = titledItem.getTitle();
        // An empty or null title falls back to the subtitle: with a title of "", the subtitle text
        // is shown as a toast.
        if (!TextUtils.isEmpty(title)) {
            UrlRouter.open(this.activity, title);
        } else {
            Toast.makeText(this.activity, titledItem.getSubtitle(), Toast.LENGTH_SHORT).show();
        }
        DialogUtils.dismissDialog(this.activity, this.activity.progressDialog);
        this.activity.finish();
    }
}

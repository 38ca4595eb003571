/*
 * Loads one goods page over OkHttp and hands every outcome to the activity's handler, so each
 * follow-up runnable runs on that handler's looper. On a network failure the progress dialog is
 * dismissed directly in onFailure, before the failure runnable is posted.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.GoodsListResponse;

import dev.journey.base.util.DialogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for a goods page. A parsed response goes to OpenGoodsTask, a parse error to
 * GoodsPageParseErrorRunnable, and a network failure to GoodsPageFailureRunnable.
 */
class GoodsPageCallback implements Callback {

    final GoodsListActivity activity;

    GoodsPageCallback(GoodsListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        DialogUtils.dismiss(this.activity, this.activity.progressDialog);
        this.activity.handler.post(new GoodsPageFailureRunnable(this));

    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            // A null body or malformed JSON throws here and is treated the same as any other parse
            // error.
            GoodsListResponse result = new Gson().fromJson(response.body().charStream(), GoodsListResponse.class);
            this.activity.handler.post(new OpenGoodsTask(this,result));
        }catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.post(new GoodsPageParseErrorRunnable(this));
        } finally {
            // The response is closed whether or not parsing succeeded, after the runnable has been
            // posted.
            response.close();
        }

    }
}

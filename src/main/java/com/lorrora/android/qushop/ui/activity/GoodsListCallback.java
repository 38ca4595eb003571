/*
 * OkHttp callback for a filter-list request. A response body is parsed with Gson into
 * FiltrateResponse, and the UI work is posted to the activity's handler: GoodsListSuccessRunnable
 * on success, GoodsListFailureRunnable when reading or parsing throws. requestState ends at -1
 * after a network failure; the success runnable sets it to 0.
 */
package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.FiltrateResponse;

import dev.journey.base.util.DialogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class GoodsListCallback implements Callback {

    final GoodsListActivity activity;
    final boolean showMenu;

    GoodsListCallback(GoodsListActivity activity,boolean showMenu){
        this.activity=activity;
        this.showMenu=showMenu;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DialogUtils.dismiss(this.activity, this.activity.progressDialog);
        this.activity.requestState = -1;
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            FiltrateResponse result = new Gson().fromJson(response.body().charStream(), FiltrateResponse.class);
            this.activity.handler.post(new GoodsListSuccessRunnable(this,result));
        }catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.post(new GoodsListFailureRunnable(this));
        } finally {
            // Closing in finally releases the response on both the success path and the
            // parse-failure path.
            response.close();
        }

    }
}

/*
 * Upload listener for ID recognition. onStart shows a progress message. onError hides it, toasts
 * the error and reloads the web view. onSuccess reads the reply and either opens the returned URL
 * or falls back.
 */
package com.lorrora.android.qushop.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import dev.journey.upload.task.UploadListener;

class VerifyIdCardTmpCallback
        implements UploadListener
{
    final VerifyIdCardTmpActivity activity;

    VerifyIdCardTmpCallback(VerifyIdCardTmpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error)
    {
        this.activity.hideProgress();
        this.activity.showToast(error.getMessage());
        this.activity.openWebViewWithReload();
    }

    @Override
    public void onStart()
    {
        this.activity.showProgress("正在进行身份识别...");
    }

    @Override
    public void onSuccess(Object result)
    {
        this.activity.hideProgress();
        // The result is serialized with Gson and reparsed with org.json. A result that doesn't
        // serialize to a JSON object throws and lands in the catch, which toasts and reloads.
        String response = new Gson().toJson(result);
        try
        {
            JSONObject json = new JSONObject(response);

            String message=json.optString("message");
            if(!TextUtils.isEmpty(message)){
                this.activity.showToast(message);
            }

            if(json.has("data")){

                JSONObject data = json.optJSONObject("data");
                String url=data.optString("url");
                // An empty or absent url passes the raw reply to showFailure instead. A data value
                // that isn't an object also ends in the catch.
                if(!TextUtils.isEmpty(url)){
                    this.activity.openWebUrl(url);
                }else{
                    this.activity.showFailure(response);
                }

            }else{
                this.activity.showToast("data is null!"+response);
                this.activity.openWebViewWithReload();
            }

        }catch (Exception e) {

            this.activity.showToast(e.getMessage());
            this.activity.openWebViewWithReload();

        }
    }
}

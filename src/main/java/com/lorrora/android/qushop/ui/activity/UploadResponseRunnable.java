/*
 * Handles the upload server's JSON reply on the UI side. A code of "0" returns the image value and
 * the activity's picType to the caller under result code 100; any other code toasts the reply's
 * result text. Every path, including a JSON parse error, then dismisses the upload dialog and
 * finishes the activity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;

import org.json.JSONObject;

class UploadResponseRunnable implements Runnable {

    final UploadCompleteCallback callback;

    final String json;

    UploadResponseRunnable(UploadCompleteCallback callback,String json){

        this.callback=callback;
        this.json=json;

    }

    @Override
    public void run() {

        try {
            JSONObject response = new JSONObject(this.json);

            // optString turns a numeric 0 into "0" as well, so both forms count as success. A
            // missing code gives an empty string and fails.
            if ("0".equals(response.optString("code"))) {

                String img=response.optString("result");

                Bundle bundle = new Bundle();
                bundle.putString("img", img);
                bundle.putString("tag",this.callback.activity.params.get("picType"));

                Intent intent = new Intent();
                intent.putExtras(bundle);

                ToastUtils.showToast(this.callback.activity, "上传图片成功");

                this.callback.activity.setResult(100, intent);

            } else {

                String result = response.optString("result");

                ToastUtils.showToast(this.callback.activity, result);

            }

        }catch(Exception e){

            ToastUtils.showToast(this.callback.activity, "上传图片失败" + e.getMessage());

            e.printStackTrace();

        }

        DialogUtils.dismiss(this.callback.activity, this.callback.activity.uploadDialog);

        this.callback.activity.finish();

    }
}

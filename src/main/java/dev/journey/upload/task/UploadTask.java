/*
 * Builds a Retrofit UploadApi from the builder's base URL and the shared HTTP client, and copies
 * the builder's fields. doUpload turns them into a multipart part map sent as one POST to url. It
 * reports onError and stops when url is empty; otherwise it calls onStart, then adds text parts,
 * two single files and a numbered file list, skipping files FileHelper.isValidFile rejects. The
 * asynchronous result reaches the listener through UploadCallback.
 */
package dev.journey.upload.task;

import android.text.TextUtils;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.http.HttpClientFactory;
import dev.journey.base.task.BaseTask;
import dev.journey.base.task.TaskListener;
import dev.journey.base.io.FileHelper;
import dev.journey.upload.api.UploadApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadTask extends BaseTask {

    UploadApi api;
    UploadListener callback;

    String url;

    String textKey;
    String textValue;

    String filePath;
    String fileKey;

    Map<String, String> extraParams;

    String secondFilePath;
    String secondFileKey;

    List<String> filePaths;
    String filePathsKey;

    String extraField;
    String extraValue;

    public UploadTask(UploadBuilder builder) {
        super(builder.activity);
        // A new Retrofit instance is built per task; the per-call url given through @Url is
        // resolved against this base.
        api = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientFactory.create(getContext()).build())
                .build()
                .create(UploadApi.class);

        callback = builder.callback;

        url = builder.url;

        textKey = builder.textKey;
        textValue = builder.textValue;

        filePath = builder.filePath;
        fileKey = builder.fileKey;

        extraField = builder.extraField;
        extraValue = builder.extraValue;

        secondFilePath = builder.secondFilePath;
        secondFileKey = builder.secondFileKey;

        filePaths = builder.filePaths;
        filePathsKey = builder.filePathsKey;

        extraParams = builder.extraParams;

    }

    @Override
    protected void doUpload() {

        if (TextUtils.isEmpty(url)) {
            callback.onError(new Exception("url can not be empty , url = " + url));
            return;
        }

        callback.onStart();

        Map<String, RequestBody> map = new HashMap<>();

        if (extraParams != null && !extraParams.isEmpty()) {
            for (String k : extraParams.keySet()) {
                String v = extraParams.get(k);
                // Entries with an empty key or value are skipped rather than sent as blank parts.
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    map.put(k, RequestBody.create(ApiConstants.TEXT_MEDIA_TYPE, v));
                }
            }
        }


        // Added only when set: a null key or value would make the request fail.
        if (textKey != null && textValue != null) {
            // Put after extraParams, so a textKey equal to one of their keys replaces that entry.
            map.put(textKey, RequestBody.create(ApiConstants.TEXT_MEDIA_TYPE, textValue));
        }

        if (FileHelper.isValidFile(filePath)) {
            File file = new File(filePath);
            RequestBody body = RequestBody.create(ApiConstants.FILE_MEDIA_TYPE, file);
            // Retrofit writes each map key into name="…", so the embedded quotes add a filename:
            // key "avatar" with a.jpg gives name="avatar"; filename="a.jpg".
            map.put(fileKey + "\"; filename=\"" + file.getName(), body);
        }


        if (FileHelper.isValidFile(secondFilePath)) {
            File file = new File(secondFilePath);
            RequestBody body = RequestBody.create(ApiConstants.FILE_MEDIA_TYPE, file);
            map.put(secondFileKey + "\"; filename=\"" + file.getName(), body);
        }


        if (filePaths != null && !filePaths.isEmpty()) {
            int i = 0;
            for (String filePath : filePaths) {
                if (FileHelper.isValidFile(filePath)) {
                    File file = new File(filePath);
                    RequestBody body = RequestBody.create(ApiConstants.FILE_MEDIA_TYPE, file);
                    // The index grows only for valid files, so names stay consecutive: paths [ok,
                    // missing, ok] under "img" give img0 and img1.
                    map.put(filePathsKey + i + "\"; filename=\"" + file.getName(), body);
                    i++;
                }
            }

        }

        api.upload(url, map, ApiConstants.USER_AGENT).enqueue(new UploadCallback(this));

    }

    @Override
    public TaskListener getListener() {
        return getCallback();
    }

    public UploadListener getCallback() {
        return callback;
    }
}

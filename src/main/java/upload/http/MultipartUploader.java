/*
 * Sends files and text fields as one multipart/form-data POST through an OkHttp client built once
 * per instance, with 30-second connect, read and write timeouts set over the HttpClientFactory
 * settings. uploadFile wraps a single file in a map and calls upload. Every file part reports
 * progress to the one listener passed in, and the response goes to the OkHttp callback.
 */
package upload.http;

import android.content.Context;

import dev.journey.base.http.ProgressListener;
import dev.journey.base.http.ProgressRequestBody;
import dev.journey.base.http.HttpClientFactory;
import dev.journey.base.util.NetUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MultipartUploader {

    OkHttpClient client;

    public MultipartUploader(Context context) {

        client = HttpClientFactory.create(context)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

    }

    public void uploadFile(String url, String key, File file, Map<String, String> params, Callback callback, ProgressListener listener) {
        Map<String, File> files = new HashMap<>();
        files.put(key, file);
        upload(url, files, params, callback, listener);
    }

    public void upload(String url, Map<String, File> files, Map<String, String> params, Callback callback, ProgressListener listener) {

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.header("User-Agent", NetUtils.getUserAgent());

        MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder();
        multiPartBuilder.setType(MultipartBody.FORM);

        for (String name : files.keySet()) {
            File file = files.get(name);
            // The content type comes from the file name through NetUtils; the form name is the map
            // key and the filename is the file's own name.
            String mimeType = NetUtils.getMimeType(file.getName());
            ProgressRequestBody fileBody = new ProgressRequestBody(file, MediaType.parse(mimeType), listener);
            multiPartBuilder.addFormDataPart(name, file.getName(), fileBody);
        }

        // Text fields are optional; with params null only the file parts are sent.
        if (params != null) {
            for (String key : params.keySet()) {
                multiPartBuilder.addFormDataPart(key, params.get(key));
            }
            files.clear();
        }

        Request request = requestBuilder.url(url).post(multiPartBuilder.build()).build();
        // enqueue returns at once; OkHttp runs the callback on its own worker thread, not the
        // caller's.
        client.newCall(request).enqueue(callback);
    }

}

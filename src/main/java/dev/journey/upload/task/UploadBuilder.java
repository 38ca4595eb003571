/*
 * Collects upload settings through chained setters that each return this builder; build hands the
 * builder to UploadTask, whose constructor copies the fields. Nothing is checked here: an empty
 * url is reported only when the task runs, and file paths are tested then.
 */
package dev.journey.upload.task;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UploadBuilder {

    Activity activity;
    UploadListener callback;
    String url;

    /**
     * Passed to Retrofit's baseUrl when the task is built, so it must be set before build;
     * Retrofit rejects a null or malformed value.
     */
    String baseUrl;

    String textKey;
    String textValue;

    String filePath;
    String fileKey;

    String secondFilePath;
    String secondFileKey;

    List<String> filePaths;
    Map<String, String> extraParams;
    String filePathsKey;

    String extraField;
    String extraValue;


    public UploadBuilder() {
    }


    public UploadTask build() {
        return new UploadTask(this);
    }

    public UploadBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UploadBuilder setCallback(UploadListener callback) {
        this.callback = callback;
        return this;
    }

    public UploadBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Key comes first in the arguments but both are stored; a missing key or value is left out of
     * the request.
     */
    public UploadBuilder setTextField(String key, String value) {
        this.textValue = value;
        this.textKey = key;
        return this;
    }

    /**
     * The file must not be null; only its absolute path is kept.
     */
    public UploadBuilder setFile(String fileKey, File file) {
        this.filePath = file.getAbsolutePath();
        this.fileKey = fileKey;
        return this;
    }

    /**
     * Valid paths become parts named filePathsKey plus an index counted from 0.
     */
    public UploadBuilder setFilePaths(String filePathsKey, List<String> filePaths) {
        this.filePaths = filePaths;
        this.filePathsKey = filePathsKey;
        return this;
    }

    public UploadBuilder setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public UploadBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public UploadBuilder setSecondFile(String secondFileKey, String secondFilePath) {
        this.secondFilePath = secondFilePath;
        this.secondFileKey = secondFileKey;
        return this;
    }
}

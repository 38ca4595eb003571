/*
 * Collects every query parameter of the scheme URL from the intent into params and requires a
 * non-empty post_url. With type=camera it opens the camera at once; otherwise it offers a chooser
 * between picking a photo and taking one. The resulting file reaches onActivityResult and then
 * uploadFile, which shows a non-cancelable progress dialog and sends the file with the remaining
 * params through MultipartUploader. Progress goes to UploadProgressListener and completion to
 * UploadCompleteCallback, both holding this activity. Bad parameters, a non-OK result or an
 * unknown request code finish the activity.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.io.FileHelper;
import dev.journey.base.http.ProgressListener;
import upload.http.MultipartUploader;

/**
 * 拍照上传
 */
public class CommonUploadPicActivity extends BaseActivity {
    /**
     * Request code for the camera capture; its result is read back from the temp capture file, not
     * from the returned intent.
     */
    private static final int REQUEST_CAPTURE = 2000;
    /**
     * Request code for picking an existing image; its result intent carries the image Uri that
     * getPathFromIntent resolves.
     */
    static final int REQUEST_SELECT_FILE = 2001;
    MultipartUploader uploader;
    private String postUrl;
    Map<String, String> params;
    TextView progressText;
    AlertDialog uploadDialog;
    /**
     * Created once with this activity and passed to every upload that uploadFile starts.
     */
    final ProgressListener uploadListener = new UploadProgressListener(this);

    /**
     * Rounds half up, e.g. 1.25 to one place gives 1.3. If rounding throws, for example for NaN or
     * infinity, the input is returned unchanged.
     */
    public static double roundDecimal(double value, int decimalPlaces) {
        try {
            value = roundDecimalWithMode(value, decimalPlaces, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Uses the BigDecimal(double) constructor, so the exact binary value of the double is what
     * gets rounded.
     */
    public static double roundDecimalWithMode(double value, int decimalPlaces, int roundingMode) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimalPlaces, roundingMode);
        return bd.doubleValue();
    }


    /**
     * Integer division gives whole KiB, truncated: 2047 bytes gives 1, and anything under 1024
     * gives 0.
     */
    long roundSize(long bytes) {
        return bytes / 1024;
    }

    private String getPathFromIntent(Intent data) {
        try {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            String path;
            if (URLUtil.isFileUrl(selectedImage.toString())) {
                path = selectedImage.getPath();
            } else if (URLUtil.isContentUrl(selectedImage.toString())) {
                CursorLoader loader =
                        new CursorLoader(this, selectedImage, filePathColumn, null, null, null);
                Cursor cursor = loader.loadInBackground();
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                path = cursor.getString(columnIndex);
                cursor.close();
            } else {
                path = null;
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void uploadFile(File file) {
        // params is null when onCreate returned early; post_url is the upload target, so it is
        // taken out before the rest go to the uploader.
        if (params != null) {
            // 删掉用不到的属性
            params.remove("post_url");
        }
        DialogUtils.show(this, uploadDialog);
        // Clears text left from a previous upload before new progress arrives.
        progressText.setText("");
        uploader.uploadFile(postUrl, "file", file, params, new UploadCompleteCallback(this),
            uploadListener);

    }

    void postOnUiThread(Runnable r) {
        runOnUiThread(r);
    }

    final void openCamera() {
        // If external storage is not mounted, nothing happens: no camera and no finish, so the
        // activity stays on its empty layout.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera is told to write into the temp capture file; onActivityResult later
                // calls getTempCaptureFile again to find the image.
                Uri uri = Uri.fromFile(getTempCaptureFile());
                intent.putExtra("orientation", 4);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(this, "无法打开相机");
                finish();
            }
        }

    }

    /**
     * Returns the fixed name temp.jpg in the tempCapture directory, so a new capture overwrites
     * the old one; mkdirs creates the directory on first use.
     */
    protected File getTempCaptureFile() {
        File dir = FileHelper.getDirectory(this, "tempCapture");
        if (!dir.exists())
            dir.mkdirs();
        File tempFile = new File(dir, "temp.jpg");
        return tempFile;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the camera or the picker, closes the activity.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE) {
                File filePath = getTempCaptureFile();
                uploadFile(filePath);
            } else if (requestCode == REQUEST_SELECT_FILE) {
                String path = getPathFromIntent(data);
                if (TextUtils.isEmpty(path)) {
                    DialogUtils.dismiss(this, uploadDialog);
                    Toast.makeText(this, "找不到图片文件", Toast.LENGTH_SHORT).show();
                } else {
                    uploadFile(new File(path));
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_layout);
        uploader = new MultipartUploader(this);
        progressText = new TextView(this);
        progressText.setTextSize(18);
        // Density is cut to an int, so 1.5 becomes 1 and 2.75 becomes 2; the padding and the
        // 300-unit fixed width scale by that whole number.
        int step = (int) getResources().getDisplayMetrics().density;
        progressText.setPadding(10 * step, 20 * step, 10 * step, 20 * step);
        progressText.setMinWidth(300 * step);
        progressText.setMaxWidth(300 * step);
        progressText.setTextColor(Color.WHITE);
        progressText.setBackgroundColor(Color.BLACK);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(progressText);
        builder.setTitle("上传进度");
        builder.setCancelable(false);
        // Non-cancelable, so back cannot close it while an upload is running.
        uploadDialog = builder.create();
        // The extras bundle may be missing entirely, so it is checked before the scheme URL is
        // read.
        String uri = getIntent().getExtras() == null ? null : getIntent().getExtras().getString(
            "KEY_WHOLE_SCHEMER_URL");
        if (TextUtils.isEmpty(uri)) {
            ToastUtils.showToast(this, "上传参数错误");
            finish();
            return;
        }
        params = new HashMap<>();
        Uri dataUri = Uri.parse(uri);
        if (dataUri != null) {
            // Each key maps to the first value getQueryParameter returns, so a repeated key keeps
            // only its first value.
            Set<String> paramKeys = dataUri.getQueryParameterNames();
            if (paramKeys != null) {
                for (String key : paramKeys) {
                    params.put(key, dataUri.getQueryParameter(key));
                }
            }
        }
        // 检测必须传递的参数
        if (params != null && !params.isEmpty() && params.containsKey("post_url")) {
            postUrl = params.get("post_url");
            if (TextUtils.isEmpty(postUrl)) {
                ToastUtils.showToast(this, "上传参数错误");
                finish();
                return;
            }
            AlertDialog.Builder chooserBuilder = new AlertDialog.Builder(this);
            String type = params.get("type");
            // Only the exact value "camera" skips the chooser. Any other or missing type shows
            // both buttons, and cancelling the chooser goes to UploadPicCancelListener.
            boolean cameraOnly = "camera".equals(type);
            if (!cameraOnly) {
                chooserBuilder.setPositiveButton("选取照片", new PickPhotoListener(this));
                chooserBuilder.setNegativeButton("拍照上传", new UploadPicClickListener(this));
                chooserBuilder.setOnCancelListener(new UploadPicCancelListener(this));
                DialogUtils.show(this, chooserBuilder.create());
            } else {
                openCamera();
            }
        } else {
            ToastUtils.showToast(this, "上传参数错误");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

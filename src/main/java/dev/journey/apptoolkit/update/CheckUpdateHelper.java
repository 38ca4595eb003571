/*
 * Runs an app update check. An asynchronous GET goes out through Retrofit, and the raw JSON is
 * handed to the caller's parser. A dialog appears when the parsed version string differs from the
 * installed version name. The download is opened only as an ACTION_VIEW of its URL. A put-off
 * update travels as an extra on a notification's intent, and the static handleIntent reads it back
 * in the target activity.
 */
package dev.journey.apptoolkit.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;

import dev.journey.base.http.ApiCallback;
import dev.journey.base.http.HttpClientFactory;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Asks the update server for the latest version. When it differs from the installed one, a dialog
 * offers it and hands its download to the system. A forced update leaves no other way; any other
 * can be put off to a notification whose tap brings the target activity up with the download URL;
 * that activity passes its new intent to handleIntent, which opens the download.
 */
public class CheckUpdateHelper {

    static final String EXTRA_DOWNLOAD_URL = "dev.journey.apptoolkit.update.DOWNLOAD_URL";
    private static final String CHANNEL_ID = "app_update";
    /**
     * Fixed ID, so a newer put-off update replaces the earlier notification instead of adding one.
     */
    private static final int NOTIFICATION_ID = 0x7570;

    public interface UpdateApi {
        @GET
        Call<Object> check(@Url String url, @QueryMap Map<String, String> params);
    }

    private final Activity activity;
    private final VersionInfoParser parser;
    private final UpdateApi api;

    public CheckUpdateHelper(Activity activity, String apiBaseUrl, VersionInfoParser parser) {
        this.activity = activity;
        this.parser = parser;
        // Gson parses the response into plain Object form (maps and lists), and requests go
        // through the app's cookie-adding OkHttp client.
        this.api = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientFactory.create(activity).build())
                .build()
                .create(UpdateApi.class);
    }

    public void check(String url, Map<String, String> params, final UpdateNotifyConfig config) {
        // Only success is handled; a failed or non-2xx check ends in ApiCallback's empty
        // handleError and shows nothing.
        api.check(url, params).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object raw) {
                // No dialog is built for an activity that is already finishing.
                if (raw == null || activity.isFinishing()) {
                    return;
                }
                VersionInfo info = parser.createVersionInfo(raw);
                if (info != null && isNewVersion(info)) {
                    notifyUpdate(info, config);
                }
            }
        });
    }

    /** True when the intent came from the update notification; the download is then opened. */
    public static boolean handleIntent(Activity activity, Intent intent) {
        if (!intent.hasExtra(EXTRA_DOWNLOAD_URL)) {
            return false;
        }
        openDownload(activity, intent.getStringExtra(EXTRA_DOWNLOAD_URL));
        return true;
    }

    private boolean isNewVersion(VersionInfo info) {
        // A version or URL that is null or empty is never offered.
        if (TextUtils.isEmpty(info.getVersion()) || TextUtils.isEmpty(info.getDownloadUrl())) {
            return false;
        }
        // Stays null if the package lookup fails; then any non-empty server version counts as new.
        String installed = null;
        try {
            installed = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Plain string inequality, not an ordering: server "2.0" with "2.1" installed is still
        // offered.
        return !info.getVersion().equals(installed);
    }

    private void notifyUpdate(final VersionInfo info, final UpdateNotifyConfig config) {
        final String title = "发现新版本 " + info.getVersion();
        final boolean force = info.isForceUpdate();
        // A forced update gets a non-cancelable dialog with only the update button; any other can
        // be dismissed without a notification being posted.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(force ? "当前版本已停止使用，请更新后继续" : "是否下载新版本？")
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownload(activity, info.getDownloadUrl());
                        // After a forced update's download is opened, the activity is closed.
                        if (force) {
                            activity.finish();
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notifyLater(info, config, title);
                }
            });
        }
        builder.show();
    }

    private void notifyLater(VersionInfo info, UpdateNotifyConfig config, String title) {
        // SINGLE_TOP lets an instance of the target activity already on top receive the intent
        // through onNewIntent instead of a new instance starting.
        Intent intent = new Intent(activity, config.targetActivity)
                .putExtra(EXTRA_DOWNLOAD_URL, info.getDownloadUrl())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT with the fixed request code 0 makes a later notification's
        // PendingIntent carry the newest URL; FLAG_IMMUTABLE exists only from API 23.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        NotificationManager manager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating one that already exists leaves it
        // as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "更新",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(activity, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(activity);
        }
        builder.setSmallIcon(config.icon)
                .setContentTitle(title)
                .setContentText("点击下载新版本")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.getNotification());
    }

    static void openDownload(Activity activity, String url) {
        try {
            // Without an app to view the URL, the error is only printed, and the caller goes on as
            // if the download had opened.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

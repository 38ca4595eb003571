package com.lorrora.android.qushop;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrora.android.qushop.data.carousel.CommonConfig;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.util.PushUtils;

import java.io.IOException;
import java.io.ObjectOutputStream;

import dev.journey.base.http.HttpClientFactory;
import dev.journey.base.session.SessionHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: holds the injection component, the location client and the cached app config.
 */
public class QfqApplication extends Application {

    private static QfqApplication instance;

    private AppComponent appComponent;

    public static QfqApplication from(Context context) {
        return (QfqApplication) context.getApplicationContext();
    }

    /** The system location service. */
    public static LocationManager getLocationClient() {
        return (LocationManager) instance.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(this);
        // Registers for push messages, bound to the pushKey of the cached config when there is one.
        CommonConfig config = CommonConfig.readCachedConfig(this);
        PushUtils.register(this, config == null || config.getData() == null ? null : config.getData().pushKey);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Asks for one location fix, which the system then keeps as the last known location. */
    public void startLocation() {
        com.lorrora.android.qushop.util.LocationManager.getInstance(getLocationClient())
                .requestLocation((latitude, longitude) -> true);
    }

    /** Drops the user's session data, so it is read again from the web pages' cookies. */
    public void clearSession() {
        SessionHelper.reset();
    }

    /**
     * Fetches the app config from the server and keeps it in the private file "app_config_obj"
     * as a serialised CommonConfig, where CommonConfig.readCachedConfig reads it back.
     */
    public void fetchConfig() {
        Request request = new Request.Builder().url(AppConstants.apiBaseUrl + "config").build();
        HttpClientFactory.create(this).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    CommonConfig config = new Gson().fromJson(response.body().charStream(),
                            CommonConfig.class);
                    if (config != null) {
                        saveConfig(config);
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
            }
        });
    }

    synchronized void saveConfig(CommonConfig config) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(openFileOutput("app_config_obj", MODE_PRIVATE));
        try {
            out.writeObject(config);
        } finally {
            out.close();
        }
    }
}

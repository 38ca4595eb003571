package com.lorrora.android.qushop.ui.activity;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.carousel.UpdateInfo;

import dev.journey.apptoolkit.update.VersionInfo;
import dev.journey.apptoolkit.update.VersionInfoParser;

/**
 * Turns the raw update payload into UpdateInfo, which must be a VersionInfo to be returned here.
 */
class MainActivityUpdateCallback implements VersionInfoParser {
    final MainActivity activity;

    MainActivityUpdateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // dev.journey.apptoolkit.update.VersionInfoParser
    public VersionInfo createVersionInfo(Object obj) {
        Gson gson = new Gson();
        // Round-trips through JSON so any object with matching keys (for example a map) binds onto
        // UpdateInfo's fields.
        return gson.fromJson(gson.toJson(obj), UpdateInfo.class);
    }
}

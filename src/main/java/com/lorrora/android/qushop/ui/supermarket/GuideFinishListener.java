package com.lorrora.android.qushop.ui.supermarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrora.android.qushop.ui.activity.MainActivity;

/**
 * Leaves the guide from its last page: opens the main screen and closes the guide, whose
 * activity is the context of the page.
 */
class GuideFinishListener implements View.OnClickListener {

    GuideFinishListener(GuidePagerAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) v.getContext();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

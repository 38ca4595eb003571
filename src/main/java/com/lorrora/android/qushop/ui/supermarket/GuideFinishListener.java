package com.lorrora.android.qushop.ui.supermarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorrora.android.qushop.ui.activity.MainActivity;

/**
 * Leaves the guide from its last page: opens the main screen and closes the guide.
 */
class GuideFinishListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideFinishListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        context.startActivity(new Intent(context, MainActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

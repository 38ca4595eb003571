package dev.journey.base.task;

import android.app.Activity;
import android.content.Context;

/**
 * A task started by an activity. It runs on the calling thread and counts as active while its
 * activity is not finishing, so late results can be dropped.
 */
public abstract class BaseTask {

    private final Activity activity;

    public BaseTask(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public boolean isActive() {
        return activity != null && !activity.isFinishing();
    }

    public void execute() {
        doUpload();
    }

    protected abstract void doUpload();

    public abstract TaskListener getListener();
}

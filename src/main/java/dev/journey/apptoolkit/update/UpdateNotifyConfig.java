package dev.journey.apptoolkit.update;

/**
 * How an available update is announced: the notification's icon and the activity its tap opens.
 */
public class UpdateNotifyConfig {
    int icon;
    Class<?> targetActivity;

    public UpdateNotifyConfig setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public UpdateNotifyConfig setTargetActivity(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }
}

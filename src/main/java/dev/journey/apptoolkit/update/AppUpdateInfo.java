package dev.journey.apptoolkit.update;

/**
 * The version info of an app update answer.
 */
public interface AppUpdateInfo extends VersionInfo {
}

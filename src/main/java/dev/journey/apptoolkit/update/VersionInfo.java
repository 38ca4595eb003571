package dev.journey.apptoolkit.update;

/**
 * The latest version the update server offers.
 */
public interface VersionInfo {
    String getDownloadUrl();

    boolean isForceUpdate();

    String getVersion();
}

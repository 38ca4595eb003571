package dev.journey.apptoolkit.update;

/**
 * Turns the parsed JSON answer of the update server (maps and lists) into a VersionInfo.
 */
public interface VersionInfoParser {
    VersionInfo createVersionInfo(Object raw);
}

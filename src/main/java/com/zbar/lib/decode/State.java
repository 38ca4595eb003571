package com.zbar.lib.decode;

/**
 * CaptureHandler's states: a preview frame is requested, a result was delivered, or the camera
 * is closed.
 */
enum State {
    PREVIEW,
    SUCCESS,
    DONE
}

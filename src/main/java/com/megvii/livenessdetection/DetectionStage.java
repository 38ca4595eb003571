/*
 * Stage tags that a FrameSource holds. New frame sources start at NONE.
 */
package com.megvii.livenessdetection;

public enum DetectionStage {
    NONE,
    WAITINGNORMAL,
}

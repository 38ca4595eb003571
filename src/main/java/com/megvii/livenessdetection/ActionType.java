package com.megvii.livenessdetection;

/**
 * 活体动作类型; DetectionLog writes each value as a one-letter uppercase code.
 */
public enum ActionType {
    NONE,
    DONE,
    BLINK,
    MOUTH,
    POS_YAW,
    POS_YAW_LEFT,
    POS_YAW_RIGHT,
    POS_PITCH,
    POS_PITCH_UP,
    POS_PITCH_DOWN,
    AIMLESS
}

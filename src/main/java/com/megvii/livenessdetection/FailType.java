/*
 * Failure kinds sent to listeners. DetectionLog writes each one as a one-letter code.
 */
package com.megvii.livenessdetection;

/**
 * 验证失败类型
 *
 */
public enum FailType {
    ACTIONBLEND,
    NOTVIDEO,
    TIMEOUT,
    MASK,
    FACENOTCONTINUOUS,
    TOOMANYFACELOST,
    FACELOSTNOTCONTINUOUS
}

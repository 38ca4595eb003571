/*
 * Immutable liveness thresholds copied from a DetectionConfigBuilder. The constructor is
 * package-private, so code outside this package gets instances from build().
 */
package com.megvii.livenessdetection;

/**
 * 活体检测配置信息
 */
public final class DetectionConfig {

    public final float minEyeRatio;

    public final float minYaw;

    public final float minPitch;

    public final float minMouthRatio;

    public final int minGray;

    public final int maxGray;

    /**
     * Compared with the face rectangle's width in FrameScorer; faces narrower than this score 0.
     */
    public final float minFaceWidth;

    /**
     * Milliseconds. Tasks add it to the start time and subtract the current time to get the
     * remaining time.
     */
    public final long timeoutMs;

    public final float maxFaceLoss;

    public final float minAreaRatio;

    public final float minIouRatio;

    DetectionConfig(DetectionConfigBuilder builder) {
        minYaw = builder.minYaw;
        minPitch = builder.minPitch;
        minMouthRatio = builder.minMouthRatio;
        minEyeRatio = builder.minEyeRatio;
        minGray = builder.minGray;
        maxGray = builder.maxGray;
        minFaceWidth = builder.minFaceWidth;
        timeoutMs = builder.timeoutMs;
        maxFaceLoss = builder.maxFaceLoss;
        minAreaRatio = builder.minAreaRatio;
        minIouRatio = builder.minIouRatio;
    }

}

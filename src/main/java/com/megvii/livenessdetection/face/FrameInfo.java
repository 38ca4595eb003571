/*
 * Plain holder of one frame's face measurements and scores: public mutable fields, no methods and
 * no range checks, so readers and writers go by the field meanings alone.
 */
package com.megvii.livenessdetection.face;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 一帧的人脸信息: the decoder's measurements, and the scores FrameScorer writes back.
 */
public final class FrameInfo {
    public float grayMean;
    public float yaw;
    public float pitch;
    public float eyeRatio;
    public float mouthRatio;
    public float occlusionA;
    public float occlusionB;
    public float areaRatio;
    public float maskScore;
    public float motionScore;
    public float iouRatio;
    public float poseScore;
    /** 人脸区域（像素） */
    public Rect faceRect;
    /** 人脸区域，按图片宽高归一化到 0..1 */
    public RectF faceBounds;
    public float score;
    public float finalScore;
}

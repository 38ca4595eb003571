/*
 * Base class for a camera frame that may carry analysis results. Subclasses set frameInfo and
 * supply JPEG encoding, and callers use hasFrame to see whether frameInfo is present before
 * reading it.
 */
package com.megvii.livenessdetection;

import android.graphics.Rect;
import android.graphics.RectF;

import com.megvii.livenessdetection.face.FrameInfo;

public abstract class FrameSource {

    protected FrameInfo frameInfo;

    /**
     * Changed only through setStage.
     */
    private DetectionStage stage = DetectionStage.NONE;

    /**
     * 获取帧信息
     */
    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    /**
     * 获取人脸区域
     */
    @Deprecated
    public RectF getFaceRect() {
        return frameInfo == null ? null : frameInfo.faceBounds;
    }

    /**
     * False until a subclass sets frameInfo.
     */
    public boolean hasFrame() {
        return frameInfo != null;
    }

    /**
     * 编码一张图片
     * @param maxSize 最大边长（单位：像素）
     * @param adjust  不为null时，写入编码后图片中的人脸区域
     * @return 成功，返回编码数据，否则，返回null
     */
    public abstract byte[] encodeFrame(int maxSize, Rect adjust);

    /**
     * 编码图片，不限制尺寸
     * @return 成功，返回编码数据，否则，返回null
     */
    public abstract byte[] encodeFullFrame();

    public void setStage(DetectionStage stage) {
        this.stage = stage;
    }
}

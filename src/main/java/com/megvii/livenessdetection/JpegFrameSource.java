/*
 * Wraps one NV21 camera frame with its size, rotation and action. analyze fills frameInfo through
 * ImageDecoder and has a FrameScorer score it. The encode methods crop a 1.5× box around the face,
 * rotate it by the frame's rotation, optionally shrink it, and return JPEG bytes. isBetterThan
 * compares finalScore between frames. Encoding returns null until analyze has set frameInfo.
 */
package com.megvii.livenessdetection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.megvii.livenessdetection.face.ImageDecoder;

/**
 * 一张照片
 *
 */
public final class JpegFrameSource extends FrameSource {

    private int width; // 图片的宽度
    private int height; // 图片的高度
    private int rotation; // 图片的角度
    /**
     * Read as NV21 data of width × height, before any rotation.
     */
    private byte[] yuvData; // 图片的YUV数据
    private ActionType action; // 动作

    public JpegFrameSource(byte[] data, int width, int height, int rotation, ActionType action) {
        super();
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.action = action;
        this.yuvData = data;
    }

    /**
     * Returns null until frameInfo is set. quality is the JPEG quality for both the intermediate
     * crop and the final image.
     */
    private synchronized byte[] encodeJpeg(int maxSize, Rect adjust, int quality) {

        if (!hasFrame()) {
            return null;
        }
        // 从byte编码转换
        YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, width,
                height, null);
        ByteArrayOutputStream cropOut = new ByteArrayOutputStream();

        Matrix unrotateMatrix = new Matrix();
        // faceBounds is treated as fractions of the rotated frame. Rotating by 360 - rotation
        // about (0.5, 0.5) maps it back to the raw frame before it is scaled to pixels.
        unrotateMatrix.postRotate(360 - rotation, 0.5F, 0.5F);
        RectF rawFaceBounds = new RectF();
        unrotateMatrix.mapRect(rawFaceBounds, frameInfo.faceBounds);

        Rect faceRect = new Rect();
        faceRect.left = (int) (width * rawFaceBounds.left);
        faceRect.right = (int) (width * rawFaceBounds.right);
        faceRect.top = (int) (height * rawFaceBounds.top);
        faceRect.bottom = (int) (height * rawFaceBounds.bottom);
        Matrix cropScaleMatrix = new Matrix();
        // The crop is the face box enlarged 1.5× about its centre and clamped to the frame. A
        // 200×200 face centred at (300, 240) in 640×480 becomes (150, 90)–(450, 390). A face
        // centred at x = 100 would start at −50, which is clamped to 0.
        cropScaleMatrix.postScale(1.5f, 1.5f, faceRect.centerX(), faceRect.centerY());
        RectF cropRect = new RectF();
        cropScaleMatrix.mapRect(cropRect, new RectF(faceRect));
        cropRect.left = Math.max(0, cropRect.left);
        cropRect.top = Math.max(0, cropRect.top);
        cropRect.right = Math.min(cropRect.right, width);
        cropRect.bottom = Math.min(cropRect.bottom, height);

        image.compressToJpeg(new Rect((int) cropRect.left, (int) cropRect.top,
                (int) cropRect.right, (int) cropRect.bottom), quality, cropOut);

        try {
            cropOut.close();
        } catch (IOException e) {
            DebugLog.logError(e.toString());
        }
        byte[] cropJpeg = cropOut.toByteArray();

        Bitmap bitmap = BitmapFactory.decodeByteArray(cropJpeg, 0, cropJpeg.length);

        Matrix outputMatrix = new Matrix();
        outputMatrix.postRotate(rotation);
        // -1 skips scaling. Otherwise only a longer side above maxSize shrinks the image: a
        // 600×450 crop with maxSize 300 gives rate 2 and a 300×225 result.
        if (maxSize != -1) {
            float w = Math.max(bitmap.getWidth(), bitmap.getHeight());
            float rate = w / maxSize;
            if (rate > 1) {
                outputMatrix.postScale(1.0f / rate, 1.0f / rate);
            }
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), outputMatrix, true);
        // adjust receives the face box in output pixels. The face centre's fractional position in
        // the crop is rotated like the image about (0.5, 0.5) and scaled by the output size. It is
        // then surrounded by a square whose side is the longest side / 1.5, which matches the 1.5×
        // enlargement when the crop was not clamped.
        if (adjust != null) {
            float offsetX = faceRect.centerX() - cropRect.left;
            float offsetY = faceRect.centerY() - cropRect.top;
            Matrix pointMatrix = new Matrix();
            pointMatrix.setRotate(rotation, 0.5F, 0.5F);
            float[] pts = new float[2];
            float[] v = new float[2];
            v[0] = offsetX / cropRect.width();
            v[1] = offsetY / cropRect.height();
            pointMatrix.mapPoints(pts, v);

            float cropX = pts[0] * bitmap.getWidth();
            float cropY = pts[1] * bitmap.getHeight();
            float cropSize = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 1.5F;
            adjust.left = (int) (cropX - cropSize / 2);
            adjust.top = (int) (cropY - cropSize / 2);
            adjust.right = (int) (cropX + cropSize / 2);
            adjust.bottom = (int) (cropY + cropSize / 2);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        try {
            bos.close();
            return bos.toByteArray();

        } catch (IOException e) {
            return null;
        }

    }

    private synchronized byte[] encodeWithDefaultQuality(int maxSize, Rect adjust) {
        return encodeJpeg(maxSize, adjust, 80);
    }

    public final void analyze(String modelPath, DetectionConfig cfg, FrameScorer scorer) {
        // For 90° and 270° frames the two size arguments swap, so 640×480 at rotation 90 is passed
        // as 480, then 640.
        frameInfo = ImageDecoder.decode(modelPath, rotation % 180 == 0 ? width : height,
                rotation % 180 == 0 ? height : width);
        // evaluateFrame writes score and finalScore into the new frameInfo. If frameInfo is null
        // and the scorer is active, only a 0 enters the ring.
        scorer.evaluateFrame(frameInfo, cfg);
    }

    public final boolean isBetterThan(FrameSource frame) {
        // Missing own info counts as 0, yet any frame beats a null or unanalysed one. Equal scores
        // return false.
        float scoreThis = this.frameInfo == null ? 0 : this.frameInfo.finalScore;
        if (frame == null || !frame.hasFrame()) {
            return true;
        }
        return scoreThis > frame.getFrameInfo().finalScore;
    }

    @Override
    public final byte[] encodeFrame(int maxSize, Rect adjust) {
        return encodeWithDefaultQuality(maxSize, adjust);
    }

    @Override
    public final synchronized byte[] encodeFullFrame() {
        // Asks for no size limit and no face box, but the output is still the 1.5× crop around the
        // face, not the whole frame.
        return encodeWithDefaultQuality(-1, null);
    }

    public final int getRotation() {
        return rotation;
    }

    public final ActionType getAction() {
        return action;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final byte[] getYuvData() {
        return yuvData;
    }

}

// Stand-in for Megvii's native face model behind ImageDecoder (liveness detection). No model is
// shipped, so no face is ever found: decode returns null, which the scorer counts as a frame
// without a face.
package com.megvii.livenessdetection.face;

public final class ImageDecoder {

    public static FrameInfo decode(String modelPath, int width, int height) {
        return null;
    }
}

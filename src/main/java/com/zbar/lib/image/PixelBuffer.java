/*
 * Converts a rectangle of an 8-bit luminance plane into opaque grey ARGB ints, one per pixel, in a
 * new array on each getPixels call.
 */
package com.zbar.lib.image;

/**
 * Grey ARGB pixels of a crop of a luminance (Y) plane, optionally mirrored left to right.
 */
public final class PixelBuffer {
    private final byte[] yData;
    private final int dataWidth;
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final boolean reverse;

    public PixelBuffer(byte[] yData, int dataWidth, int dataHeight, int left, int top, int width,
                       int height, boolean reverse) {
        this.yData = yData;
        this.dataWidth = dataWidth;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.reverse = reverse;
    }

    public int[] getPixels() {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Rows are dataWidth bytes long, so the crop must lie inside the plane or the reads
            // run out of bounds.
            int inputOffset = (y + top) * dataWidth + left;
            for (int x = 0; x < width; x++) {
                // Mirroring reads crop column width - 1 - x, so x = 0 takes the right edge; & 0xff
                // turns the signed byte into 0..255.
                int grey = yData[inputOffset + (reverse ? width - 1 - x : x)] & 0xff;
                // Multiplying by 0x010101 copies grey into red, green and blue: 0x80 gives
                // 0xFF808080.
                pixels[y * width + x] = 0xFF000000 | (grey * 0x00010101);
            }
        }
        return pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

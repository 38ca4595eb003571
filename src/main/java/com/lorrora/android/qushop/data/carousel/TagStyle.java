/*
 * Color, border color and text for drawing a tag.
 */
package com.lorrora.android.qushop.data.carousel;

public interface TagStyle {

    int getColor();
    int getBorderColor();
    String getText();
}

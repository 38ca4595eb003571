/*
 * Span segment covering a fixed number of characters already in the builder. It changes no text
 * and only adds a color and a text size span over offset to offset + length.
 */
package com.lorrora.android.qushop.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

class StyledRangeSpanItem extends SpanSegment {

    private final int length;
    private int color;
    private float textSize;

    StyledRangeSpanItem(SpanSegment parent, int length, int color, float textSize) {
        super(parent);
        this.length = length;
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    int length() {
        return length;
    }

    @Override
    void render(SpannableStringBuilder builder) {
        final int offset = getOffset();
        final int end = offset + length;
        // A color of 0 means no color span, so fully transparent black cannot be applied through
        // this segment.
        if (color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A size of 0 or less means no size span. The float is cut to whole pixels, so 15.9
        // becomes 15.
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) textSize), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

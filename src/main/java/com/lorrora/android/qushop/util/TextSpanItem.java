/*
 * Span segment that writes its own text into the builder and styles it. It reports the text's
 * length, but on render it replaces a range two characters longer.
 */
package com.lorrora.android.qushop.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

class TextSpanItem extends SpanSegment {

    private final String text;
    private int color;
    private float textSize;

    TextSpanItem(SpanSegment parent, String text, int color, float textSize) {
        super(parent);
        this.text = text;
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    int length() {
        return text.length();
    }

    @Override
    void render(SpannableStringBuilder builder) {
        final int start = getOffset();
        // For text "abc" at offset 4, characters 4..9 become "abc", which leaves the builder two
        // characters shorter.
        final int end = start + text.length() + 2;
        builder.replace(start, end, text);
        if (color != 0) {
            // end - 2 is the end of the inserted text, so the styling covers 4..7 in that example.
            // As in StyledRangeSpanItem, a color of 0 or a size of 0 or less adds no span.
            builder.setSpan(new ForegroundColorSpan(this.color), start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) textSize), start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

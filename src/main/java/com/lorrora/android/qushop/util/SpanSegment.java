package com.lorrora.android.qushop.util;

import android.text.SpannableStringBuilder;

/**
 * One styled piece of a SpanBuilder text. Segments are rendered first to last, each after its
 * parent (the segment before it), so a segment starts where its parent's rendered text ends plus
 * the plain characters between the two.
 */
abstract class SpanSegment {
    private final SpanSegment parent;
    /**
     * Plain characters between the end of the parent (or the start of the text) and this segment.
     */
    int gap;

    SpanSegment(SpanSegment parent) {
        this.parent = parent;
    }

    /**
     * Length of this segment once rendered.
     */
    abstract int length();

    abstract void render(SpannableStringBuilder builder);

    int getOffset() {
        return (parent == null ? 0 : parent.getOffset() + parent.length()) + gap;
    }
}

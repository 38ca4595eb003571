/*
 * Span segment standing for one character. It reports a length of 1, and on render writes that
 * character into the builder at its offset.
 */
package com.lorrora.android.qushop.util;

import android.text.SpannableStringBuilder;

class CharSpanItem extends SpanSegment {

    private char character;

    CharSpanItem(SpanSegment parent, char character) {
        super(parent);
        this.character = character;
    }

    @Override
    int length() {
        return 1;
    }

    @Override
    void render(SpannableStringBuilder builder) {
        final int offset = getOffset();
        // Replaces two characters with one. With offset 3, the range 3..5 becomes the single
        // character at 3, and the builder gets one character shorter.
        builder.replace(offset, offset + 2, String.valueOf(character));
    }
}

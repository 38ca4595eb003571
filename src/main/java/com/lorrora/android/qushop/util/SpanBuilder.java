/*
 * Scans the source once for marked parts. It records each one as a segment linked to the segment
 * before it, with the count of plain characters in between. It then renders the segments in order
 * onto a copy of the source. Offsets come from that chain, so each segment sees the text as
 * already changed by the earlier ones.
 */
package com.lorrora.android.qushop.util;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes the marked parts of a text: from("¥[99]x12期").delimiters("[]").textSize(px).build() gives
 * "¥99x12期" with "99" at px pixels. A doubled opening delimiter ("[[") stands for the character
 * itself.
 */
public class SpanBuilder {
    private final CharSequence source;
    private String delimiters;
    private float textSize;

    private SpanBuilder(CharSequence source) {
        this.source = source;
    }

    public static SpanBuilder from(CharSequence source) {
        return new SpanBuilder(source);
    }

    /**
     * Two characters: the opening and the closing mark, e.g. "[]".
     */
    public SpanBuilder delimiters(String delimiters) {
        this.delimiters = delimiters;
        return this;
    }

    public SpanBuilder textSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public CharSequence build() {
        List<SpanSegment> segments = new ArrayList<>();
        // delimiters must be set to at least two characters before build is called.
        char open = delimiters.charAt(0);
        char close = delimiters.charAt(1);
        String text = source.toString();
        SpanSegment last = null;
        int plainStart = 0;
        int i = 0;
        while (i < text.length()) {
            SpanSegment segment = null;
            int next = i + 1;
            // Checked before the marked case, so a doubled opening mark is never read as the start
            // of a marked part.
            if (text.charAt(i) == open && i + 1 < text.length() && text.charAt(i + 1) == open) {
                segment = new CharSpanItem(last, open);
                next = i + 2;
            } else if (text.charAt(i) == open && text.indexOf(close, i + 1) > 0) {
                int end = text.indexOf(close, i + 1);
                segment = new TextSpanItem(last, text.substring(i + 1, end), 0, textSize);
                next = end + 1;
            }
            if (segment != null) {
                // For "¥[99]x12期": at i = 1 the gap is 1 - 0 = 1 (the "¥"), and plainStart moves
                // to 5, just past "]".
                segment.gap = i - plainStart;
                segments.add(segment);
                last = segment;
                plainStart = next;
            }
            i = next;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        for (SpanSegment segment : segments) {
            segment.render(builder);
        }
        return builder;
    }
}

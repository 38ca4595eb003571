/*
 * Tag style read from an attribute map: text from "tag_name", color from "tag_color", and a white
 * border.
 */
package com.lorrora.android.qushop.data.carousel;

import android.graphics.Color;

import java.util.Map;

public class MapTagStyle implements TagStyle {
    Map<String, String> attributes;

    public MapTagStyle(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public int getColor() {
        // parseColor accepts forms such as "#FF0000" or "red" and throws on an unknown color
        // string.
        return Color.parseColor(attributes.get("tag_color"));
    }

    @Override
    public int getBorderColor() {
        return Color.WHITE;
    }

    @Override
    public String getText() {
        return attributes.get("tag_name");
    }
}

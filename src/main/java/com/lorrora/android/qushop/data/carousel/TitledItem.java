/*
 * Item with a subtitle and a nested title; getTitle gives null when titleInfo is missing.
 */
package com.lorrora.android.qushop.data.carousel;

public class TitledItem {
    protected int position = -1;

    private TitleInfo titleInfo;
    protected String subtitle;

    public String getTitle() {
        return titleInfo == null ? null : titleInfo.text;
    }

    public String getSubtitle() {
        return subtitle;
    }

}

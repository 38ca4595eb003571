/*
 * Serializable tab that fills the ItemInfo interface from fields with other names. getTitle gives
 * name, getImageUrl gives title, getImageUrlSmall gives tag, getPrice gives badge,
 * getOriginalPrice gives selectedIcon, getDesc gives subtitle and getDescShort gives icon.
 * getStatus gives type, getMaxCount gives index and getCount gives the parsed colorHex. Code that
 * reads a tab through ItemInfo must follow this mapping rather than the method names.
 */
package com.lorrora.android.qushop.data.carousel;

import android.graphics.Color;

import com.lorrora.android.qushop.ui.view.ItemInfo;

import java.io.Serializable;

/**
 * The entity class for Interface API.
 *
 */
public class Tab implements ItemInfo, Serializable {

    private int state = 0;

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Returned by getImageUrl; the full constructor sets it equal to name.
     */
    private String title;

    /**
     * ConfigData.getTabs calls this with the tab bar color every time the tab list is read.
     */
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    private String colorHex;

    @Override
    public int getStatus() {
        return type;
    }

    @Override
    public String getImageUrl() {
        return title;
    }

    @Override
    public String getImageUrlSmall() {
        return tag;
    }

    @Override
    public String getPrice() {
        return badge;
    }

    @Override
    public String getOriginalPrice() {
        return selectedIcon;
    }

    @Override
    public String getDesc() {
        return subtitle;
    }

    @Override
    public String getDescShort() {
        return icon;
    }

    @Override
    public int getCount() {
        // Falls back to #F7F7F7 when the color is missing or malformed
        int color = 0xFFF7F7F7;
        try {
            // For "#336699" this gives 0xFF336699; a null colorHex throws inside parseColor and
            // keeps the default.
            color = Color.parseColor(colorHex);
        } catch (Exception e) {
        }
        return color;
    }

    @Override
    public int getMaxCount() {
        return index;
    }

    private String name;

    private String icon;
    private String selectedIcon;
    private int type;
    private int index;
    private String tag;

    private String badge;
    private String subtitle;


    /**
     * The name is also the label (title); badge, subtitle and colorHex stay null.
     */
    public Tab(String name, String icon, String selectedIcon, int type, int index, String tag) {
        this.name = name;
        this.title = name;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.type = type;
        this.index = index;
        this.tag = tag;
    }

    /**
     * Leaves every field null or 0, so each getter returns null or 0 until fields are set.
     */
    public Tab() {
    }

}

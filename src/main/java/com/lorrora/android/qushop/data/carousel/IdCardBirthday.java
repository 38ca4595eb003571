/*
 * Birthday part of an ID-card OCR result, with year, month and day kept as the strings the service
 * returns.
 */
package com.lorrora.android.qushop.data.carousel;

public class IdCardBirthday {
    private String year;
    private String month;
    private String day;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}

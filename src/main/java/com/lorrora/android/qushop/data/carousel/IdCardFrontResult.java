/*
 * Read-only ID-card front data, filled only by JSON parsing; any field the service omits stays
 * null.
 */
package com.lorrora.android.qushop.data.carousel;

/**
 * The OCR result of the front of an ID card.
 */
public class IdCardFrontResult {
    private String address;
    /**
     * A nested object, so a caller must check it for null before reading its parts.
     */
    private IdCardBirthday birthday;
    private String idNumber;
    private String name;
    private String nation;
    private String gender;

    public String getAddress() {
        return address;
    }

    public IdCardBirthday getBirthday() {
        return birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getGender() {
        return gender;
    }
}

/*
 * Read-only data of one plan; a missing fee or amount reads as 0, and missing text fields read as
 * null.
 */
package com.lorrora.android.qushop.data;

/**
 * One installment plan of a cash withdraw.
 */
public class Goods {
    private String title;
    private String monthlyPrice;
    private String fenqi;
    /**
     * Plain numbers, unlike monthlyPrice and serviceFee, which keep the server's text.
     */
    private double fee;
    private double amount;
    private String serviceFee;

    public String getTitle() {
        return title;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getFenqi() {
        return fenqi;
    }

    public double getFee() {
        return fee;
    }

    public double getAmount() {
        return amount;
    }

    public String getServiceFee() {
        return serviceFee;
    }
}

/*
 * Read-only holder of the user's withdraw account, with no setters or constructor, so its fields
 * keep their defaults unless set reflectively during JSON parsing.
 */
package com.lorrora.android.qushop.data;

import java.util.List;

/**
 * The withdraw account of the user (DetailResponse.data).
 */
public class AccountInfo {
    /**
     * Kept as text exactly as the server sends it, not as a number.
     */
    private String maxAmount;
    private List<NamedValue> suggestions;
    private String bindAccountUrl;
    private String certifyUrl;
    private String accountHelpUrl;
    /**
     * False when the field is absent, so a missing value reads as not logged in.
     */
    private boolean loggedIn;
    private String loginUrl;
    private String accountNo;
    private String accountName;

    public String getMaxAmount() {
        return maxAmount;
    }

    public List<NamedValue> getSuggestions() {
        return suggestions;
    }

    public String getBindAccountUrl() {
        return bindAccountUrl;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public String getAccountHelpUrl() {
        return accountHelpUrl;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }
}

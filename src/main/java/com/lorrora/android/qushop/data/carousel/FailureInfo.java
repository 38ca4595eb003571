package com.lorrora.android.qushop.data.carousel;

/**
 * Why an ID-card check failed, with the button text and an optional "more" link.
 */
public class FailureInfo {
    private String title;
    private String reason;
    private String buttonText;
    private String moreLinkText;
    private String moreLinkUrl;

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getMoreLinkText() {
        return moreLinkText;
    }

    public String getMoreLinkUrl() {
        return moreLinkUrl;
    }
}

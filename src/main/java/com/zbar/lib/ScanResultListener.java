package com.zbar.lib;

/**
 * Receives the text of a decoded code.
 */
public interface ScanResultListener {
    void onScanResult(String result);
}

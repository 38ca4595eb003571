/*
 * Holder typed to FailureInfo, so its value is read from "data".
 */
package com.lorrora.android.qushop.data.carousel;

public class FailureInfoHolder extends Holder<FailureInfo> {

}

package com.lorrora.android.qushop.data.carousel;

/**
 * Holder fixed to FailureInfo; adds nothing of its own.
 */
public class ProductHolder extends Holder<FailureInfo> {

}

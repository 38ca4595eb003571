/*
 * Memberless interface, so implementing it carries no obligations.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

public interface DetailMarker {
}

/*
 * Extends ItemInfo and adds no members of its own.
 */
package com.lorrora.android.qushop.ui.view;

public interface ExtendedItemInfo extends ItemInfo {
}

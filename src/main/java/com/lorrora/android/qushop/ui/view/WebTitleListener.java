/*
 * Single-method callback that takes a page title string.
 */
package com.lorrora.android.qushop.ui.view;

public interface WebTitleListener
{
  void onTitleReceived(String title);
}

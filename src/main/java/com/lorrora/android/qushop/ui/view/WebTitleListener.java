package com.lorrora.android.qushop.ui.view;

/**
 * Receives the title a loaded page reports.
 */
public abstract interface WebTitleListener
{
  public abstract void onTitleReceived(String paramString);
}

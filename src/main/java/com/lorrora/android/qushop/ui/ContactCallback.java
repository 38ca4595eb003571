/*
 * Callback for an activity that wants the link that started a contact pick.
 */
package com.lorrora.android.qushop.ui;

public interface ContactCallback {
   void onContactPickRequested(String url);
}

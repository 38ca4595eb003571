package com.lorrora.android.qushop.ui;

public interface ContactCallback {
   void onContactSelected(String uri);
}

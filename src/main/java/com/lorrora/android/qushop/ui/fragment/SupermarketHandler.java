/*
 * Handler kept by SupermarketFragment for posting tab-scroll tasks; each message goes straight to
 * the base Handler.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.os.Handler;
import android.os.Message;

class SupermarketHandler extends Handler {

	final SupermarketFragment fragment;

	SupermarketHandler(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}

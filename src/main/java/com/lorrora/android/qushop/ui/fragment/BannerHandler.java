/*
 * Drives the category banner loop: a message with what 0 advances the pager one page and queues
 * the next such message 3000 ms later. Other codes are ignored.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {

    final CategoryFragment fragment;

    BannerHandler(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1);
                fragment.bannerHandler.sendEmptyMessageDelayed(0, 3000);
                break;
        }
    }
}

/*
 * Runs the detail screen's timed work on the handler's looper. Message 0 advances the banner every
 * 3 seconds, message 1 ends the flash sale, and message 2 decrements the countdown once a second.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import android.os.Handler;
import android.os.Message;

class GoodsDetailHandler extends Handler {

    final GoodsDetailActivity activity;

    GoodsDetailHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Dropping queued banner ticks first keeps repeated schedules from running
                // parallel chains.
                activity.handler.removeMessages(0);
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                activity.handler.sendEmptyMessageDelayed(0, 3000);
                break;
            case 1:
                activity.resetFlashSale();
                break;
            case 2:
                int count = (int) msg.obj - 1;

                activity.presenter.bindCountDown(activity.mTvCountDown, count);

                Message message = Message.obtain();
                message.obj = count;
                message.what = 2;

                activity.handler.sendMessageDelayed(message,1000);

                // At 1 the tick shows 0 and queues a zero message, which this then removes, ending
                // the chain.
                if (count == 0) {
                    activity.handler.removeMessages(2);
                }


                break;
            default:
                break;
        }
    }
}

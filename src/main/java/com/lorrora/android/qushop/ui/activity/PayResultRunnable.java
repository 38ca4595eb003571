/*
 * Decides what follows the payment-info request kept in the activity's payInfo. A successful reply
 * with non-empty order info starts the Alipay thread with that order info.
 */
package com.lorrora.android.qushop.ui.activity;

import android.text.TextUtils;

import com.lorrora.android.qushop.ui.view.ToastUtils;

class PayResultRunnable
  implements Runnable
{
  final AliPayCallback parent;

  PayResultRunnable(AliPayCallback callback)
  {
    this.parent = callback;
  }

  @Override
  public void run()
  {
    if ((this.parent.activity.payInfo != null) && (this.parent.activity.payInfo.isSuccess()) && (!TextUtils.isEmpty(this.parent.activity.payInfo.getOrderInfo()))){
      this.parent.activity.startPayInThread(this.parent.activity.payInfo.getOrderInfo());
    }else if((this.parent.activity.payInfo != null) && (!this.parent.activity.payInfo.isSuccess())){
      ToastUtils.showToast(this.parent.activity, this.parent.activity.payInfo.getMessage());
      this.parent.activity.finish();
    }else{
      ToastUtils.showToast(this.parent.activity, "支付失败");
      this.parent.activity.finish();
    }
  }
}

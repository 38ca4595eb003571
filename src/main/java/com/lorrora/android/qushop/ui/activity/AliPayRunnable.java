package com.lorrora.android.qushop.ui.activity;

import android.os.Message;

/**
 * Reports back through activity.handler instead of touching views. Message what 1 carries the
 * result string, and what 2 the exception.
 */
class AliPayRunnable
  implements Runnable
{
  final AliPayActivity activity;
  final String orderInfo;

  AliPayRunnable(AliPayActivity paramAliPayActivity, String orderinfo)
  {
      this.activity=paramAliPayActivity;
      this.orderInfo=orderinfo;
  }

  @Override
  public void run()
  {
      try {
          com.alipay.sdk.app.PayTask aliPay = new com.alipay.sdk.app.PayTask(this.activity);

          String result = aliPay.pay(this.orderInfo,true);

          Message localMessage = new Message();

          localMessage.what = 1;

          localMessage.obj = result;

          this.activity.handler.sendMessage(localMessage);

      }catch(Exception e) {

          e.printStackTrace();

          Message localMessage = new Message();

          localMessage.what = 2;

          localMessage.obj = e;

          this.activity.handler.sendMessage(localMessage);

      }
  }
}

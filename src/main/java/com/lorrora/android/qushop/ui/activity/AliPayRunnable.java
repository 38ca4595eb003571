/*
 * Runs one Alipay SDK payment for the given order string and reports back through the activity's
 * handler: message what 1 carries the result string, and what 2 carries the thrown exception.
 */
package com.lorrora.android.qushop.ui.activity;

import android.os.Message;

class AliPayRunnable
  implements Runnable
{
  final AliPayActivity activity;
  final String orderInfo;

  AliPayRunnable(AliPayActivity activity, String orderInfo)
  {
      this.activity=activity;
      this.orderInfo=orderInfo;
  }

  @Override
  public void run()
  {
      try {
          com.alipay.sdk.app.PayTask aliPay = new com.alipay.sdk.app.PayTask(this.activity);

          // pay returns only when the payment flow ends, and its result string is passed on
          // unparsed.
          String result = aliPay.pay(this.orderInfo,true);

          Message message = new Message();

          message.what = 1;

          message.obj = result;

          this.activity.handler.sendMessage(message);

      }catch(Exception e) {

          e.printStackTrace();

          Message message = new Message();

          message.what = 2;

          message.obj = e;

          this.activity.handler.sendMessage(message);

      }
  }
}

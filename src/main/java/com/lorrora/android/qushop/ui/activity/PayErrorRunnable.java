/*
 * Handles a failed payment call for AliPayCallback: shows the error's message as a toast and
 * finishes the activity without setting a result code.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

class PayErrorRunnable
  implements Runnable
{

    final AliPayCallback parent;
    final Throwable error;

    PayErrorRunnable(AliPayCallback callback, Throwable error)
    {
      this.parent = callback;
  this.error=error;
    }

    @Override
    public void run()
    {

      ToastUtils.showToast(this.parent.activity,this.error.getMessage());
      this.parent.activity.finish();

    }
}

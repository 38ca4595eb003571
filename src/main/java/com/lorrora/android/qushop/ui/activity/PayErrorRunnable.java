package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.ui.view.ToastUtils;

/**
 * Shows the error's message and closes the activity, with no retry path.
 */
class PayErrorRunnable
  implements Runnable
{

    final AliPayCallback parent;
    final Throwable error;

    PayErrorRunnable(AliPayCallback paramAliPayCallback, Throwable paramThrowable)
    {
      this.parent = paramAliPayCallback;
  this.error=paramThrowable;
    }

    @Override
    public void run()
    {

      ToastUtils.showToast(this.parent.activity,this.error.getMessage());
      this.parent.activity.finish();

    }
}

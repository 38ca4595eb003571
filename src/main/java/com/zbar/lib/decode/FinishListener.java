/*
 * Finishes the given activity when a dialog is cancelled, when a dialog button is clicked, or when
 * run directly; both dialog callbacks call run.
 */
package com.zbar.lib.decode;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable {
   private final Activity activity;

   public FinishListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      this.run();
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      this.run();
   }

   @Override
   public void run() {
      this.activity.finish();
   }
}

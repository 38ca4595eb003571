/*
 * Click handler that dismisses the info PopupDialog it holds; InfoDialogBuilder wires it to that
 * dialog's close button.
 */
package com.lorrora.android.qushop.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

class InfoDialogDismissListener implements OnClickListener {
	
	final InfoDialogBuilder owner;
	final PopupDialog dialog;
	
	InfoDialogDismissListener(InfoDialogBuilder owner, PopupDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

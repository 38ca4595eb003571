/*
 * Frameless dialog, centred in its window, that shows a view supplied by the caller. Build it with
 * create(), then pass the content to setCustomView, which returns the dialog for chaining.
 */
package com.lorrora.android.qushop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrora.android.qushop.R;

public class CenteredDialog extends Dialog {
	private View contentView;

	public CenteredDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CenteredDialog create(Context context) {
		// The theme comes from the app's no-frame dialog style, and the window's gravity is set to
		// centre.
		CenteredDialog dialog = new CenteredDialog(context, R.style.Qushop_Dialog_Legacy_NoFrame);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		return dialog;
	}

	public CenteredDialog setCustomView(View contentView) {
		this.contentView = contentView;
		setContentView(contentView);
		return this;
	}
}

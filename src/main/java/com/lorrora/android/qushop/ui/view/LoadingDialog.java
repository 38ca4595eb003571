/*
 * Frameless, centred dialog that shows a ProgressDialogContentView. Call create(), then
 * setProgressView, then setMessage. setMessage does nothing until a progress view with a message
 * view has been set. The setters return the dialog for chaining.
 */
package com.lorrora.android.qushop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorrora.android.qushop.R;

public class LoadingDialog extends Dialog {

	/**
	 * Content view, kept so that setMessage can reach its message text.
	 */
	private ProgressDialogContentView progressView;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context, R.style.Qushop_Dialog_Legacy_NoFrame);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		return dialog;
	}

	public LoadingDialog setProgressView(ProgressDialogContentView progressView) {
		this.progressView = progressView;
		setContentView(progressView);
		return this;
	}
	
	public LoadingDialog setMessage(String message) {
		if (progressView != null && progressView.getMessageView() != null) {
			progressView.getMessageView().setText(message);
		}
		return this;
	}
}

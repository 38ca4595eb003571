/*
 * The content of a loading dialog: a spinner inflated from custom_progress_spinner and centred at
 * the top, with a white 14 sp message below it that starts hidden. getMessageView returns that
 * TextView.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;

public class CustomProgressDialogView extends ProgressDialogContentView {

	private View spinner;
	private TextView messageView;
	private DisplayMetrics metrics;

	public CustomProgressDialogView(Context context) {
		this(context, null);
	}
	public CustomProgressDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		metrics = getResources().getDisplayMetrics();

		RelativeLayout.LayoutParams spinnerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		spinnerLayoutParams.addRule(CENTER_HORIZONTAL);
		spinner = View.inflate(getContext(), R.layout.custom_progress_spinner, null);
		// The spinner needs an id so the message can be placed BELOW it.
		spinner.setId(0x04F00002);
		addView(spinner, spinnerLayoutParams);

		messageView = new TextView(getContext());
		messageView.setTextColor(Color.WHITE);
		messageView.setText(R.string.loading_message);
		// 5 dp of padding on every side, e.g. 10 px at density 2.
		messageView.setPadding((int)(5*metrics.density), (int)(5*metrics.density), (int)(5*metrics.density), (int)(5*metrics.density));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		messageView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams messageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		messageLayoutParams.addRule(CENTER_HORIZONTAL);
		messageLayoutParams.addRule(BELOW, spinner.getId());
		addView(messageView, messageLayoutParams);

		// The message stays GONE until it is made visible through getMessageView.
		messageView.setVisibility(View.GONE);
	}

	@Override
	public TextView getMessageView() {
		return messageView;
	}
}

/*
 * Builds the delivery info popup from a DeliveryInfo. It inflates dialog_info and hides the title
 * and note rows when their text is empty. Each promo tag is listed as a coloured badge followed by
 * its text. create() does all of the work and returns a PopupDialog for the caller to show, and
 * the close button dismisses it through InfoDialogDismissListener.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.DeliveryInfo;
import com.lorrora.android.qushop.data.PromoTag;
import com.lorrora.android.qushop.util.ImageUtils;

import java.util.List;

/**
 * Builds the delivery info dialog. It keeps no view fields, because nothing updates after create().
 */
public class InfoDialogBuilder {
	/**
	 * Used for inflation, for resources and for each view created here.
	 */
	private Context context;
	
	/**
	 * Controls whether a tap outside closes the dialog; nothing in this class changes it from
	 * true.
	 */
	private boolean cancelable = true;
	
	public InfoDialogBuilder(Context context) {
		this.context = context;
	}
	
	private void renderTags(LinearLayout layout, List<PromoTag> tags) {
		// Clears earlier rows first so that repeated calls don't stack tags.
		layout.removeAllViews();
		
		float density = context.getResources().getDisplayMetrics().density;
		
		// One params object is shared by every badge and text view and another by every row; they
		// are not edited after the views are added.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rowParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.tag_margin_bottom);
		
		// A null list yields an empty layout, because the loop condition checks for it on every
		// pass.
		for(int i = 0; tags != null && i < tags.size(); i ++ ) {
			PromoTag tag = tags.get(i);
			
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			
			// Badge background in the tag's own colour with two density-scaled sizes, 2dp and 1dp,
			// e.g. 6px and 3px at density 3.
			Drawable tagBg = ImageUtils.createRoundRectDrawable(tag.getColor(), 2 * density, density);
			
			TextView label = new TextView(context);
			label.setBackgroundDrawable(tagBg);
			label.setText(tag.getSubText());
			label.setTextColor(tag.getColor());
			label.setTextSize(15);
			// Padding of 3dp at the sides and 1dp above and below, cut to whole pixels, e.g. 4px
			// and 1px at density 1.5.
			label.setPadding(
					(int) (3*density), (int) (1*density), 
					(int) (3*density), (int) (1*density));
			row.addView(label, lp);
			
			TextView content = new TextView(context);
			content.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.tag_text_start), 0, 0, 0);
			content.setTextSize(15);
			content.setTextColor(context.getResources().getColor(R.color.text_white));
			// String concatenation turns a null text or label into the word "null".
			content.setText(tag.getText() + tag.getFormattedLabel());
			row.addView(content, lp);
			
			layout.addView(row, rowParams);
		}
	}
	
	/**
	 * extra must not be null; its description, note and tags decide what is visible, and style is
	 * the dialog's theme resource.
	 */
	public PopupDialog create(DeliveryInfo extra, int style) {
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);
		
		final PopupDialog dialog = new PopupDialog(context, style);
		
		// Requested before setContentView, because window features must be requested before
		// content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        OnClickListener dismissListener = new InfoDialogDismissListener(this , dialog);
		layout.findViewById(R.id.btn_close).setOnClickListener(dismissListener);
		
		View titleLayout = layout.findViewById(R.id.layout_title);
		View hintLayout = layout.findViewById(R.id.layout_hint);
		View divider = layout.findViewById(R.id.info_divider);
		
		TextView titleView = (TextView) layout.findViewById(R.id.tv_info_title);
		TextView hintView = (TextView) layout.findViewById(R.id.tv_info_hint);
		LinearLayout tagLayout = (LinearLayout)layout.findViewById(R.id.layout_tags);
		
		// GONE rather than INVISIBLE, so empty sections take up no space.
		titleLayout.setVisibility(TextUtils.isEmpty(extra.getDescription()) ? View.GONE : View.VISIBLE);
		titleView.setText(extra.getDescription());
		hintLayout.setVisibility(TextUtils.isEmpty(extra.getNote()) ? View.GONE : View.VISIBLE);
		hintView.setText(extra.getNote());
		List<PromoTag> tags = extra.getTags();
		// The divider shows only when there is at least one tag.
		divider.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
		renderTags(tagLayout, tags);
		
		return dialog;
	}
}

/*
 * Builds the quantity picker from a GoodsSku and keeps its views so that taps on minus and plus
 * can update them later. create() inflates dialog_quantity and fills in the name, the prices and a
 * stock or per-item limit hint. It then picks one of two modes: with stock and wifi, the counter
 * and buttons show and this builder becomes their click listener; otherwise a sold-out or offline
 * hint replaces them. onClick keeps the item's quantity between 0 and its stock, mirrors
 * create()'s visibility rules and reports the step to the listener. The dialog also holds this
 * builder. Call create() before any tap, since onClick reads item and the view fields.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsSku;
import com.lorrora.android.qushop.data.PromoTag;
import com.lorrora.android.qushop.util.ImageUtils;

import java.util.List;

/**
 * Builds the quantity picker dialog and handles its minus and plus taps. The shown item and views
 * are kept in fields so onClick can update them after create().
 */
public class QuantityDialogBuilder implements OnClickListener {
	
	private Context context;
	
	/**
	 * The view fields below are set only by create() and read by onClick; they are null before
	 * create() runs.
	 */
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView originalPriceView;
	TextView countView;
	TextView maxHintView;
	TextView hintView;
	TextView tagView;
	BannerLayout bannerLayout;
	
	View dividerView;
	View minusButton ;
	View plusButton;
	
	View extraView;
	
	LinearLayout tagLayout;
	
	/**
	 * The SKU on show; create() stores it and onClick changes its quantity in place, so the
	 * caller's object changes too.
	 */
	GoodsSku item;
	
	/**
	 * Optional; onClick skips the notification when this is null.
	 */
	private QuantityChangeListener listener;
	/**
	 * Stays true within this class and is passed to setCanceledOnTouchOutside.
	 */
	private boolean cancelable = true;
	
	public QuantityDialogBuilder(Context context) {
		this.context = context;
	}
	
	/**
	 * The number goes into the format wrapped in spaces, which mark the span bounds: for stock 3
	 * the argument is " 3 ", and the orange span runs from the first space up to the last,
	 * covering the number. Any other space in the string resource would widen the coloured range.
	 */
	private CharSequence buildStockText(int stock) {
		String text = context.getString(R.string.goods_detail_stock_count, " " + stock + " ");
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
		int start = text.indexOf(" ");
		int end = text.lastIndexOf(" ");
		ssb.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return ssb;
	}
	
	/**
	 * Same space-marking approach as buildStockText, applied to the per-item limit.
	 */
	private CharSequence buildCountText(int limit) {
		String text = context.getString(R.string.goods_detail_per_limit, " " + limit + " ");
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
		int start = text.indexOf(" ");
		int end = text.lastIndexOf(" ");
		ssb.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return ssb;
	}

	private void renderTags(LinearLayout layout, List<PromoTag> tags) {
		layout.removeAllViews();
		
		float density = context.getResources().getDisplayMetrics().density;
		
		LayoutParams childParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Rows are separated by a bottom margin, and the first row also gets top padding so that
		// the list stands apart from what is above it.
		rowParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.tag_margin_vertical);
		
		// A null tag list leaves the layout empty.
		for(int i = 0; tags != null && i < tags.size(); i ++ ) {
			PromoTag tag = tags.get(i);
			
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			if(i == 0) {
				row.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.tag_margin_vertical), 0, 0);
			}
			
			Drawable tagBg = ImageUtils.createRoundRectDrawable(tag.getColor(), 2 * density, density);
			
			TextView label = new TextView(context);
			label.setBackgroundDrawable(tagBg);
			label.setText(tag.getSubText());
			label.setTextColor(tag.getColor());
			label.setTextSize(15);
			label.setPadding(
					(int) (3*density), (int) (1*density), 
					(int) (3*density), (int) (1*density));
			row.addView(label, childParams);
			
			TextView content = new TextView(context);
			content.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.tag_text_start), 0, 0, 0);
			content.setTextSize(15);
			content.setTextColor(context.getResources().getColor(R.color.text_light));
			// Concatenation prints "null" for a missing text or label.
			content.setText(tag.getText() + tag.getFormattedLabel());
			row.addView(content, childParams);
			
			layout.addView(row, rowParams);
		}
	}
	
	/**
	 * With wifi false the offline hint shows whatever the stock is; style is the dialog theme.
	 * This call sets item and every view field, replacing those from any earlier create() on this
	 * builder.
	 */
	public QuantityDialog create(boolean wifi, GoodsSku item, int style) {
		this.item = item;
		
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_quantity, null);
		
		final QuantityDialog dialog = new QuantityDialog(context, style);
        // Lets the dialog reach this builder and its fields.
        dialog.builder = this;
		// Must come before setContentView, because window features can't be requested once content
		// is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        OnClickListener dismissListener = new DialogDismissListener(this , dialog);
		layout.findViewById(R.id.btn_close).setOnClickListener(dismissListener);
		bannerLayout = (BannerLayout) layout.findViewById(R.id.vp_banner);
		
		titleView = (TextView) layout.findViewById(R.id.tv_title);
		subtitleView = (TextView) layout.findViewById(R.id.tv_subtitle);
		priceView = (TextView) layout.findViewById(R.id.tv_price);
		originalPriceView = (TextView) layout.findViewById(R.id.tv_original);
		tagView = (TextView) layout.findViewById(R.id.tv_tag);
		countView = (TextView) layout.findViewById(R.id.tv_quantity);
		maxHintView = (TextView) layout.findViewById(R.id.tv_hint);
		hintView = (TextView) layout.findViewById(R.id.tv_count_hint);
		dividerView = layout.findViewById(R.id.divider);
		
		minusButton = layout.findViewById(R.id.btn_minus);
		plusButton =  layout.findViewById(R.id.btn_plus);
		
		extraView = layout.findViewById(R.id.extra_layout);
		
		tagLayout = (LinearLayout)layout.findViewById(R.id.promo_tags);
		
		titleView.setText(item.getName());
		subtitleView.setText(item.getOriginalPrice());
		
		// At stock 5 or below the orange stock count shows instead of the purchase limit, e.g.
		// stock 3 shows the stock text and stock 6 shows the limit text.
		priceView.setText(item.getStock() <= 5 ? buildStockText(item.getStock()) : buildCountText(item.getLimit()));
		tagView.setText(item.getPriceText());
		// ORs in strike-through so that the paint's other flags stay as they are.
		originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		originalPriceView.setText(item.getDiscountText());
		
		// Here the stock goes into the format as a plain int with no surrounding spaces, and no
		// colour span is applied.
		maxHintView.setText(context.getString(R.string.goods_detail_buy_all) + context.getString(R.string.goods_detail_stock_count, item.getStock()));
		
		// Stock is the upper bound: with stock 4 and quantity 4 the max hint shows and plus is
		// disabled.
		int maxCount = item.getStock();
		maxHintView.setVisibility(maxCount <= item.getQuantity() ? View.VISIBLE : View.INVISIBLE);
		
		plusButton.setEnabled(maxCount > item.getQuantity());
		extraView.setVisibility(item.isAvailable() ? View.VISIBLE : View.GONE);
		// Out of stock (zero or below) or offline: the counter and buttons are hidden and get no
		// click listener, so onClick never runs in this mode.
		if(item.getStock() <= 0 || !wifi) {
			hintView.setVisibility(View.VISIBLE);
			countView.setVisibility(View.GONE);
			minusButton.setVisibility(View.GONE);
			plusButton.setVisibility(View.GONE);
			
			// Reaching this branch with wifi true means that stock ran out.
			hintView.setText(wifi ? R.string.goods_detail_stock_over : R.string.goods_detail_stock_offline);
			// Overrides the max-hint visibility set above, so it stays hidden in this mode.
			maxHintView.setVisibility(View.INVISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the hint's space, so the row doesn't shift.
			hintView.setVisibility(View.INVISIBLE);
			// At quantity 0 the count and minus stay invisible and only plus shows.
			countView.setVisibility(item.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
			minusButton.setVisibility(item.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
			// Prefixing "" makes text from the int; setText with a bare int would be read as a
			// resource id.
			countView.setText("" + item.getQuantity());
			minusButton.setOnClickListener(this);
			plusButton.setOnClickListener(this);
		}
		
		List<PromoTag> tags = item.getTags();
		dividerView.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
		
		renderTags(tagLayout, tags);
		
		return dialog;
	}
	
	public QuantityDialogBuilder setListener(QuantityChangeListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		// Works from the item rather than the views: with quantity 2 and stock 3, plus makes 3,
		// shows the max hint and disables plus, while minus at 0 does nothing.
		int currentCount = item.getQuantity();
		int maxCount = item.getStock();
		
		boolean updated = false;
		switch (v.getId()) {
		case R.id.btn_minus:
			// Never goes below zero.
			if(currentCount > 0) {
				currentCount --;
				updated = true;
			}
			break;
			
		case R.id.btn_plus:
			// Never goes above stock; at stock the tap changes nothing.
			if(currentCount < maxCount) {
				currentCount ++;
				updated = true;
			}
			break;

		default:
			break;
		}
		
		// Views follow the same visibility rules as create().
		if(updated) {
			// Writes the new count back to the item first, so the next tap starts from it.
			item.setQuantity(currentCount);
			
			countView.setText("" + currentCount);
			countView.setVisibility(currentCount > 0 ? View.VISIBLE : View.INVISIBLE);
			
			minusButton.setVisibility(currentCount > 0 ? View.VISIBLE : View.INVISIBLE);
			maxHintView.setVisibility(maxCount <= currentCount ? View.VISIBLE : View.INVISIBLE);
			
			plusButton.setEnabled(maxCount > currentCount);
			if(listener != null) {
				// The step comes from the button id; only minus or plus can get here with updated
				// set.
				int delta = v.getId() == R.id.btn_plus ? 1 : -1;
				listener.onQuantityChanged(item.getId(), delta);
			}
		}
	}
}

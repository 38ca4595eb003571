/*
 * Fills one product row from a GoodsSku and turns taps on its quantity buttons into
 * QuantityListener calls on the owning ProductSectionAdapter. Each bind reconciles the quantity
 * cached in SupermarketFragment with the item's stock and writes the clamped value back into the
 * item. It then sets the texts, the promo tags and which controls are visible. Click listeners are
 * attached only inside bind, so onClick always works on an item that has already been bound.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsSku;
import com.lorrora.android.qushop.data.PromoTag;
import com.lorrora.android.qushop.ui.fragment.SupermarketFragment;
import com.lorrora.android.qushop.util.ImageUtils;

class ProductViewHolder implements android.view.View.OnClickListener  {

	private GoodsSku item;
	
	final ProductSectionAdapter owner;
	
	private TextView titleView;
	
	private TextView quantityView;
	
	private TextView subTitleView;
	
	private TextView priceView;
	
	private TextView originalPriceView;
	
	private TextView badgeView;
	
	private TextView addToCartView;
	
	private TextView brandView;
	
	private LinearLayout tagContainer;
	
	private ImageView imageView;
	
	private View stockView;
	
	private View increaseButton;
	
	private View decreaseButton;
	
	private View quantityContainer;
	
	private View limitView;
	
	private View addButton;
	
	public ProductViewHolder(ProductSectionAdapter owner, View convertView) {
		this.owner = owner;
		titleView = (TextView) convertView.findViewById(R.id.titleView);
		priceView = (TextView) convertView.findViewById(R.id.priceView);
		originalPriceView = (TextView) convertView.findViewById(R.id.originalPriceView);
		brandView = (TextView) convertView.findViewById(R.id.brandView);
		quantityView = (TextView) convertView.findViewById(R.id.quantityView);
		subTitleView = (TextView) convertView.findViewById(R.id.subTitleView);
		imageView = (ImageView) convertView.findViewById(R.id.productImage);
		badgeView = (TextView) convertView.findViewById(R.id.badgeView);
		tagContainer = (LinearLayout) convertView.findViewById(R.id.tagContainer);
		// The view with id minusButton is kept as increaseButton, and the one with id plusButton
		// as decreaseButton; onClick switches on the ids, not on these field names.
		increaseButton = convertView.findViewById(R.id.minusButton);
		decreaseButton = convertView.findViewById(R.id.plusButton);
		addButton = convertView.findViewById(R.id.addButton);
		stockView = convertView.findViewById(R.id.stockLayout);
		limitView = convertView.findViewById(R.id.bottomContainer);
		quantityContainer = convertView.findViewById(R.id.quantityContainer);
		addToCartView = (TextView) convertView.findViewById(R.id.addToCartView);
	}
	
	private String formatStockLeft(int stock) {
		return owner.context.getString(R.string.text_quantity_limit, stock);
	}
	
	private String formatPurchaseLimit(int limit) {
		return owner.context.getString(R.string.text_stock_quantity, limit);
	}
	
	public void bind(GoodsSku item) {
		if (item != null) {
			this.item = item;
			
			int cachedQuantity = SupermarketFragment.getItemCount(item.getId());
			int stockQuantity = item.getStock();
			// While stock exceeds the cached quantity, the add button stays enabled and
			// quantityView is hidden; once the cached quantity reaches the stock, quantityView
			// shows and adding is disabled.
			quantityView.setVisibility(stockQuantity > cachedQuantity ?
					View.INVISIBLE : View.VISIBLE);
			addButton.setEnabled(stockQuantity > cachedQuantity);
			// If stock has fallen below the cached quantity, the listener receives the negative
			// difference: stock 3 with 5 cached sends -2, and the item quantity is then clamped to
			// 3.
			if (stockQuantity < cachedQuantity && owner.listener != null) {
			    owner.listener.onQuantityChanged(item.getId(), stockQuantity - cachedQuantity);
			}
			cachedQuantity = Math.min(stockQuantity, cachedQuantity);
			item.setQuantity(cachedQuantity);
			
			titleView.setText(item.getName());
			// Five or fewer in stock shows formatStockLeft with the stock count; above that, it
			// shows formatPurchaseLimit with the item's limit.
			priceView.setText(item.getStock() <= 5 ? formatStockLeft(item.getStock()) : formatPurchaseLimit(item.getLimit()));
			quantityView.setText(owner.context.getString(R.string.action_sales_quantity)
					+ owner.context.getString(R.string.text_quantity_limit, item.getStock()));
			originalPriceView.setText(item.getDiscountText());
			// The strike-through flag is OR-ed into the paint, so repeated binds of a recycled row
			// leave it set just once.
			originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			brandView.setText(item.getPriceText());
			if (TextUtils.isEmpty(item.getOriginalPrice())) {
				subTitleView.setVisibility(View.GONE);
			} else {
				subTitleView.setVisibility(View.VISIBLE);
				subTitleView.setText(item.getOriginalPrice());
			}
			
			Glide.with(owner.context).load(item.getImageUrl()).into(imageView);

			limitView.setVisibility(item.isAvailable() ? View.VISIBLE : View.GONE);
			
			// Recycled rows keep their old tag views, so these are cleared before the item's tags
			// are added.
			tagContainer.removeAllViews();
			if (item.getTags() != null && !item.getTags().isEmpty()) {
				// Sizes passed to the drawable and the two-dp side padding are dp values
				// multiplied by the screen density; setTextSize(11) is in sp.
				final float density = owner.context.getResources().getDisplayMetrics().density;
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				lp.rightMargin = owner.context.getResources().getDimensionPixelOffset(
						R.dimen.normal_spacing);
				for (PromoTag tag : item.getTags()) {
					Drawable drawable = ImageUtils.createRoundRectDrawable(tag.getColor(),
							2 * density, 1 * density);
					TextView tagView = new TextView(owner.context);
					tagView.setBackgroundDrawable(drawable);
					tagView.setText(tag.getSubText());
					tagView.setTextColor(tag.getColor());
					tagView.setTextSize(11);
					tagView.setPadding((int) (2 * density), (int) (0 * density), (int) (2 * density),
							(int) (0 * density));
					tagContainer.addView(tagView, lp);
				}
			}
			
			// Quantity controls appear only for an in-stock item on an editable list; the badge,
			// the stock view and the plusButton view show only once the quantity is above 0.
			if (stockQuantity > 0 && owner.editable) {
				quantityContainer.setVisibility(View.VISIBLE);
				addToCartView.setVisibility(View.INVISIBLE);
				badgeView.setText("" + item.getQuantity());
				badgeView.setVisibility(item.getQuantity() > 0 ? View.VISIBLE
						: View.GONE);
				stockView.setVisibility(item.getQuantity() > 0 ? View.VISIBLE : View.GONE);
				decreaseButton.setVisibility(item.getQuantity() > 0 ? View.VISIBLE
						: View.GONE);
				increaseButton.setOnClickListener(this);
				decreaseButton.setOnClickListener(this);
			} else {
				// Otherwise a label replaces the controls: action_out_stock when the list is
				// editable (so stock is 0 or below), action_more_detail when it is not.
				quantityContainer.setVisibility(View.INVISIBLE);
				addToCartView.setVisibility(View.VISIBLE);
				addToCartView
						.setText(owner.editable ? R.string.action_out_stock
								: R.string.action_more_detail);
			}
			
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The plusButton view lowers the quantity by one, and only while it is above 0.
		case R.id.plusButton: {
			 final int quantity = item.getQuantity();
			 if (owner.listener != null && item != null && quantity > 0) {
			     owner.listener.onQuantityChanged(item.getId(), -1);
			 }
			break;
		}
		// The minusButton view adds one unit to the cart while stock exceeds the quantity, passing
		// the add button's screen coordinates to onCartAdd.
		case R.id.minusButton: {
		     final int stockQuantity = item.getStock();
		     if (owner.listener != null && item != null && stockQuantity > item.getQuantity()) {
		         int[] positions = new int[2];
		         addButton.getLocationOnScreen(positions);
		         int x = positions[0];
		         int y = positions[1];
		         
		         // The tapped view is disabled before the callback, so it ignores further taps
		         // until something enables it again.
		         v.setEnabled(false);
		         
		         owner.listener.onCartAdd(v, x, y, item.getId(), 1);
		     }
			break;
		}
		default:
			break;
		}
	}
}

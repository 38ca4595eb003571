/*
 * Builds a product card: a thumbnail, a badge over the thumbnail's top-left area, a two-line title
 * under it, a monthly-pay line under the title, and a price label over the thumbnail's
 * bottom-right corner. bind fills these views from a GoodsItem, using the owning PriceColumnLayout
 * to build the price texts, and tags the view with the item. The parent's onClick reads that tag
 * when the card is tapped.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.GoodsItem;

public class GoodsItemView extends FixedHeightWidthRatiolayout implements Marker {
    /**
     * Serves as both the click listener and the source of the two text builders used in bind.
     */
    final PriceColumnLayout parentLayout;
    ImageView thumbnail;
    ImageView badge;
    TextView titleView;
    TextView monthPayView;
    TextView priceView;

    public GoodsItemView(PriceColumnLayout parentLayout, Context context, float fixWidthRatio, int maxWidth) {
        super(context, fixWidthRatio, maxWidth);
        this.parentLayout = parentLayout;
        // Clicks go to the parent, whose onClick opens the GoodsItem that bind stores under
        // R.id.priceColumn_tag.
        setOnClickListener(parentLayout);

        thumbnail = new ImageView(getContext());
        // The fixed id lets the title and price views anchor to the thumbnail through
        // RelativeLayout rules.
        thumbnail.setId(0x3F000151);
        addChildView(thumbnail, 0.044444446f, 0f, 0.9111111f, 0.70689654f);

        badge = new ImageView(getContext());
        // The badge uses the same first two values as the thumbnail and exactly half of its last
        // two (0.9111111 / 2 = 0.45555556, 0.70689654 / 2 = 0.35344827).
        addChildView(badge, 0.044444446f, 0f, 0.45555556f, 0.35344827f);

        titleView = new TextView(getContext());
        titleView.setLines(2);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        titleView.setTextColor(0xFF494949);
        // This id has to be set before monthPayParams refers to titleView.getId() below.
        titleView.setId(0x3F000152);
        // Padding is 10 dp turned into pixels through metrics.density, so density 3 gives 30 px;
        // the int cast truncates fractions.
        titleView.setPadding((int) (10 * metrics.density), (int) (10 * metrics.density), (int) (10 * metrics.density), 0);
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT and ALIGN_RIGHT together stretch the title to the thumbnail's width, and
        // BELOW puts it under the thumbnail.
        titleViewParams.addRule(RelativeLayout.ALIGN_RIGHT, thumbnail.getId());
        titleViewParams.addRule(RelativeLayout.ALIGN_LEFT, thumbnail.getId());
        titleViewParams.addRule(RelativeLayout.BELOW, thumbnail.getId());
        addView(titleView, titleViewParams);

        monthPayView = new TextView(getContext());
        monthPayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        monthPayView.setSingleLine();
        monthPayView.setTextColor(0xFFFF5A27);
        monthPayView.setBackgroundColor(Color.WHITE);
        monthPayView.setPadding((int) (10 * metrics.density), (int) (5 * metrics.density), (int) (10 * metrics.density), (int) (5 * metrics.density));
        RelativeLayout.LayoutParams monthPayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the title, so the monthly-pay line takes the same width and sits directly
        // below it.
        monthPayParams.addRule(RelativeLayout.ALIGN_RIGHT, titleView.getId());
        monthPayParams.addRule(RelativeLayout.ALIGN_LEFT, titleView.getId());
        monthPayParams.addRule(RelativeLayout.BELOW, titleView.getId());
        addView(monthPayView, monthPayParams);

        priceView = new TextView(getContext());
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_RIGHT with ALIGN_BOTTOM pins the price label to the thumbnail's bottom-right
        // corner. Because it is added last, it draws over the thumbnail.
        priceParams.addRule(RelativeLayout.ALIGN_RIGHT, thumbnail.getId());
        priceParams.addRule(RelativeLayout.ALIGN_BOTTOM, thumbnail.getId());
        // Black at alpha 0x80 (128 of 255, about half opacity), so the image shows through behind
        // the white price text.
        priceView.setBackgroundColor(0x80000000);
        priceView.setTextColor(Color.WHITE);
        priceView.setPadding((int) (3 * metrics.density), (int) (3 * metrics.density), (int) (3 * metrics.density), (int) (3 * metrics.density));
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        addView(priceView, priceParams);
    }

    /**
     * Rebinds a card that may be reused: a null item hides it with INVISIBLE, which keeps its slot
     * in the row, and a later non-null item makes it visible again.
     */
    public void bind(GoodsItem item) {
        if (item == null) {
            setVisibility(View.INVISIBLE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        titleView.setText(item.getName());
        Glide.with(getContext()).load(item.getImage()).into(thumbnail);
        Glide.with(getContext()).load(item.getTagIcon()).into(badge);
        // PriceColumnLayout.onClick reads this tag to find the URL to open.
        setTag(R.id.priceColumn_tag, item);
        // Both builders return null for an empty amount, which leaves the view with no text.
        monthPayView.setText(parentLayout.buildMonthPayText(item.getPerPay()));
        priceView.setText(parentLayout.buildPriceText(item.getPromotionPrice()));
    }
}

/*
 * Homepage row that shows products in two columns of GoodsItemView cards. bindData casts the
 * module to ProductPairRowModule, lays out one column per product and binds each card. Card clicks
 * come back to onClick, which opens the tagged item's URL through UrlRouter. The cards call
 * buildPriceText and buildMonthPayText to get their price strings, in which the currency sign and
 * unit are drawn smaller than the amount.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.GoodsItem;
import com.lorrora.android.qushop.data.carousel.module.ProductPairRowModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;
import com.lorrora.android.qushop.util.DensityUtil;
import com.lorrora.android.qushop.util.SpanBuilder;
import com.lorrora.android.qushop.util.TemplateFormatter;

public class PriceColumnLayout extends MultiColumnLayout implements View.OnClickListener, HomepageItem {

    public PriceColumnLayout(Context context, float maxWidthCount, int windowWidth) {
        super(context, maxWidthCount, windowWidth);
        setBackgroundColor(0xFFF5F5F5);
    }

    @Override
    protected View addInnerView() {
        // Each cell is a GoodsItemView with 1.2888889 as its ratio and half the screen width as
        // its limit, matching the two columns.
        return new GoodsItemView(this, getContext(), 1.2888889f, metrics.widthPixels / 2);
    }

    @Override
    public void bindData(ViewModule module) {
        // A module of another type throws ClassCastException here. A null module passes the cast
        // and counts as zero products below.
        ProductPairRowModule pairRowModule = (ProductPairRowModule) module;
        // 产品
        int productCount = pairRowModule == null ? 0 : pairRowModule.getProductCount();
        // With zero products nothing is laid out or rebound.
        if (productCount > 0) {
            layoutColumns(productCount);
            for (int i = 0; i < productCount; i++) {
                bindItem(pairRowModule.getProduct(i), i);
            }
        }
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(R.id.priceColumn_tag);
        // Only views tagged by GoodsItemView.bind open a URL; other clicks do nothing.
        if (tag != null && tag instanceof GoodsItem) {
            GoodsItem item = (GoodsItem) tag;
            UrlRouter.open(getContext(), item.getUrl());
        }
    }

    /**
     * Item view 绑定数据
     *
     * @param item      数据
     * @param holdIndex 对应子View的下标
     */
    private void bindItem(GoodsItem item, int holdIndex) {
        // A missing child is skipped, which drops that item. The cast relies on addInnerView
        // creating GoodsItemView children.
        View child = getColumnChildAt(holdIndex);
        if (child != null) {
            ((GoodsItemView) child).bind(item);
        }
    }

    @Override
    protected int getDividerStyle() {
        return 0;
    }

    /**
     * Returns null for a null or empty price.
     */
    CharSequence buildPriceText(String formatPrice) {
        CharSequence spanText = null;
        if (!TextUtils.isEmpty(formatPrice)) {
            // With "59.00" this makes "[¥]59.00". The [] delimiters then mark the ¥ for a 9 sp
            // size, so the amount keeps the view's text size.
            spanText = TemplateFormatter.from("[¥]{price}").put("price", formatPrice).format();
            spanText = SpanBuilder.from(spanText).delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
        }
        return spanText;
    }

    /**
     * Returns null for a null or empty amount.
     */
    Spannable buildMonthPayText(String monthPay) {
        Spannable spanString = null;
        if (!TextUtils.isEmpty(monthPay)) {
            // Four parts are joined: ¥ at 9 sp, the amount at the view's own size, / at 9 sp and 月
            // at 11 sp. So "120" renders as ¥120/月 with only the number at full size.
            CharSequence yuanSpan = SpanBuilder.from("[¥]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
            CharSequence amountSpan = TemplateFormatter.from("{monthPay}").put("monthPay", monthPay).format();
            CharSequence slashSpan = SpanBuilder.from("[/]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
            CharSequence monthSpan = SpanBuilder.from("[月]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 11)).build();
            spanString = new SpannableStringBuilder().append(yuanSpan).append(amountSpan).append(slashSpan).append(monthSpan);
        }
        return spanString;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 13;
    }
}

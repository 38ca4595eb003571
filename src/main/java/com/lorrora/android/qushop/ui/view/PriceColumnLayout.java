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

/**
 * Two-column row of goods cells. Clicking a cell opens the link of the GoodsItem tagged on it.
 */
public class PriceColumnLayout extends MultiColumnLayout implements View.OnClickListener, HomepageItem {

    public PriceColumnLayout(Context context, float maxWidthCount, int windowWidth) {
        super(context, maxWidthCount, windowWidth);
        setBackgroundColor(0xFFF5F5F5);
    }

    @Override
    protected View addInnerView() {
        // Each cell gets ratio 1.2888889 and a maximum width of half the screen width, one cell
        // per column.
        GoodsItemView iv = new GoodsItemView(this, getContext(), 1.2888889f, metrics.widthPixels / 2);
        return iv;
    }

    @Override
    public void bindData(ViewModule module) {
        // Any other module type makes this cast fail. A null or empty module changes nothing, so
        // the earlier cells stay bound.
        ProductPairRowModule pairRowModule = (ProductPairRowModule) module;
        // 产品
        int productCount = pairRowModule == null ? 0 : pairRowModule.getProductCount();
        if (productCount > 0) {
            // Columns are laid out before binding so that getColumnChildAt finds a child for each
            // index.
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
        // GoodsItemView.bind stores the item under this key, and views without it are ignored.
        Object tag = view.getTag(R.id.priceColumn_tag);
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
        // An index with no child is skipped.
        View first = getColumnChildAt(holdIndex);
        if (first != null) {
            GoodsItemView item1 = (GoodsItemView) first;
            item1.bind(item);
        }
    }

    @Override
    protected int getDividerStyle() {
        return 0;
    }

    /**
     * Fills the "[¥]{price}" template, and SpanBuilder sizes the bracketed ¥ to 9 sp. Returns null
     * for an empty or null price.
     */
    CharSequence buildPriceText(String formatPrice) {
        CharSequence spanText = null;
        if (!TextUtils.isEmpty(formatPrice)) {
            spanText = TemplateFormatter.from("[¥]{price}").put("price", formatPrice).format();
            spanText = SpanBuilder.from(spanText).delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
        }
        return spanText;
    }

    /**
     * Joins ¥ and / at 9 sp, the amount at the default size and 月 at 11 sp. Returns null for an
     * empty or null value.
     */
    Spannable buildMonthPayText(String monthPay) {
        Spannable spanString = null;
        if (!TextUtils.isEmpty(monthPay)) {
            CharSequence monthSpan1 = SpanBuilder.from((CharSequence) "[¥]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
            CharSequence monthSpan2 = TemplateFormatter.from("{monthPay}").put("monthPay", monthPay).format();
            CharSequence monthSpan3 = SpanBuilder.from((CharSequence) "[/]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 9)).build();
            CharSequence monthSpan4 = SpanBuilder.from((CharSequence) "[月]").delimiters("[]").textSize(DensityUtil.sp2px(getContext(), 11)).build();
            spanString = new SpannableStringBuilder().append(monthSpan1).append(monthSpan2).append(monthSpan3).append(monthSpan4);
        }
        return spanString;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        // Fixed view type for this row.
        return 13;
    }
}

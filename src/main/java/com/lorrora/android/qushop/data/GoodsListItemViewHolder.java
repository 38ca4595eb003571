/*
 * Row view for the goods list. The constructor inflates item_goods_list and lets ButterKnife fill
 * the @Bind fields. bind then writes one GoodsItem into them: the title, a styled amount string, a
 * product image and brand logo loaded with Glide at 80dp, and an optional per-day line. Only one
 * view type is reported.
 */
package com.lorrora.android.qushop.data;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.util.DensityUtils;

public class GoodsListItemViewHolder implements ViewBinder<GoodsItem> {
    View itemView;
    Context context;

    /**
     * Adds the price prefix unless the string already contains it anywhere, so a value that
     * already carries the prefix is not prefixed twice. s must be non-null.
     */
    private String withPrefix(String s) {
        final String prefix = context.getString(R.string.goods_price_prefix);
        if (!s.contains(prefix))
            s = prefix + s;
        return s;
    }

    private void bindAmountText(GoodsItem goodsItem) {
        // Returns without touching tvAmount when the item, amount or unit is missing, so the view
        // keeps whatever text it already had.
        if (goodsItem == null || TextUtils.isEmpty(goodsItem.amount) || TextUtils.isEmpty(goodsItem.unit))
            return;
        final String amount = withPrefix(goodsItem.amount);

        String suffix = context.getString(R.string.goods_unit_suffix);
        String unit = null;
        // Adds the unit suffix only when the unit does not already contain it.
        if (goodsItem.unit.contains(suffix)) {
            unit = goodsItem.unit;
        } else {
            unit = goodsItem.unit + suffix;
        }
        // Places the prefixed amount and suffixed unit into the format string. The spans below
        // find each part with indexOf, so each one marks the first place that text appears in str.
        String str = context.getString(R.string.goods_amount_format, amount, unit);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Colors the amount and sets it to 17sp; spToPx turns sp into the pixel size that
        // AbsoluteSizeSpan expects.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.homepage_rankingsales_amount)), str.indexOf(amount), str.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(context, 17.0F)), str.indexOf(amount), str.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the unit to 10sp and gives it a second color, so it stays smaller than the amount.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(context, 10.0F)), str.indexOf(unit), str.indexOf(unit) + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.homepage_rankingsales_fenqi)), str.indexOf(unit), str.indexOf(unit) + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String prefix = context.getString(R.string.goods_amount_prefix);
        // Sets the amount prefix to 11sp. If the prefix is not in str, indexOf gives -1 and the
        // span range starts at -1.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(context, 11.0F)), str.indexOf(prefix), str.indexOf(prefix) + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAmount.setText(spannableStringBuilder);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Inflates without a parent, so the view is returned from getView for the list to attach. The
     * binding must run before bind touches any field.
     */
    public GoodsListItemViewHolder(Context context) {
        this.context = context;
        itemView = View.inflate(context, R.layout.item_goods_list, null);
        ButterKnife.bind(this, itemView);
    }

    @Bind(R.id.ic_goods)
    ImageView icGoods;

    @Bind(R.id.divide_line)
    View divideLine;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_per_day)
    TextView tvPerDay;

    @Bind(R.id.tv_amount)
    TextView tvAmount;

    @Bind(R.id.im_brand_logo)
    ImageView imBrandLogo;

    @Bind(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;

    @Override
    public void bind(GoodsItem goodsItem) {
        tvTitle.setText(goodsItem.title);

        bindAmountText(goodsItem);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // override asks Glide for an 80dp square in pixels; with density 2.0 that is 160x160.
        Glide.with(context).load(goodsItem.imageUrl).override((int) (80 * dm.density), (int) (80 * dm.density)).into(icGoods);

        // An empty perDay clears the text. Otherwise the label comes first, then the value with
        // its price prefix.
        tvPerDay.setText(TextUtils.isEmpty(goodsItem.perDay) ? "" : context.getString(R.string.goods_per_day_label) + withPrefix(goodsItem.perDay));

        // INVISIBLE hides the logo but keeps its space in the layout, so rows with and without a
        // logo line up the same.
        if (TextUtils.isEmpty(goodsItem.brandLogoUrl)) {
            imBrandLogo.setVisibility(View.INVISIBLE);
        } else {
            imBrandLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(goodsItem.brandLogoUrl).override((int) (80 * dm.density), (int) (80 * dm.density)).into(imBrandLogo);
        }
    }

    @Override
    public View getView() {
        return itemView;
    }
}

/*
 * The constructor's row flag picks the layout once. A row puts a 100 dp square image to the left
 * of a text column that takes the remaining width. A column puts a full-width image, 150 dp tall,
 * above the text. Two binders fill the same views. bindData takes a ProductModule and shows the
 * price and the instalment line separately. bind takes a ProductColumn and puts the instalment
 * figure in the price line. Both go through setText, which hides empty lines, and both store the
 * url that onClick opens.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.ProductColumn;
import com.lorrora.android.qushop.data.carousel.module.ProductModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

import java.util.Locale;

/**
 * One product: its image, name, price and monthly payment. Laid out in a row for a home page
 * ProductModule (type 3), or as a column for each half of a ProductPairView. A tap opens the
 * product's link.
 */
public class ProductCellView extends LinearLayout implements View.OnClickListener, HomepageItem {
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView perPayView;
    private String url;

    public ProductCellView(Context context, boolean row) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        setOrientation(row ? HORIZONTAL : VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // At density 2 the row image is 200 x 200 px. The column image fills the width and is 300
        // px tall.
        addView(imageView, row ? new LayoutParams((int) (100 * density), (int) (100 * density))
                : new LayoutParams(LayoutParams.MATCH_PARENT, (int) (150 * density)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // The text column is set apart from the image by one padding, to its left in a row and
        // above it in a column.
        texts.setPadding(row ? padding : 0, row ? 0 : padding, 0, 0);
        addView(texts, row ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        nameView = new TextView(context);
        // Long names are cut to two lines and end with an ellipsis.
        nameView.setMaxLines(2);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setTextColor(0xFF494949);
        texts.addView(nameView);

        priceView = new TextView(context);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        priceView.setTextColor(0xFFFF5A27);
        texts.addView(priceView);

        perPayView = new TextView(context);
        perPayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        perPayView.setTextColor(0xFF999999);
        texts.addView(perPayView);
        setOnClickListener(this);
    }

    @Override
    public void bindData(ViewModule module) {
        // Any module that is not a ProductModule throws ClassCastException here.
        ProductModule product = (ProductModule) module;
        url = product.getUrl();
        nameView.setText(product.getName());
        Glide.with(getContext()).load(product.getImage()).into(imageView);
        // With no promotion price the price line is hidden rather than showing a lone ¥. A price
        // of 99 shows as "¥99".
        setText(priceView, TextUtils.isEmpty(product.getPromotionPrice()) ? null : "¥" + product.getPromotionPrice());
        // Shown only when perPay is set, for example "月供¥33 x 12期" for a perPay of 33 and 12
        // months. The month count is added without a check.
        setText(perPayView, TextUtils.isEmpty(product.getPerPay()) ? null
                : "月供¥" + product.getPerPay() + " x " + product.getMaxInstallmentMonths() + "期");
    }

    public void bind(ProductColumn product) {
        url = product.getH5Link();
        nameView.setText(product.getName());
        Glide.with(getContext()).load(product.getImage()).into(imageView);
        // This always shows a price line. For example, perPay 33.3 and 12 months give "¥33.30 x
        // 12期". Locale.US keeps a dot as the decimal separator on every device.
        setText(priceView, String.format(Locale.US, "¥%.2f x %d期", product.getPerPay(), product.getMaxFenqiMonth()));
        // The second line is hidden because the instalment figure already sits in the price line.
        setText(perPayView, null);
    }

    /**
     * A null or empty text sets the view to GONE, so it takes up no space. Any other text makes it
     * VISIBLE again.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // With no url from the last bind, a tap does nothing.
        if (!TextUtils.isEmpty(url)) {
            UrlRouter.open(getContext(), url);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}

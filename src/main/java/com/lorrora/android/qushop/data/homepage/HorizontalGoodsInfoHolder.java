/*
 * Binds one GoodsItem to a card view: Glide loads the picture, and the name and formatted price
 * are set as text. The click listener is registered once in the constructor and opens the link of
 * the item from the latest bind.
 */
package com.lorrora.android.qushop.data.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.GoodsItem;

/**
 * One goods card of a horizontal goods row: picture, name and price; a click opens the goods link.
 */
public class HorizontalGoodsInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;
    TextView nameView;
    TextView priceView;
    /**
     * Set by bind and read by onClick; it changes each time the holder is reused for another item.
     */
    GoodsItem item;

    public HorizontalGoodsInfoHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.horizontal_goods_image);
        nameView = (TextView) itemView.findViewById(R.id.horizontal_goods_name);
        priceView = (TextView) itemView.findViewById(R.id.horizontal_goods_price);
        // One listener for the holder's lifetime, so reusing the holder only needs a new bind.
        itemView.setOnClickListener(this);
    }

    public void bind(GoodsItem item) {
        this.item = item;
        // Glide's request is tied to the view's context and puts the image into this ImageView
        // once it has loaded.
        Glide.with(itemView.getContext()).load(item.getImage()).into(imageView);
        nameView.setText(item.getName());
        // The promotion price fills the format argument of the horizontal_goods_price string.
        priceView.setText(itemView.getContext().getString(R.string.horizontal_goods_price, item.getPromotionPrice()));
    }

    @Override
    public void onClick(View v) {
        // Routes the item's URL through UrlRouter, using the clicked view's context.
        UrlRouter.open(v.getContext(), item.getUrl());
    }
}

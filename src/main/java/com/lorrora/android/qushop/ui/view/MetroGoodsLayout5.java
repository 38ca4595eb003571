/*
 * Homepage block for an ActivitySection: a title, a "more" link and up to five goods. The first
 * goods is shown as a large image, and the next four as cells with image, name and installment
 * price. onFinishInflate binds the title views through ButterKnife, collects the cell views into
 * parallel arrays and sets this as the click listener. bindData then fills those views from the
 * section and stores each goods as an R.id.module tag, which onClick turns into a UrlRouter call.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.GoodsItem;
import com.lorrora.android.qushop.data.carousel.module.ActivitySection;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;
import com.lorrora.android.qushop.util.DensityUtil;
import com.lorrora.android.qushop.util.SpanBuilder;
import com.lorrora.android.qushop.util.TemplateFormatter;

import java.util.List;

/**
 * 商品列表
 */

public class MetroGoodsLayout5 extends LinearLayout
    implements View.OnClickListener, HomepageItem {

  @Bind(R.id.tv_block_title) TextView tvTitle;
  @Bind(R.id.tv_more) TextView tvMore;

  /**
   * Index 0 of images is the large image. Index i+1 of images and index i of priceViews and
   * titleViews all belong to the same cell, in the order ll1 to ll4.
   */
  private ImageView[] images = new ImageView[5];
  private TextView[] priceViews = new TextView[4];
  private TextView[] titleViews = new TextView[4];

  public MetroGoodsLayout5(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void bindData(ViewModule module) {

    // The module must be an ActivitySection or the cast throws. It is kept in block so that a
    // "more" click can read its jumpLink.
    block = (ActivitySection) module;

    tvTitle.setText(block.title);
    tvMore.setText(block.jumpName);

    List<GoodsItem> list = block.getItems();

    // With three goods, images 0 to 2 get pictures and tags, and images 3 and 4 keep whatever an
    // earlier bind gave them.
    for (int i = 0; i < images.length; i++) {
      if (i < list.size()) {
        GoodsItem item = list.get(i);
        ImageView iv = images[i];
        Glide.with(getContext()).load(item.getImage()).into(iv);
        // the first image is clicked itself, the others through their cell
        if (i == 0) {
          iv.setTag(R.id.module, item);
        } else {
          ((View) iv.getParent()).setTag(R.id.module, item);
        }
      }
    }

    // Cell i shows goods i+1, so the bound is size minus one: three goods fill cells 0 and 1 only.
    for (int i = 0; i < priceViews.length; i++) {
      if (i < list.size() - 1) {
        GoodsItem item = list.get(i + 1);
        titleViews[i].setText(item.getName());

        // An empty promotion price leaves the price view's earlier text in place. Otherwise the
        // price and month count fill the template, and the bracketed price is the part marked by
        // delimiters("[]") for the 15dp text size.
        if (!TextUtils.isEmpty(item.getPromotionPrice())) {
          CharSequence priceText = SpanBuilder.from(TemplateFormatter.from("¥[{price}]x{month}期")
              .put("price", item.getPromotionPrice())
              .put("month", item.getMaxInstallmentMonths())
              .format()).delimiters("[]").textSize(DensityUtil.dpToPx(getContext(), 15)).build();
          priceViews[i].setText(priceText);
        }
      }
    }
  }

  ActivitySection block;

  @Override public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      // The "more" tap does nothing until bindData has stored a section.
      case R.id.tv_more: {
        if (block != null) {
          UrlRouter.open(getContext(), block.jumpLink);
        }
        break;
      }
      default: {
        Object tag = v.getTag(R.id.module);
        if (tag != null && tag instanceof GoodsItem) {
          GoodsItem item = (GoodsItem) tag;
          UrlRouter.open(getContext(), item.getUrl());
        }
        break;
      }
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this, this);

    tvMore.setOnClickListener(this);

    images[0] = (ImageView) findViewById(R.id.iv1);

    View[] cells = new View[] {
        findViewById(R.id.ll1),
        findViewById(R.id.ll2),
        findViewById(R.id.ll3),
        findViewById(R.id.ll4)
    };
    for (int i = 0; i < cells.length; i++) {
      View view = cells[i];
      images[i + 1] = (ImageView) view.findViewById(R.id.iv);
      priceViews[i] = (TextView) view.findViewById(R.id.tv2);
      titleViews[i] = (TextView) view.findViewById(R.id.tv);
    }

    // Each listener here goes on the same view that bindData tags: the first image itself, and the
    // parent cell for the other images.
    for (int i = 0; i < images.length; i++) {
      if (images[i] != null) {
        if (i == 0) {
          images[i].setOnClickListener(this);
        } else {
          ((View) images[i].getParent()).setOnClickListener(this);
        }
      }
    }
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public int getViewType() {
    return 25;
  }
}

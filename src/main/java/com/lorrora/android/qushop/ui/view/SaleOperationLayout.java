/*
 * Homepage item view. bindData takes a GoodsSection, shows its title and jump name, hides the
 * countdown, and fills a horizontal RecyclerView through a HorizontalGoodsAdapter that shares the
 * products list. A tap on the "more" text opens the section's jumpLink through UrlRouter.
 * onFinishInflate must bind the views and set the layout manager before bindData runs, since
 * bindData uses those fields directly.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.homepage.HomepageItem;
import com.lorrora.android.qushop.data.carousel.GoodsItem;
import com.lorrora.android.qushop.data.carousel.module.GoodsSection;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.ui.supermarket.HorizontalGoodsAdapter;

import java.util.ArrayList;

/**
 * Homepage section with a title, a "more" link and a horizontal goods list; the countdown views stay hidden.
 */
public class SaleOperationLayout extends RelativeLayout implements View.OnClickListener, HomepageItem {

    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.tv_sec)
    TextView tvSec;
    @Bind(R.id.hour_dividor)
    TextView hourDividor;
    @Bind(R.id.min_dividor)
    TextView minDividor;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.operation_recyclerview)
    RecyclerView recyclerView;
    /**
     * The adapter is built on this exact list, so the list must be changed in place and never
     * replaced.
     */
    ArrayList<GoodsItem> products = new ArrayList<>();
    HorizontalGoodsAdapter adapter;
    GoodsSection info;

    public SaleOperationLayout(Context context) {
        super(context);
    }

    public SaleOperationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleOperationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the countdown views keep their space in the layout.
     */
    private void setCountdownVisible(boolean visible) {
        tvHour.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvMin.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvSec.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        hourDividor.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        minDividor.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void bindData(ViewModule simpleInfo) {
        // Throws ClassCastException if given any ViewModule other than a GoodsSection.
        this.info = (GoodsSection) simpleInfo;
        setCountdownVisible(false);
        this.tvTitle.setText(info.title);
        tvMore.setText(info.jumpName);
        tvTitle.setText(info.title);

        // A null item list leaves the list empty instead of keeping the previous section's goods.
        products.clear();
        if (info.getItems() != null) {
            products.addAll(info.getItems());
        }
        // The first call creates and attaches the adapter; later calls only refresh it, because it
        // already reads from products.
        if (adapter == null) {
            adapter = new HorizontalGoodsAdapter(products, recyclerView.getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // info is null until bindData has run, so a tap before that does nothing.
                if (info != null) {
                    UrlRouter.open(v.getContext(), info.jumpLink);
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        tvMore.setOnClickListener(this);
    }

    @Override
    public int getViewType() {
        // Constant type id that this item reports through HomepageItem.
        return 23;
    }

    @Override
    public View getView() {
        return this;
    }
}

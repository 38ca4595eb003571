package com.lorrora.android.qushop.data.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.ViewBinder;
import com.lorrora.android.qushop.data.ViewHolderFactory;
import com.lorrora.android.qushop.ui.view.AutoTextView;
import com.lorrora.android.qushop.ui.view.BannerLayout;
import com.lorrora.android.qushop.ui.view.GroupHeaderView;
import com.lorrora.android.qushop.ui.view.ModuleTextView;
import com.lorrora.android.qushop.ui.view.PriceColumnLayout;
import com.lorrora.android.qushop.ui.view.ProductCellView;
import com.lorrora.android.qushop.ui.view.ProductPairView;
import com.lorrora.android.qushop.ui.view.ViewPosition;

/**
 * Creates the row view of each home page module type. Every binder reports the type it was made
 * for, so BannerAdapter can reuse it for the next module of that type.
 */
public class HomepageViewHolderFactory extends ViewHolderFactory {

    @Override
    public ViewBinder createViewHolder(Context context, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
            case 21:
            case 22:
                return BannerLayout.create(context, viewType);
            case 2:
                return inflate(context, R.layout.view_metro_category);
            case 3:
                return new ProductCellView(context, true);
            case 4:
                return space(context, viewType, R.dimen.homepage_divider_height, R.color.homepage_divider);
            case 5:
            case 12:
            case 27:
            case 28:
                return new ModuleTextView(context, viewType);
            case 6:
                return new AutoTextView(context);
            case 7:
                return inflate(context, R.layout.view_metro_1);
            case 8:
                return inflate(context, R.layout.view_metro_3);
            case 9:
                return inflate(context, R.layout.view_metro_4);
            case 10:
                return inflate(context, R.layout.view_metro_6);
            case 13:
                // Two goods cells side by side, each 1.2888889 times as high as half the screen.
                return new PriceColumnLayout(context, 1.2888889f / 2,
                        context.getResources().getDisplayMetrics().widthPixels);
            case 14:
                return new ProductPairView(context);
            case 15:
                return new GroupHeaderView(context);
            case 17:
                return inflate(context, R.layout.view_metro_4_new);
            case 18:
                return inflate(context, R.layout.view_metro_5_one);
            case 19:
                return inflate(context, R.layout.view_metro_5_two);
            case 20:
                return space(context, viewType, R.dimen.homepage_paging_height, R.color.homepage_paging);
            case 23:
                return inflate(context, R.layout.view_sale_operation);
            case 24:
                return inflate(context, R.layout.view_metro_10);
            case 25:
                return inflate(context, R.layout.view_metro_goods_5);
            default:
                // Types without a view of their own take no room.
                return new ViewPosition(new View(context), viewType);
        }
    }

    /**
     * Inflated against a list, so the row keeps the height its layout gives it.
     */
    private ViewBinder inflate(Context context, int layoutId) {
        return (ViewBinder) LayoutInflater.from(context).inflate(layoutId, new ListView(context), false);
    }

    /**
     * A plain strip of the given height and colour, e.g. the line between two modules.
     */
    private ViewBinder space(Context context, int viewType, int heightId, int colorId) {
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(heightId)));
        view.setBackgroundColor(context.getResources().getColor(colorId));
        return new ViewPosition(view, viewType);
    }
}

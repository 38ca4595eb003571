/*
 * Feeds a list of view modules to an AbsListView, building each row through a view-holder factory
 * keyed by the module's view type. A recycled row is reused only when the binder stored on it has
 * the same type. Rows that come back as BannerLayout are collected in banners, so the adapter can
 * switch their auto play and report how far the first banner has scrolled out of view. Scroll
 * state changes are forwarded to one shared ScrollMonitor. Item-list modules receive that monitor
 * as their host before they are bound, and it can be switched on or off from outside.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.ViewBinder;
import com.lorrora.android.qushop.data.ViewHolderFactory;
import com.lorrora.android.qushop.data.carousel.module.ItemListModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageViewHolderFactory;
import com.lorrora.android.qushop.ui.view.BannerLayout;
import com.lorrora.android.qushop.util.ScrollMonitor;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Every BannerLayout returned from getView is appended here. Auto play and the scroll ratio
     * work only on views gathered this way.
     */
    private List<BannerLayout> banners = new ArrayList<>();
    private Context context;
    private List<ViewModule> items;
    LayoutInflater inflater;
    /**
     * One monitor is shared by this adapter's scroll events and by every ItemListModule it binds.
     */
    private ScrollMonitor scrollHelper = new ScrollMonitor();
    ViewHolderFactory viewFactory;

    public BannerAdapter(List<ViewModule> items, Context context) {
        this.banners.clear();
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.viewFactory = new HomepageViewHolderFactory();
    }

    /**
     * Returns 0 when the list has no children or no banner is known. Returns 1 when the first
     * child is not the first banner, meaning it has left the top. Otherwise it returns the part of
     * the banner hidden above the list: with top -150 and height 300 the result is 150 / 300 =
     * 0.5. A banner still at or below the top with a positive height gives top 0 and so 0.
     */
    public float getBannerScrollRatio(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getChildCount() == 0) {
            return 0.0f;
        }
        View header = view.getChildAt(0);
        if (!this.banners.isEmpty()) {
            BannerLayout bannerLayout = this.banners.get(0);
            if (header != bannerLayout) {
                return 1.0f;
            }
            if (bannerLayout.getHeight() > 0 && bannerLayout.getTop() <= 0) {
                return Math.abs((float) bannerLayout.getTop()) / bannerLayout.getHeight();
            }
        }
        return 0.0f;
    }

    /**
     * Creates a fresh view and binder when the cached view is null, has no ViewBinder under
     * view_bind_key, or holds a binder of another view type. Otherwise it reuses the cached view
     * and its binder. The binder is stored back on the new view so later calls can recognise it.
     */
    public View getBannerView(Context context, View cached, ViewModule module) {
        this.inflater = LayoutInflater.from(context);
        int viewType = module.getViewType();
        ViewBinder binder = null;
        Object tag = cached == null ? null : cached.getTag(R.id.view_bind_key);
        if (tag == null || !(tag instanceof ViewBinder) || ((ViewBinder) tag).getViewType() != viewType) {
            binder = this.viewFactory.createViewHolder(context, viewType);
            cached = binder.getView();
            cached.setTag(R.id.view_bind_key, binder);
        } else {
            binder = (ViewBinder) cached.getTag(R.id.view_bind_key);
        }
        // Item-list modules must get the scroll monitor before bind runs.
        if (module instanceof ItemListModule) {
            ((ItemListModule) module).setHost(this.scrollHelper);
        }
        binder.bind(module);
        return cached;
    }

    public ViewModule getItemAt(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    public void clearItems() {
        if (this.banners != null) {
            this.banners.clear();
        }
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void setBannersAutoScroll(boolean autoPlay) {
        if (this.banners != null && !this.banners.isEmpty()) {
            for (BannerLayout banner : this.banners) {
                banner.setAutoPlay(autoPlay);
            }
        }
    }

    public void setScrollHelperEnabled(boolean enabled) {
        this.scrollHelper.setEnabled(enabled);
    }

    @Override
    public int getViewTypeCount() {
        // Fixed upper bound on distinct view types; module view types are expected to stay below
        // 30.
        return 30;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.scrollHelper != null) {
            this.scrollHelper.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A missing module counts as type 0.
        return getItemAt(position) == null ? 0 : getItemAt(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewModule module = getItemAt(position);
        if (module != null) {
            // The context passed is the one given to the constructor, not the parent's.
            view = getBannerView(this.context, convertView, module);
            if (view != null && view instanceof BannerLayout) {
                this.banners.add((BannerLayout) view);
            }
        }
        return view;
    }
}

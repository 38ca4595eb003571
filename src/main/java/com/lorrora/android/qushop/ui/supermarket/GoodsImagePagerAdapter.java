/*
 * Pages a product's images in a ViewPager, loading each url into a new ImageView through Glide.
 * With two or more urls the pager reports 500 pages that cycle through the list, so the user can
 * keep swiping in either direction. Each page is its own view: instantiateItem adds it to the
 * container and returns it, destroyItem removes it again, and isViewFromObject matches them by
 * identity.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodsImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;

    public GoodsImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // One url gives one page. More urls give 500 pages that repeat them in order.
        return (this.urls == null || this.urls.isEmpty()) ? 0 : this.urls.size() == 1 ? 1 : 500;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is made for each page and never reused, so a page only ever shows one url.
        ImageView iv = new ImageView(this.context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Pages map back by modulo. With 3 urls, page 7 shows url 7 % 3 = 1.
        Glide.with(this.context).load(this.urls.get(position % this.urls.size())).into(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // This is true only for the view that instantiateItem returned as the page's key.
        return v == o;
    }
}

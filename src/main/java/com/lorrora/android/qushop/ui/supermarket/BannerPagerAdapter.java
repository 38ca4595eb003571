/*
 * Feeds a ViewPager with one ImageView per ImageLinkAd, loading the image through Glide and
 * attaching a BannerClickListener that opens the banner's link. Every virtual page position is
 * folded back onto the banner list by modulo. Each page is keyed by its own view, and every page
 * is rebuilt on notifyDataSetChanged.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter
{
    private List<ImageLinkAd> banners;

    private ViewPager pager;

    /**
     * Package-private so BannerClickListener can open links with it; it also creates each
     * ImageView and Glide request.
     */
    Context context;

    /**
     * context and pager are stored only when context is non-null.
     */
    public BannerPagerAdapter(ViewPager pager, List<ImageLinkAd> banners, Context context)
    {
        this.banners = banners;
        if (context != null)
        {
            this.context = context;
            this.pager = pager;
        }
    }
 
    @Override
    public int getCount()
    {
        // 多于一张时返回极大值以便循环滚动
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return object == view;
    }

    @Override
    @SuppressLint("InflateParams")
    public Object instantiateItem(ViewGroup container, final int position)
    {
        return createBannerView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(((View) object));
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so changes to the banner list show up.
        return POSITION_NONE;
    }

    public int getRealCount()
    {
        if (banners == null)
        {
            return 0;
        }
        return banners.size();
    }  

    public ImageLinkAd getBanner(int position)
    {
        // Returns null for a missing list, an empty list or an element that is not an ImageLinkAd;
        // position must still be within the list.
        if (banners == null || banners.isEmpty() || !(banners.get(position) instanceof ImageLinkAd)
                || banners == null)
        {
            return null;
        }

        return banners.get(position);
    }

    @SuppressLint("InflateParams")
    public View createBannerView(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (this.banners == null || this.banners.size() == 0)
        {
            return imageView;
        }
        // Maps the virtual position onto the list: with 3 banners, page 7 shows banner 7 % 3 = 1.
        ImageLinkAd banner = getBanner(position % banners.size());

        if (banner != null) {
            Glide.with(context).load(banner.getTitle()).into(imageView);
        }
        
        container.addView(imageView);
        
        // 在Tag中加入点击跳转
        imageView.setTag(R.id.itemsTag, banner);
        imageView.setOnClickListener(new BannerClickListener(this));
        return imageView;
    }

}

/*
 * Shows a list of image URLs in a ViewPager, loading each one through Glide, and opens the link
 * paired with a page when that page is tapped. Each page view carries its link as its tag, and the
 * adapter itself is the click listener that reads that tag and passes it to UrlRouter.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.data.UrlRouter;

import java.util.ArrayList;

public class ImageUrlPagerAdapter extends PagerAdapter implements View.OnClickListener
{

    private ArrayList<String> imageUrls;

    private String currentImageUrl;
    
    private ArrayList<String> links;

    private String currentLink = "";
    
    private Context context;

    /**
     * 使用一个图片的集合来初始化pager
     * 
     * @param imageUrls
     */
    public ImageUrlPagerAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> links)
    {
        this.imageUrls = imageUrls;
        this.context = context;
        this.links = links;
    }

    @Override
    public int getCount()
    {
        if (imageUrls == null || imageUrls.isEmpty())
        {
            return 0;
        }

        // A single image gives one page; more images give 1000 pages that repeat the list in
        // order.
        return imageUrls.size() == 1 ? 1 : 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (this.imageUrls == null || this.imageUrls.size() == 0)
        {
            return imageView;
        }
        
        // With 3 images, page 4 shows image 4 % 3 = 1.
        String imageUrl = imageUrls.get(position % imageUrls.size());
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).into(imageView);
        }
        
        currentImageUrl = imageUrls.get(position % imageUrls.size());
        // Links wrap by their own size, so links must be non-empty, and page i pairs image i %
        // imageUrls.size() with link i % links.size().
        currentLink = links.get(position % links.size());
        // 每个页面记住自己的链接，避免点击时打开相邻页面的链接
        imageView.setTag(currentLink);
        
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v)
    {
        UrlRouter.open(context, (String) v.getTag());
    }

}

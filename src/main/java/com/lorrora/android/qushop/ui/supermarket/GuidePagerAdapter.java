/*
 * Pages through a list of image resource ids in a ViewPager, inflating section_guide for each
 * page. A page is added to the container and tagged with its position only when the list is
 * non-empty. destroyItem finds pages to remove by matching that tag. Only the last page gets a
 * GuideFinishListener on its skip button.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrora.android.qushop.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Each entry is a drawable resource id. An id of zero or less leaves the page's image unset.
     */
    private List<Integer> imageResIds;
    private LayoutInflater inflater;

    public GuidePagerAdapter(List<Integer> imageResIds, Context context) {
        this.imageResIds = imageResIds;
        // With a null context the inflater stays null, and createPage would then fail on its first
        // call.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return this.imageResIds == null ? 0 : this.imageResIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(null);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = container.getChildAt(i);
            // Selects only children whose tag is an Integer equal to position. Any other view in
            // the container is left in place.
            if (!(view == null || view.getTag() == null || !(view.getTag() instanceof Integer) || (Integer) view.getTag() != position)) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(null);
                }
                container.removeView(view);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return v == o;
    }

    public View createPage(ViewGroup container, int position) {
        View root = this.inflater.inflate(R.layout.section_guide, null);
        // With an empty list, the inflated root is returned without being added or tagged.
        if (this.imageResIds.size() != 0) {
            int res = getImageResAt(position);
            if (res > 0) {
                ((ImageView) root.findViewById(R.id.image_guide)).setImageResource(res);
            }
            // For 4 images only position 3 gets the finish listener.
            if (position == this.imageResIds.size() - 1) {
                root.findViewById(R.id.button_guide_skip).setOnClickListener(new GuideFinishListener(this));
            }
            container.addView(root);
            // The position tag is what the ViewGroup overload of destroyItem matches on.
            root.setTag(position);
        }
        return root;
    }

    public Integer getImageResAt(int position) {
        return this.imageResIds == null ? null : this.imageResIds.get(position);
    }
}

/*
 * An image banner for the home page, made of a ViewPager over ImageLinkAd items plus a
 * BannerIndicatorView of dots. create inflates a layout chosen by position, and onFinishInflate
 * finds the pager and indicator and starts a Timer that runs BannerAutoScrollTask every 5000 ms
 * after a 5000 ms wait. bindData rebuilds the adapter and dots only when the ad list differs, and
 * page changes move the selected dot. On detach the timer and page listener are removed, and
 * reattaching restores them.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.ImageLinkAd;
import com.lorrora.android.qushop.data.carousel.module.ProductListModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;
import com.lorrora.android.qushop.ui.supermarket.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerLayout extends RatioLayout implements ViewPager.OnPageChangeListener, HomepageItem {

	int layoutId;

	/**
	 * Unknown positions fall back to the position-0 layout. The position is kept as layoutId and
	 * returned by getViewType.
	 */
	public static BannerLayout create(Context context, int position) {
		BannerLayout banner;
		switch(position) {
			case 0:
				banner = (BannerLayout) View.inflate(context, R.layout.banner_layout_carousel, null); break;
			case 1:
				banner = (BannerLayout) View.inflate(context, R.layout.banner_layout_section, null); break;
			case 21:
				banner = (BannerLayout) View.inflate(context, R.layout.banner_layout_operation, null); break;
			case 22:
				banner = (BannerLayout) View.inflate(context, R.layout.banner_layout_without_time, null); break;
			default:
				banner = (BannerLayout) View.inflate(context, R.layout.banner_layout_carousel, null);
		}
		banner.setLayoutId(position);
		return banner;
    }

	ViewPager viewPager;
	private BannerPagerAdapter adapter;
	private BannerIndicatorView indicator;
	private List<ImageLinkAd> items = new ArrayList<ImageLinkAd>();

	private Timer timer;
	private TimerTask timerTask;

	Handler handler = new Handler();
	boolean autoPlay = true;

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Compares item by item with equals. A null or empty list counts as a change only while ads
	 * are shown, so repeated empty binds do nothing.
	 */
	private boolean itemsChanged(List<ImageLinkAd> list) {
		if(list == null || list.isEmpty()) {
			return items != null && !items.isEmpty();
		} else if(list.size() != items.size()) {
			return true;
		} else {
			for(int i = 0, count = items.size(); i < count; i++)
				if(!items.get(i).equals(list.get(i)))
					return true;
		}
		return false;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if(indicator.getPointCount() > 0) {
			// Pager positions can exceed the number of real ads, so they wrap onto the dots: with
			// 3 dots, position 7 selects dot 1. The count check avoids a modulo by zero when there
			// are no dots.
			indicator.selectPoint(position % indicator.getPointCount());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void bindData(ViewModule module) {

		List<ImageLinkAd> newItems = ((ProductListModule) module).getItems();

		// data should be changed
		if(itemsChanged(newItems)) {
			items.clear();
			if(newItems != null && !newItems.isEmpty()) {
				items.addAll(newItems);
			}

			if(adapter != null) {
				adapter = null;
			}
			// The adapter is built on the items field itself, which was just refilled in place.
			adapter = new BannerPagerAdapter(viewPager, items, getContext());
			viewPager.setAdapter(adapter);
			// The dots follow the adapter's real count, not the pager count, so a single ad gets
			// no dots.
			indicator.setPointCount(adapter.getRealCount());
		}
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	protected void startAutoPlay() {
		viewPager.addOnPageChangeListener(this);
		timer = new Timer();
		timerTask = new BannerAutoScrollTask(this);
		timer.schedule(timerTask, 5000, 5000);
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		viewPager = (ViewPager) findViewById(R.id.vp_banner);
		indicator = (BannerIndicatorView) findViewById(R.id.civ_banner_indicator);
		startAutoPlay();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Back on screen after onDetachedFromWindow, auto-play starts again.
		if(timer == null) {
			startAutoPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the Timer thread, which would otherwise keep this banner and its context for good.
		timer.cancel();
		timer = null;
		// Removing the listener here stops startAutoPlay from registering it twice when the banner
		// is reattached.
		viewPager.removeOnPageChangeListener(this);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public int getViewType() {
		return layoutId;
	}
}

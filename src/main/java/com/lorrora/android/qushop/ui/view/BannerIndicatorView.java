/*
 * A horizontal row of PointView dots marking the banner page that is shown. setPointCount rebuilds
 * the dots with the first one selected, and selectPoint or updateSelection marks one dot and
 * unselects the rest.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BannerIndicatorView extends LinearLayout {

	DisplayMetrics metrics;

	public BannerIndicatorView(Context context) {
		this(context, null);
	}
	
	public BannerIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		setOrientation(HORIZONTAL);
		metrics = getResources().getDisplayMetrics();
	}

	public int getPointCount() {
		return getChildCount();
	}

	public void selectPoint(int index) {
		updateSelection(-1, index);
	}

	/**
	 * Only the selected point receives color; selectPoint passes -1. An index outside the children
	 * leaves every point unselected.
	 */
	public void updateSelection(int color, int index) {
		for(int j = 0; j < getChildCount(); j++) {
			PointView pv = (PointView) getChildAt(j);
			pv.setSelected(j == index);
			if(j == index) {
				pv.setIndicatorColor(color);
			}
		}
	}

	public void setPointCount(int count) {
		removeAllViews();
		// A count of one or zero adds no dots, so the row is empty and getPointCount returns 0.
		if(count > 1) {
			// Each dot is 15 dp wide and as tall as the row, e.g. 30 px at density 2.
			LayoutParams pvParams = new LayoutParams((int) (15 * metrics.density), ViewGroup.LayoutParams.MATCH_PARENT);
			for(int i = 0; i < count; i++) {
				PointView pv = new PointView(getContext());
				addView(pv, pvParams);
				pv.setSelected(i == 0);
			}
		}
	}
	
	
}

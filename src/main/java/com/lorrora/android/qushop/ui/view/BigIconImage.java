/*
 * An ImageView that shows one of two drawables according to its selected flag. Setting either
 * drawable, or calling setSelected, refreshes the image.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BigIconImage extends ImageView {

	public Drawable normalDrawable;
	public Drawable selectedDrawable;

	/**
	 * Kept in its own field; the drawables follow this flag. The base View's selected state is set
	 * too, so a StateListDrawable shown instead follows it.
	 */
	boolean selected = false;

	public BigIconImage(Context context) {
		super(context);
	}

	public BigIconImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BigIconImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setNormalDrawable(Drawable drawable) {
		normalDrawable = drawable;
		// While selected it shows the selected drawable, even if none is set yet, in which case
		// the image is cleared.
		if(isSelected()) {
			setImageDrawable(selectedDrawable);
		} else {
			setImageDrawable(drawable);
		}
	}

	public void setSelectedDrawable(Drawable drawable) {
		selectedDrawable = drawable;
		if(isSelected()) {
			setImageDrawable(drawable);
		} else {
			setImageDrawable(normalDrawable);
		}
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		super.setSelected(selected);
		// Until both drawables are set, changes in selection leave the current image as it is.
		if (normalDrawable != null && selectedDrawable != null) {
			setImageDrawable(selected ? selectedDrawable : normalDrawable);
		}
	}
}

/*
 * One expandable category row: a 75 dp header with an icon, title and arrow, and below it a
 * CateGridLayout of the group's options at four per row and 96 dp per row. setCategory fills the
 * header and grid and sets the grid's height. For a group without options toggleExpand opens the
 * goods list; otherwise it animates the row's height and header views between collapsed and
 * expanded. The animator callbacks set the grid's visibility, ask the DynamicExpListView to scroll
 * to this row and post clean-up runnables, while the animating flag blocks new toggles.
 */
package com.lorrora.android.qushop.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.CategoryGroup;
import com.lorrora.android.qushop.data.carousel.CategoryOption;
import com.lorrora.android.qushop.ui.activity.GoodsListActivity;

import java.util.ArrayList;
import java.util.List;

public class CateGroupView extends RelativeLayout implements Animator.AnimatorListener {

	private ImageView icon;
	private ImageView arrow;
	private View divider;

	private CateGridLayout expandList;
	private List<CategoryOption> items = new ArrayList<CategoryOption>();
	DisplayMetrics metrics;
	private TextView title;
	private boolean expanded = false;
	private CategoryGroup category;
	private DynamicExpListView listView;

	public CateGroupView(Context context) {
		super(context);
		init();
	}

	public CateGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CateGroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {

		metrics = getResources().getDisplayMetrics();

		title = new TextView(getContext());
		title.setTextColor(0xFF5F5F5F);
		title.setTextSize(20);
		title.setText("数码");
		title.setId(0x3F000002);
		LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The title leaves 100 dp on the left for the icon, which is 75 dp square with a 22 dp
		// margin.
		textParams.leftMargin = (int) (100 * metrics.density);
		textParams.addRule(CENTER_VERTICAL);
		addView(title, textParams);

		arrow = new ImageView(getContext());
		LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		arrowParams.addRule(ALIGN_PARENT_RIGHT);
		arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowParams.rightMargin = (int) (12 * metrics.density);
		addView(arrow, arrowParams);

		icon = new ImageView(getContext());
		icon.setPadding(0, (int) (9*metrics.density), 0, (int) (9*metrics.density));
		LayoutParams iconParams = new LayoutParams((int)(75 * metrics.density), (int)(75 * metrics.density));
		iconParams.leftMargin = (int) (22 * metrics.density);
		icon.setId(0x3F000003);
		addView(icon, iconParams);

		expandList = createExpandList();
		LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The grid starts GONE and sits just under the 75 dp header, the same height
		// getCollapsedHeight returns.
		layoutParams.topMargin = (int) (75 * metrics.density);
		expandList.setVisibility(GONE);
		// Child views cannot take focus.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		addView(expandList, layoutParams);

		// The dividers are 2 px, not dp; the first lies along the top and the second along the
		// bottom.
		LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
		divider = new View(getContext());
		divider.setBackgroundColor(Color.LTGRAY);
		addView(divider, dividerParams);

		dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
		divider = new View(getContext());
		divider.setBackgroundColor(Color.LTGRAY);
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(divider, dividerParams);
	}

	/**
	 * Rounds items/4 up: 6 options give 1 full row plus 1 row for the remainder, so 2 rows.
	 */
	private int getRowCount() {
		int rows = 0;
		if(items != null) {
			rows = items.size() / 4;
			if(items.size() % 4 != 0) {
				rows++;
			}
		}
		return rows;
	}

	private CateGridLayout createExpandList() {
		return new CateGridLayout(this, getContext());
	}

	public int getAnimationDuration() {
		return 300;
	}

	public void setCategory(CategoryGroup category) {
		this.category = category;
		if(category != null) {
			// The icon is loaded from whatever category.getId() returns.
			Glide.with(getContext()).load(category.getId()).into(icon);
			title.setText(category.getTitle());
			// A group whose options are null keeps the previous option list.
			if(category.getOptions() != null) {
				items.clear();
				items.addAll(category.getOptions());
			}
			LayoutParams layoutParams = (LayoutParams) expandList.getLayoutParams();
			// Two rows at density 2 give 2*96*2 = 384 px, which toggleExpand also uses as the
			// height difference.
			layoutParams.height = (int) (getRowCount() * 96 * metrics.density);
			expandList.setLayoutParams(layoutParams);
			expandList.setItems(items);
			if(hasItems()) {
				// A down arrow marks a row that expands; a right arrow marks a row that opens the
				// goods list directly.
				arrow.setImageResource(R.drawable.ic_cate_arrow_down);
			} else {
				arrow.setImageResource(R.drawable.ic_cate_arrow_right);
			}

		}
	}

	boolean animating = false;

	public void toggleExpand(DynamicExpListView listView) {
		// Stored for onAnimationEnd even when the toggle is ignored just below.
		this.listView = listView;

		if(animating) { return; }


		if(!hasItems()) {
			openCategory();
		} else {
			AnimatorSet animator = new AnimatorSet();
			// This equals the grid height, 384 px in the two-row example, so the header views move
			// up by 192 px.
			int delta = getExpandedHeight() - getCollapsedHeight();

			final ViewGroup.LayoutParams layoutParams = getLayoutParams();
			int oldHeight = getHeight();

			ValueAnimator valueAnimator;
			if(!expanded) {
				// Expanding starts from the measured height and collapsing from the layout height.
				// The values go to HeightAnimatorListener together with the layout params.
				valueAnimator = ValueAnimator.ofInt(oldHeight, oldHeight + delta).setDuration(getAnimationDuration());
				valueAnimator.start();
			} else {
				valueAnimator = ValueAnimator.ofInt(layoutParams.height, layoutParams.height - delta).setDuration(getAnimationDuration());
				valueAnimator.start();
			}

			valueAnimator.addUpdateListener(new HeightAnimatorListener(this, layoutParams));
			if(expanded) {
				animator.playTogether(
						ObjectAnimator.ofFloat(title, "translationX", -88 * metrics.density, 0),
						ObjectAnimator.ofFloat(title, "translationY", -delta / 2, 0),
						ObjectAnimator.ofFloat(arrow, "translationY", -delta / 2, 0),
						ObjectAnimator.ofFloat(arrow, "rotation", 180, 0),
						ObjectAnimator.ofFloat(expandList, "alpha", 1, 0),
						ObjectAnimator.ofFloat(icon, "alpha", 0, 1),
						ObjectAnimator.ofFloat(icon, "translationX", -90 * metrics.density, 0)
				);

				// The flag flips before the set starts, so onAnimationStart and onAnimationEnd see
				// the target state, and an expanding grid is made visible as soon as the animation
				// starts.
				expanded = false;
			} else {
				animator.playTogether(
						ObjectAnimator.ofFloat(title, "translationX", 0, -88 * metrics.density),
						ObjectAnimator.ofFloat(title, "translationY", 0, -delta / 2),
						ObjectAnimator.ofFloat(arrow, "translationY", 0, -delta / 2),
						ObjectAnimator.ofFloat(arrow, "rotation", 0, 180),
						ObjectAnimator.ofFloat(expandList, "alpha", 0, 1),
						ObjectAnimator.ofFloat(icon, "alpha", 1, 0),
						ObjectAnimator.ofFloat(icon, "translationX", 0, -90 * metrics.density)
				);

				expanded = true;
			}
			animator.addListener(this);
			animator.setDuration(getAnimationDuration()).start();
		}
	}

	protected void startGoodsList(CategoryGroup category) {
		if(category == null) { return; }

		Intent intent = new Intent(getContext(), GoodsListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", 0);
		// Sends the selected option's id when one is set, otherwise the group's own code.
		bundle.putSerializable("category_id", category.getSelected() == null ? category.getCode() : category.getSelected().getId());
		bundle.putSerializable("category_title", category.getTitle());
		intent.putExtras(bundle);
		getContext().startActivity(intent);
	}

	public boolean hasItems() {
		return items != null && items.size() > 0;
	}

	public void openCategory() {
		startGoodsList(category);
	}

	@Override
	public int getId() {
		return category == null ? 0 : category.getCodeAsInt();
	}

	public int getExpandedHeight() {
		return ((LayoutParams) expandList.getLayoutParams()).height + getCollapsedHeight();
	}
	public int getCollapsedHeight() {
		return (int) (75 * metrics.density);
	}
	@Override
	public void onAnimationStart(Animator animator) {
		animating = true;
		if(expanded) {
			expandList.setVisibility(VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if(expanded) {
			expandList.setVisibility(VISIBLE);
		} else {
			// After collapsing, the grid is INVISIBLE rather than GONE as it was at start, so it
			// still takes part in layout.
			expandList.setVisibility(INVISIBLE);
		}

		if(listView != null) {
			listView.scrollToExpanded(this);
		}

		// Clean-up runs 50 ms later through ClearBusyRunnable; a cancelled animation posts
		// ClearPendingRunnable instead.
		postDelayed(new ClearBusyRunnable(this), 50);

	}

	@Override
	public void onAnimationCancel(Animator animator) {
		postDelayed(new ClearPendingRunnable(this), 50);
	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}

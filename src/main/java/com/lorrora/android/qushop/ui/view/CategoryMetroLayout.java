/*
 * A four-cell home page grid, view type 2. onFinishInflate finds the cells with their image and
 * title views and sets this layout as their click listener. bindData fills the cells from a
 * ChunkedList's MetroCell items, and onClick opens the item stored on the tapped cell through
 * UrlRouter.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.ChunkedList;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;
import com.lorrora.android.qushop.data.homepage.MetroCell;

public class CategoryMetroLayout extends MultiGridFrameLayout implements View.OnClickListener, HomepageItem {

	private View[] cells = new View[4];
	private ImageView[] images = new ImageView[4];
	private TextView[] titles = new TextView[4];

	public CategoryMetroLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void bindCell(MetroCell metroCell, int index) {

		View cell = cells[index];
		if(cell != null) {
			// Stored under id_bind_data so onClick can read it back from the tapped cell.
			cell.setTag(R.id.id_bind_data, metroCell);
			titles[index].setText(metroCell.getTitle());
			Glide.with(getContext()).load(metroCell.getImageUrl()).into(images[index]);
		}

	}

	@Override
	public void bindData(ViewModule module) {

		// The module must be a ChunkedList; a null one binds nothing.
		ChunkedList metroGrid = (ChunkedList) module;
		int realCount = metroGrid != null && metroGrid.items != null ? metroGrid.items.size() : 0;
		for(int i = 0, count = cells.length; i < count; i++) {
			// Items past the fourth are ignored, and when there are fewer items the remaining
			// cells keep what they showed before.
			if(i < realCount) {
				bindCell(metroGrid.items.get(i), i);
			}
		}

	}

	@Override
	public void onClick(View v) {

		Object data = v.getTag(R.id.id_bind_data);
		if(data != null && data instanceof UrlRouter) {
			((UrlRouter) data).openDefault(getContext());
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		cells[0] = findViewById(R.id.id_cell_0);
		cells[1] = findViewById(R.id.id_cell_1);
		cells[2] = findViewById(R.id.id_cell_2);
		cells[3] = findViewById(R.id.id_cell_3);

		for(int i = 0; i < 4; i++) {
			cells[i].setOnClickListener(this);
			if(cells[i] != null) {
				images[i] = (ImageView) cells[i].findViewById(R.id.iv_category_pic);
				titles[i] = (TextView) cells[i].findViewById(R.id.tv_category_title);
			}
		}
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public int getViewType() {
		return 2;
	}
}

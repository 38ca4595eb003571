/*
 * Draws the current section's header pinned over the top of a sectioned list. The list registers
 * itself as its own scroll listener. onScroll maps the first visible row to a section, asks the
 * adapter for that section's header view, measures the header by hand and tells the index
 * listener. dispatchDraw paints the header after the rows. setAdapter resets the cached header,
 * and scrollToSection jumps to a section's first row. Any outside scroll listener is stored and
 * called from the list's own callbacks.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorrora.android.qushop.ui.supermarket.SectionedAdapter;

/**
 * 分组标签
 */
public class PinnedHeaderListView extends ListView implements
        AbsListView.OnScrollListener {
    /**
     * Set by setAdapter, so the list adapter must be a GridAdapter or that cast fails.
     */
    private GridAdapter pinnedAdapter;
    /**
     * Receives forwarded scroll callbacks, because this list keeps itself as the real listener.
     */
    private OnScrollListener externalScrollListener;
    private IndexListener pinnedHeaderListener;
    private View pinnedHeaderView;
    private float pinnedHeaderOffset;
    private int widthMode;
    private int heightMode;

    /**
     * Compared with a section's view type to decide whether the current header view can be passed
     * back to the adapter for reuse.
     */
    private int currentSection = 0;
    /**
     * Flag to keep track if we should draw the pinned header or not
     */
    private boolean pinnedEnabled = true;

    /**
     * Section of the header that was last measured; obtainHeaderView measures again when the
     * section differs.
     */
    private int pinnedPosition = 0;
    /**
     * -1 means no section is pinned, so the next onScroll always builds a header.
     */
    private int lastSection = -1;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly, because the override below would only store this view as the
        // external listener.
        super.setOnScrollListener(this);
    }

    /**
     * Get (and load) the pinned header view.
     *
     * @param position of pinned header
     * @param view
     * @return The measured View.
     */
    private View obtainHeaderView(int position, View view) {

        // A new or changed header must be measured before it can be drawn, since it is never
        // attached to the list.
        final boolean firstTime = view == null || position != pinnedPosition;
        // Pin new header view.
        View pinnedView = pinnedAdapter.getSectionHeaderView(position, view, this);
        if (firstTime) {
            measureHeaderView(pinnedView);
            pinnedPosition = position;
        }
        return pinnedView;
    }

    /**
     *
     * Measures and layouts the header view for itself. Since the pinned header is not attached the view hierarchy, we have to do
     * our own measuring and layout.
     *
     */
    private void measureHeaderView(View view) {

        // Skipped when nothing asked for a new layout, so a reused header is not measured again.
        if (view.isLayoutRequested()) {

            // widthMode comes from the last onMeasure; before the first pass it is 0, which is
            // UNSPECIFIED.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                    widthMode);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();


            int heightSpec;
            // A positive fixed height is used exactly; match_parent, wrap_content or no params let
            // the header take its natural height.
            if (layoutParams != null && layoutParams.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height,
                        MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED);
            }
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    public void scrollToSection(int index) {
        SectionedAdapter adapter;
        // The exact class check catches the wrapper ListView puts around the adapter when it has
        // header or footer views.
        if (getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
            adapter = (SectionedAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
        } else {
            adapter = (SectionedAdapter) getAdapter();
        }

        // List header views come before the adapter's rows.
        setSelection(adapter.getSectionPosition(index) + getHeaderViewsCount());
        // The listener hears the requested index right away, not only once scrolling reaches that
        // section.
        if (pinnedHeaderListener != null) {
            pinnedHeaderListener.onIndexSelected(index);
        }
    }

    public void setOnPinnedHeaderListener(IndexListener listener) {
        pinnedHeaderListener = listener;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ListView#dispatchDraw(android.graphics.Canvas)
     */

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn after the rows so that it covers them; nothing is drawn while
        // pinning is disabled or no header is built.
        if (pinnedAdapter != null && pinnedEnabled) {
            if (pinnedHeaderView != null) {
                // Saving and restoring the canvas keeps the header's translate and clip from
                // affecting later drawing.
                int saveCount = canvas.save();
                canvas.translate(0, pinnedHeaderOffset);
                canvas.clipRect(0, 0, getWidth(),
                        pinnedHeaderView.getMeasuredHeight());
                pinnedHeaderView.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Modes are stored for measureHeaderView, which measures the detached header with the
        // list's width mode.
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // The outside listener is called first, before any return below.
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
        // The pinned header is cleared while the list has no adapter, no items or pinning is off,
        // or while a list header view is still at the top.
        if (pinnedAdapter == null || pinnedAdapter.getCount() == 0 || !pinnedEnabled
                || firstVisibleItem < getHeaderViewsCount()) {
            pinnedHeaderView = null;
            pinnedHeaderOffset = 0f;
            // so the header is built again once a section reaches the top
            lastSection = -1;

            // make sure the visible children are shown
            for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                View child = getChildAt(i);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
            }
            return;
        }

        // Converts a list position to an adapter position: with 2 header views, list row 5 is
        // adapter row 3.
        firstVisibleItem -= getHeaderViewsCount();
        int section = pinnedAdapter.getSectionForPosition(firstVisibleItem);
        // A new header is built only when the top section changes, not on every scroll event.
        if (lastSection != section) {
            lastSection = section;

            int itemType = pinnedAdapter.getSectionViewType(section);
            // With a mismatched type, the adapter gets null and must build a new header view.
            View recycledView = (currentSection == itemType) ? pinnedHeaderView
                    : null;
            pinnedHeaderView = obtainHeaderView(section, recycledView);
            if (pinnedHeaderListener != null) {
                pinnedHeaderListener.onIndexSelected(section);
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.externalScrollListener != null) {
            this.externalScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    @Override
    public void setAdapter(ListAdapter adapter) {

        // These resets make the next onScroll build a header from the new adapter.
        lastSection = -1;
        pinnedHeaderView = null;
        // super.setAdapter runs after this, so the adapter is in place before any scroll callback
        // can fire.
        pinnedAdapter = (GridAdapter) adapter;

        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The listener is stored and not passed to super, so this view keeps getting the scroll
        // callbacks it needs for the header.
        this.externalScrollListener = l;
    }
}

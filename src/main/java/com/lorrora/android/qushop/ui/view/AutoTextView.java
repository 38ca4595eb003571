/*
 * A one-line text ticker for the home page that shows the title of each Link in turn; tapping it
 * opens the shown Link's URL through UrlRouter. The constructor reads the text size, then starts a
 * Timer task every 5000 ms and installs this as the view factory along with the in and out
 * animations. bindData feeds setItems, and showNextItem advances a wrapping index and keeps the
 * shown Link as the view's tag for onClick. The Timer is cancelled on detach and recreated on
 * reattach.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.Link;
import com.lorrora.android.qushop.data.carousel.module.RecommendModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

import java.util.List;
import java.util.Timer;

/**
 * 首页轮播广告[短]
 */
public class AutoTextView extends TextSwitcher implements View.OnClickListener, ViewSwitcher.ViewFactory, HomepageItem {

    /**
     * Size in pixels, from autoTextSize or else 14sp converted to pixels, which is why makeView
     * applies it with COMPLEX_UNIT_PX.
     */
    private float textSize;
    private Timer timer;

    List<Link> items;
    private Context context;
    /**
     * Stays -1 until the first setItems, so showNextItem does nothing before a list arrives.
     */
    private int currentIndex = -1;
    Handler handler = new AutoTextViewHandler(this);


    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.auto3d);
        textSize = ta.getDimension(R.styleable.auto3d_autoTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        ta.recycle();
        this.context = context;
        startScrolling();
    }

    /**
     * Runs from the constructor after context and textSize are set, because setFactory calls
     * makeView right away to build the two TextViews.
     */
    private void startScrolling() {

        AutoTextTimerTask task = new AutoTextTimerTask(this);

        timer = new Timer();
        timer.scheduleAtFixedRate(task, 1, 5000);

        this.setFactory(this);
        Animation rIn = AnimationUtils.loadAnimation(context,
                R.anim.auto_text_in);
        Animation rOut = AnimationUtils.loadAnimation(context,
                R.anim.auto_text_out);
        this.setInAnimation(rIn);
        this.setOutAnimation(rOut);

    }

    final void showNextItem() {
        if (items != null && !items.isEmpty() && currentIndex >= 0) {
            int count = items.size();
            // The modulo keeps the index in range after a shorter list is set: with currentIndex 4
            // and 3 items, index 1 is shown and currentIndex becomes 2.
            int index = currentIndex % count;
            Link link = items.get(index);
            setText(link.getTitle());
            currentIndex = (index + 1) % count;

            // onClick reads this tag, so a tap opens the Link whose title is shown.
            setTag(link);
        }
    }

    public void setItems(List<Link> items) {
        this.items = items;
        // A later list keeps the current position; only the first list starts at 0.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Back on screen after onDetachedFromWindow, scrolling starts again.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new AutoTextTimerTask(this), 1, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the Timer thread, which would otherwise keep this view and its context for good.
        timer.cancel();
        timer = null;
    }

    @Override
    public View makeView() {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setMaxLines(1);
        // Both TextViews send clicks here, and onClick reads the switcher's tag rather than the
        // tapped view's.
        text.setOnClickListener(this);
        return text;
    }

    @Override
    public void onClick(View v) {
        Object tag = getTag();
        if (tag != null && tag instanceof Link) {
            Link link = (Link) tag;
            UrlRouter.open(getContext(), link.getUrl());
        }
    }

    /**
     * Shows the recommendations of a home page RecommendModule (type 6).
     */
    @Override
    public void bindData(ViewModule module) {
        setItems(((RecommendModule) module).getRecommendations());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}

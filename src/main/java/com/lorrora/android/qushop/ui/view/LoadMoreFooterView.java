/*
 * Footer that switches between a loading indicator and an end marker, based on an int state that
 * is kept together with its previous value. setState only records a new state. applyState records
 * it and updates visibility, padding and the two child views. restoreState re-applies the state
 * held before the last change.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrora.android.qushop.R;

public class LoadMoreFooterView extends RelativeLayout {

  /**
   * State values accepted by setState and applyState; the view starts in END.
   */
  private static final int ENABLE = 0;
  private static final int LOADING = 1;
  private static final int END = 2;

  private Context context;

  private int previousState;
  private int state;

  private View endView;
  private View loadingView;

  public LoadMoreFooterView(Context context) {
    this(context, null);
  }

  public LoadMoreFooterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initView();
  }

  /**
   * Missing layout params are treated as full width and wrapped height. A positive fixed height is
   * measured exactly; anything else is measured unconstrained, so the content decides.
   */
  private void measureChild(View child) {
    ViewGroup.LayoutParams p = child.getLayoutParams();
    if (p == null) {
      p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
    int lpHeight = p.height;
    int childHeightSpec;
    if (lpHeight > 0) {
      childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
    } else {
      childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    child.measure(childWidthSpec, childHeightSpec);
  }

  private void initView() {
    state = END;

    LayoutInflater.from(context).inflate(R.layout.load_more_footer_view, this);
    loadingView = findViewById(R.id.loading_view);
    endView = findViewById(R.id.end_view);
  }

  public void restoreState() {
    // applyState moves the current state into previousState first, so restoring swaps the two. For
    // example, after applyState(LOADING) from END, restoreState gives END and leaves LOADING as
    // the previous state.
    applyState(previousState);
  }

  public void setState(int state) {
    previousState = this.state;
    this.state = state;
  }

  public void applyState(int state) {
    // Re-applying LOADING while already loading returns at once, so a repeated call does not
    // overwrite previousState.
    if (this.state == state && isLoading()) {
      return;
    }
    previousState = this.state;
    this.state = state;

    setVisibility(!isLoading() ? VISIBLE : GONE);

    if (isLoading()) {

      // If the view has not been measured yet, it measures itself so that the negative top padding
      // below has a height. A failure here is ignored and leaves the height as it was.
      if (getMeasuredHeight() <= 0) {
        try {
          measureChild(this);
        } catch (Exception e) {
        }
      }
      // shift the content above the top edge by its own height
      setPadding(0, -getMeasuredHeight(), 0, 0);
    } else {
      loadingView.setVisibility(isEnd() ? GONE : VISIBLE);
      endView.setVisibility(isEnd() ? VISIBLE : GONE);
      setPadding(0, 0, 0, 0);
    }
  }

  public boolean isIdle() {
    return state == ENABLE;
  }

  public boolean isEnd() {
    return state == END;
  }

  public boolean isLoading() {
    return state == LOADING;
  }
}

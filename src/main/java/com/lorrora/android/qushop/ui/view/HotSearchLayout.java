/*
 * Shows hot-search words as columns of a MultiColumnLayout and turns a tap on one into navigation.
 * setHotWords sizes the columns to the list and binds each ToggleItem into the child at its index,
 * keeping the item as that child's R.id.module tag. onClick reads the tag back and either opens
 * the item's url through UrlRouter or starts GoodsListActivity with the title as the search key.
 * Column children come from addInnerView, which builds a HotSearchItemView that is handed this
 * layout.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.ToggleItem;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.ui.activity.GoodsListActivity;

import java.util.List;

public class HotSearchLayout extends MultiColumnLayout {

  public HotSearchLayout(Context context, float ratio, int columnCount) {
    super(context, ratio, columnCount);
  }

  public HotSearchLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Writes one word into the column child at columnNum; if there is no child at that index, the
   * word is dropped. Enabled words are drawn red and the rest in a fixed dark grey. The tag set
   * here is what onClick later reads.
   */
  private void bindHotWord(ToggleItem hotWord, int columnNum) {
    View item = getColumnChildAt(columnNum);
    if (item != null) {
      item.setTag(R.id.module, hotWord);
      View nameView = item.findViewById(R.id.tv_name);
      if (nameView != null && (nameView instanceof TextView)) {
        ((TextView) nameView).setText(hotWord.getTitle());
        int color = (hotWord.isEnabled() ? Color.RED : 0xFF333333);
        ((TextView) nameView).setTextColor(color);
      }
    }
  }

  @Override protected View addInnerView() {
    return new HotSearchItemView(this, getContext());
  }

  /**
   * An empty or null query only shows a toast. Otherwise the query goes to GoodsListActivity under
   * the "search_key" extra, together with "type" set to 1.
   */
  protected void startSearch(String query) {
    if (TextUtils.isEmpty(query)) {
      Toast.makeText(getContext(), R.string.hot_search_is_empty, Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent(getContext(), GoodsListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("search_key", query);
      bundle.putInt("type", 1);
      intent.putExtras(bundle);
      getContext().startActivity(intent);
    }
  }

  public void setHotWords(List<ToggleItem> hotwords) {
    int columnCount = hotwords == null ? 0 : hotwords.size();
    // A null list counts as empty. An empty list removes column children one at a time from index
    // 0 until none are left.
    if (columnCount == 0) {
      while (countColumnChildren() > 0) {
        removeView(getColumnChildAt(0));
      }
    } else {
      layoutColumns(columnCount);
      int N = hotwords.size();
      for (int i = 0; i < N; i++) {
        if (i < columnCount) {
          ToggleItem hotWord = hotwords.get(i);
          bindHotWord(hotWord, i);
        }
      }
    }
  }

  @Override public int getColumnCount() {
    return 3;
  }

  @Override protected boolean shouldAddDividers() {
    return false;
  }

  @Override protected int getDividerStyle() {
    return 0;
  }

  /**
   * Only a view tagged with a ToggleItem reacts; an item with neither url nor title does nothing.
   */
  @Override public void onClick(View v) {
    Object tag = v.getTag(R.id.module);
    if (tag != null && tag instanceof ToggleItem) {
      ToggleItem hotWord = (ToggleItem) tag;
      // a link takes precedence over searching by the title
      if (!TextUtils.isEmpty(hotWord.getUrl())) {
        UrlRouter.open(getContext(), hotWord.getUrl());
      } else if (!TextUtils.isEmpty(hotWord.getTitle())) {
        startSearch(hotWord.getTitle());
      }
    }
  }
}

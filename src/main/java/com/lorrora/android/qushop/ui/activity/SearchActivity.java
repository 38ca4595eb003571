/*
 * Search entry screen with a keyword box, a hot-keyword area filled from the network and a list of
 * recent searches from RecentItemCache ending in a clear-history footer button. onCreate binds
 * views, injects apiService, builds the footer, wires listeners, loads history into a
 * TagListAdapter, shows an optional recommended keyword as the hint and requests hot keywords. A
 * search goes through currentKeyword and doSearch, which records the keyword in the cache and
 * opens GoodsListActivity. The cache is written to disk in onDestroy, and onStart refreshes the
 * list so searches made meanwhile appear.
 */
package com.lorrora.android.qushop.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.ToggleItem;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.RecentItemCache;
import com.lorrora.android.qushop.ui.supermarket.NamedId;
import com.lorrora.android.qushop.ui.supermarket.TagListAdapter;
import com.lorrora.android.qushop.ui.view.HotSearchLayout;

import dev.journey.base.config.ApiConstants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends Activity implements View.OnClickListener {
    TagListAdapter historyAdapter;
    @Inject
    HomeApi apiService;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_keyword)
    EditText etKeyword;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    // 清空输入
    @Bind(R.id.im_cancel_input)
    ImageView imCancelInput;
    // 输入框部分
    @Bind(R.id.rl_input_keyword)
    RelativeLayout rlInputKeyword;
    // 热词
    @Bind(R.id.search_hot)
    LinearLayout searchHot;
    @Bind(R.id.hs_hot_search)
    HotSearchLayout hotSearchLayout;
    @Bind(R.id.search_cookie)
    LinearLayout searchCookie;
    @Bind(R.id.lv_search_key_words_history)
    ListView lvSearchKeyWordsHistory;
    // 没有搜索记录的情况下显示
    @Bind(R.id.tv_no_search_record)
    TextView tvNoSearchRecord;

    /**
     * animateHotSearch decides visibility from this list's size alone.
     */
    ArrayList<ToggleItem> hotKeywords = new ArrayList<>();
    private String recommendKeyword;
    /**
     * Footer holding the clear button; hidden together with the history section so an empty list
     * shows no button.
     */
    private RelativeLayout footerLayout;
    /**
     * The cache's own list is handed to the adapter, so changes to the cache show after
     * notifyDataSetChanged.
     */
    private List<NamedId> historyItems;

    /**
     * Uses the adapter's own count, which excludes the footer view the ListView adds; needs
     * historyAdapter and footerLayout set, so it only runs after onCreate has built them.
     */
    final void updateHistoryVisibility() {
        // 历史记录为空时隐藏历史区域
        if (historyAdapter.getCount() == 0) {
            searchCookie.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } else {
            searchCookie.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With keywords, fades the hot area in by driving a 0 to 1 value over 1000 ms, each step going
     * to SearchHotAlphaListener.
     */
    final void animateHotSearch() {
        if (hotKeywords.size() == 0) {
            searchHot.setVisibility(View.GONE);
        } else {
            searchHot.setVisibility(View.VISIBLE);

            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(1000);
            animator.addUpdateListener(new SearchHotAlphaListener(this));
            animator.start();
        }

    }

    /**
     * Typed text wins; only when the box is empty and the recommended keyword still equals the
     * hint is that keyword used. Example: box empty, hint and recommendation both "milk" gives
     * "milk"; box empty with no recommendation gives "".
     */
    final String currentKeyword() {
        CharSequence keyword = etKeyword.getText().toString();
        String hint = etKeyword.getHint().toString();
        if (TextUtils.isEmpty(keyword)) {
            if (!TextUtils.isEmpty(recommendKeyword)) {
                if (recommendKeyword.equals(hint)) {
                    keyword = recommendKeyword;
                }
            }
        }
        return keyword.toString();
    }

    /**
     * Asynchronous; the reply is handled by SearchHotKeywordCallback.
     */
    private void loadHotKeywords() {
        apiService.getHotSearching(ApiConstants.COMMON_PARAM).enqueue(new SearchHotKeywordCallback(this));
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * An empty keyword only shows a toast. Otherwise the keyword is stored with the current time
     * before GoodsListActivity starts, so returning shows it in the history list.
     */
    protected void doSearch(CharSequence keyword) {
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.qfq_search_key_empty, Toast.LENGTH_SHORT).show();
        } else {
            RecentItemCache.getInstance(this).addRecent(new NamedId(keyword.toString(), System.currentTimeMillis()));
            Intent intent = new Intent(this, GoodsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("search_key", keyword.toString());
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                CharSequence keyword = currentKeyword();
                if (!TextUtils.isEmpty(keyword)) {
                    // Cleared before searching so the box is empty on return; when the keyword
                    // came from the hint the box is already empty.
                    etKeyword.setText("");
                }
                doSearch(keyword);
                break;
            case R.id.im_cancel_input:
                etKeyword.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Views are bound before anything below touches them.
        ButterKnife.bind(this);
        QfqApplication.from(this).getAppComponent().inject(this);

        // 创建listview的footer
        footerLayout = new RelativeLayout(this);

        tvSearch.setOnClickListener(this);
        imCancelInput.setOnClickListener(this);

        // 清空历史记录按钮
        TextView textView = new TextView(this);
        textView.setText("清空搜索记录");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(17f);
        // Converts dp sizes to pixels; at density 2.0 the button is 256×78 px with a 34 px top
        // margin.
        float density = getResources().getDisplayMetrics().density;
        // 清空按钮的布局
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams((int) (128 * density), (int) (39 * density));
        layoutParams.topMargin = (int) (17 * density);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setTextColor(0xff5f5f5f);
        textView.setBackgroundResource(R.drawable.qfq_detail_btn_pressed);
        footerLayout.setPadding(0, 0, 0, (int) (17 * density));

        footerLayout.addView(textView, layoutParams);
        // 添加历史清空按钮到ListView中
        lvSearchKeyWordsHistory.addFooterView(footerLayout);
        tvBack.setOnClickListener(this);
        // ListView滑动监听
        lvSearchKeyWordsHistory.setOnScrollListener(new SearchScrollListener(this));
        lvSearchKeyWordsHistory.setOnItemClickListener(new SearchItemClickListener(this));
        // 加载历史记录
        historyItems = RecentItemCache.getInstance(this).getItems();
        historyAdapter = new TagListAdapter(this, historyItems);
        lvSearchKeyWordsHistory.setAdapter(historyAdapter);
        // Run once the adapter exists so the section starts hidden when there is no history.
        updateHistoryVisibility();
        // 清空按钮点击事件
        textView.setOnClickListener(new SearchClearListener(this));
        // 搜索框软键盘回车事件
        etKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));
        // 输入框文本变化监听
        etKeyword.addTextChangedListener(new SearchTextWatcher(this));

        // 处理其他页面跳过来的推荐词条
        recommendKeyword = this.getIntent().getStringExtra("recommend_search_key");
        if (!TextUtils.isEmpty(recommendKeyword)) {
            // The hint is what currentKeyword compares against to fall back on the recommendation.
            etKeyword.setHint(recommendKeyword);
        }

        loadHotKeywords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The only place shown that persists the recent-search cache.
        RecentItemCache.getInstance(SearchActivity.this).saveToDisk(SearchActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers onStart running without onCreate having set the adapter; the
        // refresh picks up keywords added by doSearch while GoodsListActivity was on top.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
            updateHistoryVisibility();
        }
    }
}

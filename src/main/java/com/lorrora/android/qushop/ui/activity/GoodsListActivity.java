/*
 * Shows a paged list of goods, either one category's goods (type 0) or keyword search results
 * (type 1), with sort tabs and a filter menu. readSearchParam builds the shared SearchParam from
 * the launch intent or from saved state, then setupCategory or setupSearch calls sortBy, which
 * resets to page 1 and calls loadGoodsList; category mode also calls loadAttributes to fetch
 * filter attributes. showGoods and showFilters render those responses. The filter-menu callbacks
 * (onItemSelected, onConfirm, onReset, getData) edit searchParam's category, range and filters
 * before reloading. Scroll callbacks load further pages and slide the toolbar away or back.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;
import com.lorrora.android.qushop.data.FiltrateData;
import com.lorrora.android.qushop.data.FiltrateResponse;
import com.lorrora.android.qushop.data.FilterSelection;
import com.lorrora.android.qushop.data.GoodsListResponse;
import com.lorrora.android.qushop.data.IntRange;
import com.lorrora.android.qushop.data.SearchParam;
import com.lorrora.android.qushop.data.carousel.SubCategory;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.supermarket.FiltrateCategoryAdapter;
import com.lorrora.android.qushop.ui.supermarket.ProductAdapter;
import com.lorrora.android.qushop.ui.supermarket.SelectableListAdapter;
import com.lorrora.android.qushop.ui.view.ConfirmListener;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.DataProvider;
import com.lorrora.android.qushop.ui.view.GoodsListFiltrateMenu;
import com.lorrora.android.qushop.ui.view.ItemSelectedListener;
import com.lorrora.android.qushop.ui.view.LoadMoreFooterView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.PriceItemListener;
import com.lorrora.android.qushop.ui.view.ResetListener;
import com.lorrora.android.qushop.ui.view.SearchErrorLayout;
import com.lorrora.android.qushop.ui.view.ToastUtils;
import com.lorrora.android.qushop.util.StringUtil;
import dev.journey.base.util.DialogUtils;
import dev.journey.base.http.HttpClientFactory;
import upload.http.RequestFactory;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
AdapterView.OnItemClickListener, ItemSelectedListener, PriceItemListener, ConfirmListener, ResetListener, DataProvider {

	ListView goodsListView;
	GoodsListFiltrateMenu filtrateMenu;

	private View backButton;
	private View filterButton;
	Dialog progressDialog;
	private TextView titleText;

	View contentView;

	public SearchParam searchParam;
	private ProductAdapter goodsAdapter;
	private SelectableListAdapter categoryAdapter;

	LoadMoreFooterView loadMoreFooter;
	Handler handler = new Handler();

	private FiltrateCategoryAdapter attributeAdapter;
    private ArrayList<SubCategory>childCategories;
	/**
	 * Set to 1 by loadAttributes; while it equals 1, dismissLoadingDialog leaves the loading
	 * dialog up.
	 */
	int requestState = -1;
	/**
	 * Recomputed on every onScroll; true when the last visible row is within one row of the end,
	 * and read by onScrollStateChanged to decide on paging.
	 */
	private boolean canLoadMore;

	private int selectedCategoryIndex;
    /**
     * Brand names indexed in step with the subcategory positions; onItemSelected picks brandName
     * from it by the same position.
     */
    private ArrayList<String>brandList;
    /**
     * Brand of the chosen subcategory, sent with attribute requests and used by loadGoodsList only
     * when searchParam.brand is empty.
     */
    private String brandName;
	private View sortSaleView;
	private View sortPriceView;
	private View sortNormalView;
	private View priceArrowView;
	private View priceDirectionView;
	private SearchErrorLayout emptyErrorLayout; // 搜索无结果页面提示

	/**
	 * Turns an attribute response into filter-menu content and a fresh, empty FilterSelection per
	 * attribute category, which discards any earlier picks.
	 */
	void showFilters(FiltrateResponse response) {
		if (response != null && response.getData() != null) {
			FiltrateData data = response.getData();
			// The current category's own filters are put first in the list, but only when it has
			// any.
			if (data.selectedCategory != null && data.selectedCategory.filters != null && !data.selectedCategory.filters.isEmpty()) {
				data.categories.add(0, data.selectedCategory);
			}
			this.searchParam.filters = new HashMap<String, FilterSelection>();
			for (int i = 0; i < data.categories.size(); i++) {
				FiltrateCategory category = data.categories.get(i);
				// Each category starts at selectedIndex 0, so opening the menu shows index 0 as
				// chosen until the user picks otherwise.
				category.addAllItem();
				category.selectedIndex = 0;
				FilterSelection filter = new FilterSelection();
				this.searchParam.filters.put(category.id, filter);
			}
			this.attributeAdapter = new FiltrateCategoryAdapter(GoodsListActivity.this, data.categories);
			this.filtrateMenu.setPriceAdapter(this.attributeAdapter);

			// The subcategory tab is only enabled when the response has subcategories; otherwise
			// categoryAdapter keeps its previous value.
			if (data.filters != null && !data.filters.isEmpty()) {
				filtrateMenu.setTabEnabled(true);
				this.categoryAdapter = new SelectableListAdapter(GoodsListActivity.this, data.filters, this.searchParam.categoryId);
				this.filtrateMenu.setListAdapter(this.categoryAdapter);
			} else {
				filtrateMenu.setTabEnabled(false);
			}
		}
	}

	/**
	 * A page with fewer than 30 goods puts the footer in state 1, a full page in state 2; for
	 * example 12 goods gives state 1 and 30 gives state 2. onScrollStateChanged only asks for
	 * another page while the footer reports isEnd.
	 */
	void showGoods(GoodsListResponse response) {
		if (response != null && response.getGoods() != null && !response.getGoods().isEmpty()) {
			this.goodsListView.setVisibility(View.VISIBLE);
			emptyErrorLayout.setVisibility(View.GONE);
			if (response.getGoods().size() < 30) {
				loadMoreFooter.applyState(1);
			} else {
				loadMoreFooter.applyState(2);
			}
			// Page 1 replaces the adapter, so a new sort, filter or category never appends to
			// older results; later pages append to the existing adapter.
			if (this.searchParam.page == 1) {
				this.goodsAdapter = new ProductAdapter(this, response.getGoods());
				this.goodsListView.setAdapter(this.goodsAdapter);
			} else {
				this.goodsAdapter.addItems(response.getGoods());
				this.goodsAdapter.notifyDataSetChanged();
			}
		} else { // 无数据
			loadMoreFooter.applyState(1);
			// An empty later page only updates the footer and keeps the goods already shown.
			if (this.searchParam.page == 1) { // 无搜索结果需要提示用户
				emptyErrorLayout.setVisibility(View.VISIBLE);
				goodsListView.setVisibility(View.GONE);
				if (searchParam.type == 1) { // 搜索的结果为空
					emptyErrorLayout.setErrorVisible(true);
				} else {
					emptyErrorLayout.setErrorVisible(false);
				}
			}

		}
	}

	/**
	 * Returns false when the type is neither 0 nor 1 or its required category id or keyword is
	 * null, which makes onCreate show a toast and finish.
	 */
	private boolean readSearchParam(Bundle savedInstanceState) {
		if (savedInstanceState == null) { // 从初始页面启动
			this.searchParam = new SearchParam();
			Intent intent = getIntent();
            childCategories = (ArrayList<SubCategory>) intent.getSerializableExtra("category_childcates");
			searchParam.type = intent.getIntExtra("type", -1);
            searchParam.categoryId = intent.getStringExtra("category_id");
			searchParam.keyword = intent.getStringExtra("search_key");
			searchParam.title = intent.getStringExtra("category_title");
            searchParam.brand = intent.getStringExtra("category_brand");
			brandList = intent.getStringArrayListExtra("category_brands");
		} else { // 屏幕旋转等
			// Only searchParam is saved, so after a restore childCategories and brandList stay
			// null, and onItemSelected then skips the title and brand updates.
			searchParam = (SearchParam) savedInstanceState.getSerializable("search_param");
		}
		// A 0/0 range means no price bound, because loadGoodsList only sends bounds above 0.
		if (searchParam.range == null) {
			searchParam.range = new IntRange();
			searchParam.range.max = 0;
			searchParam.range.min = 0;
		}
		// Paging always restarts at page 1, even after a restore.
		searchParam.page = 1;
		// type 0: category listing, type 1: keyword search
		if (searchParam.type == 0 && searchParam.categoryId != null) {
			setupCategory();
		} else if (searchParam.type == 1 && searchParam.keyword != null) {
			setupSearch();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * An empty mode keeps the current order and sort-tab state; onConfirm uses this to reload with
	 * new filters under the same sort.
	 */
	private void sortBy(String mode) {
		searchParam.page = 1;
		loadMoreFooter.setState(0);
		if (!TextUtils.isEmpty(mode)) {
			this.searchParam.order = mode;
			updateSortState(mode);
		}
		loadGoodsList();
	}

	/**
	 * Price toggling: both flags start true, so the first price click requests price_asc and
	 * clears both flags; the next click requests price_desc and sets priceToggle back to true;
	 * after that the two alternate. Choosing normal or sales sets both flags to true, so the next
	 * price click starts at ascending again.
	 */
	private void updateSortState(String mode) {
		boolean arrowSelected = false;
		if (mode.equals("price_asc") || mode.equals("price_desc")) {
			arrowSelected = true;
			priceDirectionView.setVisibility(View.VISIBLE);
			// Uses priceToggle before it is flipped, so the arrow is selected for the ascending
			// request and unselected for the descending one.
			priceDirectionView.setSelected(priceToggle);
			if (priceAscending) { // 默认升序
				priceToggle = priceAscending = false;
			} else { // 升序降序变换
				priceToggle = !priceToggle;
			}
		} else {
			priceDirectionView.setVisibility(View.GONE);
			priceToggle = priceAscending = true; // 回复为升序
		}

		sortNormalView.setSelected(mode.equals("normal"));
		// The active tab is disabled so tapping it again does not reload; the price tab stays
		// enabled so it can flip direction.
		sortNormalView.setEnabled(!mode.equals("normal"));

		priceArrowView.setSelected(arrowSelected);

		sortSaleView.setSelected(mode.equals("sale_desc"));
		sortSaleView.setEnabled(!mode.equals("sale_desc"));
	}

	boolean priceToggle = true;
	boolean priceAscending = true;

	/**
	 * Asks the cate/attr endpoint for the category's filter attributes, with the brand when one is
	 * known; showMenu goes to the callback along with this activity.
	 */
	private void loadAttributes(final boolean showMenu) {
		this.requestState = 1;

		String url = AppConstants.apiBaseUrl + "cate/attr";
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(searchParam.categoryId)) {
			params.put("cate_id", searchParam.categoryId);
		}
		DialogUtils.show(this, progressDialog);
        if (!TextUtils.isEmpty(brandName)){
            params.put("brand",brandName);
        }
		OkHttpClient client = HttpClientFactory.create(this).build();
		Request.Builder requestBuilder = RequestFactory.newRequestBuilder();
		StringBuilder urlBuilder = new StringBuilder(url);
		String query = StringUtil.toQueryString(params);
		if (!TextUtils.isEmpty(query)) {
			urlBuilder.append("?").append(query);
		}
		client.newCall(requestBuilder.url(urlBuilder.toString()).build()).enqueue(new GoodsListCallback(this,showMenu));
	}

	/**
	 * Keyword mode sends keywords, order and page; category mode also sends cate_id, an optional
	 * brand, price bounds above 0 and every filter whose id is not "-1". For example, filters
	 * {color: "5", size: "-1"} add only color=5.
	 */
	private void loadGoodsList() {
		String url = AppConstants.apiBaseUrl + "search";
		Map<String, String> params = new HashMap<String, String>();

		if (searchParam.type == 1) {
			// The one-argument URLEncoder.encode uses the platform default charset.
			params.put("keywords", URLEncoder.encode(searchParam.keyword));

			params.put("order", searchParam.order);
			params.put("page", "" + searchParam.page);

		} else if (searchParam.type == 0) {
			params.put("cate_id", searchParam.categoryId);
            if (!TextUtils.isEmpty(searchParam.brand)){
                params.put("brand",searchParam.brand);
            }else if (!TextUtils.isEmpty(brandName)){
                params.put("brand",brandName);
            }
			if (searchParam.range != null && searchParam.range.max > 0) {
				params.put("max_price", "" + searchParam.range.max);
			}
			if (searchParam.range != null && searchParam.range.min > 0) {
				params.put("min_price", "" + searchParam.range.min);
			}
			params.put("order", searchParam.order);
			params.put("page", "" + searchParam.page);

			if (searchParam.filters != null) {
				for (String key : searchParam.filters.keySet()) {
					String value = searchParam.filters.get(key).id;
					if (!value.equals("-1")) {
						params.put(key, value);
					}
				}
			}
		}
		DialogUtils.show(this, progressDialog);
		OkHttpClient client = HttpClientFactory.create(this).build();
		Request.Builder requestBuilder = RequestFactory.newRequestBuilder();
		StringBuilder urlBuilder = new StringBuilder(url);
		String query = StringUtil.toQueryString(params);
		if (!TextUtils.isEmpty(query)) {
			urlBuilder.append("?").append(query);
		}
		client.newCall(requestBuilder.url(urlBuilder.toString()).build()).enqueue(new GoodsPageCallback(this));
	}

	/**
	 * In category mode the goods request and the attribute request are both sent; nothing in this
	 * method waits for the first before sending the second.
	 */
	private void setupCategory() {
		titleText.setText(searchParam.title);
		findViewById(R.id.filtrate_button).setVisibility(View.VISIBLE);
		sortBy("normal");
		loadAttributes(false);
	}

	/**
	 * Search mode makes no attribute request.
	 */
	private void setupSearch() {
		titleText.setText(this.searchParam.keyword);
		sortBy("normal");
	}

	/**
	 * Must run before readSearchParam, because setupCategory and sortBy use titleText and
	 * loadMoreFooter.
	 */
	private void initViews() {

		screenHeight = this.displayMetrics.heightPixels;
		filterOffset = getResources().getDimensionPixelOffset(R.dimen.goods_item_top_height);

		this.toolbarView = this.findViewById(R.id.goods_top_toolbar);
		this.contentView = this.findViewById(R.id.goods_list_main);
		emptyErrorLayout = (SearchErrorLayout) findViewById(R.id.search_error_layout);
		emptyErrorLayout.setRetryListener(new GoodsListMainClickListener(this));

		this.titleText = (TextView) this.findViewById(R.id.title_text);

		this.sortNormalView = findViewById(R.id.sort_general);
		this.sortNormalView.setOnClickListener(this);

		this.sortSaleView = findViewById(R.id.sort_sale_desc);
		this.sortSaleView.setOnClickListener(this);

		this.sortPriceView = findViewById(R.id.sort_price);
		this.sortPriceView.setOnClickListener(this);
		this.priceArrowView = findViewById(R.id.price_direction_arrow);
		this.priceDirectionView = findViewById(R.id.price_direction);
		this.backButton = findViewById(R.id.title_back_button);
		this.backButton.setOnClickListener(this);

		this.filterButton = findViewById(R.id.show_filters);
		this.filterButton.setOnClickListener(this);
		findViewById(R.id.filtrate_button).setOnClickListener(this);

		this.filtrateMenu = (GoodsListFiltrateMenu) this.findViewById(R.id.filtrate_menu);
		this.filtrateMenu.setAnimDuration(300L);

		this.filtrateMenu.setConfirmListener(this);
		this.filtrateMenu.setResetListener(this);
		this.filtrateMenu.setDataProvider(this);
		this.filtrateMenu.setPriceItemListener(this);
		this.filtrateMenu.setItemListener(this);

		this.goodsListView = (ListView) this.findViewById(R.id.goods_list_view);
		this.loadMoreFooter = new LoadMoreFooterView(this);
		this.goodsListView.addFooterView(loadMoreFooter);

		this.goodsListView.setOnScrollListener(this);
		this.goodsListView.setOnItemClickListener(this);
		// Sets the initial tab states and makes the two price flags true before the first price
		// click.
		updateSortState("normal");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);

		this.progressDialog = LoadingDialog.create(this).setProgressView(new CustomProgressDialogView(this)).setMessage("加载中");

		initViews();

		boolean supported = readSearchParam(savedInstanceState);

		if (!supported) {
			ToastUtils.showResourceToast(this, R.string.unsupport_list_type);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("search_param", this.searchParam);
		super.onSaveInstanceState(outState);
	}

	public void openWebPage(String url) {
		CustomWebViewActivity.start(this, url, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sort_general:
			sortBy("normal");
			break;
		case R.id.sort_price:
			// The direction comes from priceToggle, which updateSortState flips after each price
			// sort.
			String mode = priceToggle ? "price_asc" : "price_desc";
			sortBy(mode);
			break;
		case R.id.sort_sale_desc:
			sortBy("sale_desc");
			break;
		case R.id.title_back_button:
			this.finish();
			break;
		case R.id.show_filters:
			handler.post(new GoodsListScrollRunnable(this));
			break;
		case R.id.filtrate_button:
			// Filters loaded with the list keep their picks; if none came, they are asked again and then shown.
			if (attributeAdapter != null) {
				filtrateMenu.show();
			} else {
				loadAttributes(true);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == this.goodsListView) {
			// The footer row sits past the adapter's last index, so tapping it is ignored; the
			// item's image value is opened as the page URL.
			if (position < this.goodsAdapter.getCount()) {
				openWebPage(this.goodsAdapter.getItemAt(position).image);
			}
		}
	}

	/**
	 * Scroll-direction and threshold state for onScroll; both thresholds are computed once, on the
	 * first scroll after an item height is known.
	 */
	private int screenHeight;
	int lastFirstVisibleItem = 0;
	int showFilterThreshold = 0;
	int hideFilterThreshold = 0;
	int filterOffset = 0;

	View toolbarView;

	/**
	 * Example: 31 rows (30 goods plus the footer), first visible row 25 and 5 visible gives 30 ≥
	 * 30, so canLoadMore is true. With a 1920 px screen and 320 px rows, showFilterThreshold =
	 * (1920/320)/2 = 3 and hideFilterThreshold = 1920*3/320 = 18.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.canLoadMore = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount - 1;

		int height = ProductAdapter.cachedItemHeight;

		// The thresholds need a measured row height; until ProductAdapter records one, only
		// canLoadMore and the last position are updated.
		if (height != 0) {
			if (this.showFilterThreshold == 0) {
				this.showFilterThreshold = (screenHeight / height) / 2;
			}
			if (this.hideFilterThreshold == 0) {
				this.hideFilterThreshold = (screenHeight * 3) / height;
			}

			// Scrolling down past the show threshold slides the toolbar up by filterOffset; any
			// upward scroll slides it back down.
			if (firstVisibleItem > lastFirstVisibleItem && firstVisibleItem >= this.showFilterThreshold) {
				if (this.toolbarView.isShown()) {
					this.toolbarView.setTranslationY(0);
					this.toolbarView.animate().translationY(-filterOffset).setDuration(300L).setListener(new GoodsListHideAnimatorListener(this));
				}
			} else if (firstVisibleItem < lastFirstVisibleItem) {
				if (!this.toolbarView.isShown()) {
					this.toolbarView.setTranslationY(-filterOffset);
					this.toolbarView.animate().translationY(0).setDuration(100L).setListener(new GoodsListShowAnimatorListener(this));
				}
			}

			// The show_filters button appears only once the first visible row reaches
			// hideFilterThreshold.
			if (firstVisibleItem >= hideFilterThreshold) {
				this.filterButton.setVisibility(View.VISIBLE);
			} else {
				this.filterButton.setVisibility(View.GONE);
			}
		}


		lastFirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging waits until scrolling stops near the end, and needs a full previous page (footer
		// isEnd) and a loaded adapter.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.canLoadMore) {
			if (this.loadMoreFooter.isEnd() && this.goodsAdapter != null) {
				loadMoreFooter.applyState(0);
				// The page number is raised before loadGoodsList, so the request fetches the next
				// page and showGoods appends it.
				this.searchParam.page += 1;
				loadGoodsList();
			}
		}
	}

	/**
	 * Choosing a subcategory clears all filters, the brand and the price range, switches
	 * categoryId, then reloads page 1 and that category's attributes.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		hideKeyboard();
		categoryAdapter.selectedIndex = position;
		categoryAdapter.notifyDataSetChanged();

		searchParam.filters.clear();
        searchParam.brand = "";
		searchParam.range.max = 0;
		searchParam.range.min = 0;
		searchParam.categoryId = categoryAdapter.getItemAt(position).id;
		this.goodsAdapter = null;

        if (brandList!=null){
        // brandList and childCategories are read at the adapter position, so they must be in the
        // same order as, and at least as long as, the subcategory list.
        brandName = brandList.get(position);}

        if (childCategories!=null)
		this.titleText.setText(childCategories.get(position).getName());

		selectedCategoryIndex = position;
		sortBy("normal");
		loadAttributes(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 20 comes from onPriceItemClick; only the menu's displayed choice changes here,
		// and searchParam keeps the old filter until onConfirm.
		if (requestCode == 20 && resultCode == 30) {
			int index = data.getIntExtra("attr_index", -1);
			if (index == -1) {
				return;
			}
			FiltrateCategory cat = this.attributeAdapter.getItemAt(index);
			cat.selectedIndex = data.getIntExtra("selected_index", 0);
			this.attributeAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPriceItemClick(AdapterView<?> parent, View view, int position, long id) {
		hideKeyboard();
		// The clicked position is shifted down by one before indexing the adapter, so row 1 maps
		// to category 0.
		position = position - 1;
		FiltrateCategory category = this.attributeAdapter.getItemAt(position);
		Intent intent = new Intent(this, FiltrateAttributeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("items_list", category);
		bundle.putInt("attr_index", position);
		bundle.putString("title", getString(R.string.choose) + category.name);
		intent.putExtras(bundle);
		startActivityForResult(intent, 20);
	}

	public void setListEnabled(boolean enabled) {
		this.goodsListView.setEnabled(enabled);
		this.filterButton.setEnabled(enabled);
	}

	@Override
	public void dismissLoadingDialog() {
		// Keeps the dialog while the footer is idle or an attribute request is flagged.
		if (!loadMoreFooter.isIdle() && requestState != 1) {
			super.dismissLoadingDialog();
		}
	}

	@Override
	public IntRange getData() {
		for (int i = 0; i < this.attributeAdapter.getCount(); i++) {
			FiltrateCategory cat = this.attributeAdapter.getItemAt(i);
			if (this.searchParam.filters.containsKey(cat.id)) {
				cat.selectedIndex = this.searchParam.filters.get(cat.id).index;
			} else {
				cat.selectedIndex = 0;
			}
		}
		this.attributeAdapter.notifyDataSetChanged();

		setListEnabled(false);
		contentView.setAlpha(0);
		this.contentView.animate().alpha(1.0f).setDuration(300L).setListener(new GoodsListFadeInListener(this));

		return this.searchParam.range;
	}

	@Override
	public void refresh() {
		this.contentView.setAlpha(1.0f);
		this.contentView.animate().alpha(0f).setDuration(300L).setListener(new GoodsListFadeOutListener(this));
	}

	@Override
	public void onConfirm(IntRange range) {
		hideKeyboard();
		this.searchParam.range = range;
		for (int i = 0; i < this.attributeAdapter.getCount(); i++) {
			FiltrateCategory cat = this.attributeAdapter.getItemAt(i);
			if (this.searchParam.filters.containsKey(cat.id)) {
				FilterSelection sel = this.searchParam.filters.get(cat.id);
				sel.index = cat.selectedIndex;
				sel.id = cat.filters.get(cat.selectedIndex).id;
			}
		}
		sortBy("");
	}

	@Override
	public void onReset() {
		hideKeyboard();
		for(FiltrateCategory category: this.attributeAdapter.getItems()) {
			category.reset();
		}
		this.attributeAdapter.notifyDataSetChanged();
	}
}

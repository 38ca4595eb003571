/*
 * Category screen with a title list, a banner pager and a three-column grid of the selected
 * category's subcategories. onViewCreated binds the views and requests the categories.
 * CategoryLoadCallback then appends to the title, banner and subcategory lists, starts the banner
 * loop through bannerHandler and calls initAdapters, which sets the adapters and attaches the
 * listeners. A title click swaps the grid to that category. A grid click opens GoodsListActivity
 * with the chosen subcategory, and the header buttons open search or finish the activity.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.Category;
import com.lorrora.android.qushop.data.carousel.SubCategory;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.activity.GoodsListActivity;
import com.lorrora.android.qushop.ui.activity.SearchActivity;
import com.lorrora.android.qushop.ui.supermarket.CategoryAdapter;
import com.lorrora.android.qushop.ui.supermarket.ImageUrlPagerAdapter;
import com.lorrora.android.qushop.ui.supermarket.OnIndexSelectedListener;
import com.lorrora.android.qushop.ui.supermarket.StringListAdapter;
import com.lorrora.android.qushop.ui.view.BannerIndicatorView;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;

import java.util.ArrayList;

import dev.journey.base.config.ApiConstants;

public class CategoryFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, OnIndexSelectedListener {
    /**
     * Set by CategoryFragmentInjector during the inject call in onCreateView; loadCategories needs
     * it.
     */
    HomeApi repository;
    /**
     * Created with the fragment, so it is bound to the looper of the thread that constructs the
     * fragment; BannerHandler reads bannerPager and this field back through the fragment.
     */
    Handler bannerHandler = new BannerHandler(this);
    Dialog progressDialog;
    private ListView categoryListView;
    private BannerIndicatorView bannerIndicator;

    private RecyclerView brandRecycler;
    ViewPager bannerPager;
    private TextView backButton;
    private TextView searchButton;
    /**
     * These four lists are created empty in onCreateView and appended to by CategoryLoadCallback
     * on each successful load.
     */
    ArrayList<String> titles;
    ArrayList<String> bannerUrls;
    ArrayList<String> bannerLinks;
    ArrayList<ArrayList<SubCategory>> subCategoryLists;

    private StringListAdapter stringAdapter;
    private ImageUrlPagerAdapter urlAdapter;
    private CategoryAdapter categoryAdapter;

    ArrayList<Category> categoryList;
    /**
     * Subcategories of the selected category: entry 0 after initAdapters, the clicked entry after
     * onItemClick, and read by onIndexSelected.
     */
    private ArrayList<SubCategory> subCategories;

    /**
     * Kept in the same order as subCategories, so index i of both lists describes the same item.
     */
    private ArrayList<String> brandNames;

    /**
     * The brand grid gets its three-column layout manager here, before initAdapters sets an
     * adapter on it.
     */
    private void bindViews(View rootView) {
        categoryListView = (ListView) rootView.findViewById(R.id.list_category);
        bannerPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        bannerIndicator = (BannerIndicatorView) rootView.findViewById(R.id.banner_indicator);
        brandRecycler = (RecyclerView) rootView.findViewById(R.id.rv_brands);
        brandRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        searchButton = (TextView) rootView.findViewById(R.id.tv_search);
        backButton = (TextView) rootView.findViewById(R.id.tv_back);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first so that repository is set before onViewCreated calls
        // loadCategories.
        QfqApplication.from(getActivity()).getAppComponent().inject(this);
        progressDialog = LoadingDialog.create(getActivity())
                .setProgressView(new CustomProgressDialogView(getActivity()))
                .setMessage("加载中");
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        final View view = inflater.inflate(R.layout.fragment_supermarket_tab_web, null);
        titles = new ArrayList<String>();
        bannerUrls = new ArrayList<String>();
        bannerLinks = new ArrayList<String>();
        subCategoryLists = new ArrayList<ArrayList<SubCategory>>();
        categoryList = new ArrayList<Category>();
        brandNames = new ArrayList<String>();
        return view;
    }

    /**
     * 初始化界面
     */
    @Override
    public void onViewCreated(View view,Bundle bundle) {
        super.onViewCreated(view,bundle);
        // Views are bound before the request starts, because the callback ends in initAdapters,
        // which uses them.
        bindViews(view);
        loadCategories();
    }

    /**
     * Needs at least one category in subCategoryLists and at least one banner URL, because of get(0) and
     * the modulo below.
     */
    final void initAdapters() {
        stringAdapter = new StringListAdapter(getActivity(), titles);
        categoryListView.setAdapter(stringAdapter);
        // Position 0 matches subCategoryLists.get(0) below, so the highlighted title and the grid
        // show the same category.
        stringAdapter.setSelectedPosition(0);
        stringAdapter.notifyDataSetChanged();
        bannerIndicator.setPointCount(bannerUrls.size());
        urlAdapter = new ImageUrlPagerAdapter(getActivity(), bannerUrls, bannerLinks);
        bannerPager.setAdapter(urlAdapter);
        subCategories = subCategoryLists.get(0);
        // One brand per subcategory, in subcategory order.
        for (int i = 0; i < subCategories.size(); i++)
            brandNames.add(subCategories.get(i).getBrand());

        categoryAdapter = new CategoryAdapter(getActivity(), subCategories);
        brandRecycler.setAdapter(categoryAdapter);
        // start near the middle of the pager, aligned to the first banner
        int currentPosition = (urlAdapter.getCount() / 2);
        // Example: if the adapter reports 1000 pages and there are 3 banners, 500 - 500 % 3 - 1 =
        // 500 - 2 - 1 = 497, and 497 % 3 = 2.
        currentPosition = currentPosition - currentPosition % bannerUrls.size() - 1;
        bannerPager.setCurrentItem(currentPosition);
        // Listeners are attached last, once categoryAdapter exists, since bindListeners sets its
        // item listener.
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the banner auto-scroll, which otherwise re-sends itself for ever.
        bannerHandler.removeMessages(0);
    }

    private void bindListeners() {
        categoryListView.setOnItemClickListener(this);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        categoryAdapter.setItemListener(this);
        bannerPager.addOnPageChangeListener(this);
    }

    private void loadCategories() {
        // The dialog shown here is dismissed by CategoryLoadCallback on both success and failure.
        progressDialog.show();
        repository.getGoodsCategoryList(ApiConstants.COMMON_PARAM)
                .enqueue(new CategoryLoadCallback(this));
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions map onto banner indexes by modulo; with 3 banners, page 497 lights point
        // 2.
        final int newPosition = position % bannerUrls.size();
        bannerIndicator.selectPoint(newPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onIndexSelected(int index) {
        // The extras carry the chosen subcategory's id, name and brand, plus all brands and
        // subcategories of the current category.
        Intent i = new Intent(getContext(), GoodsListActivity.class);
        i.putExtra("type", 0);
        // index refers to subCategories, the brands of the category currently selected.
        i.putExtra("category_id", subCategories.get(index).getId());
        i.putExtra("category_title", subCategories.get(index).getName());
        i.putExtra("category_brand", subCategories.get(index).getBrand());

        // brandNames holds the brands of the current category, rebuilt on each category click.
        i.putStringArrayListExtra("category_brands", brandNames);
        // An ArrayList matches putExtra's Serializable overload, so each SubCategory must be
        // serializable when the intent is sent.
        i.putExtra("category_childcates", subCategories);
        getActivity().startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.tv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void openSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // Only the category list is handled; clicks from any other adapter view fall through.
            case R.id.list_category: {
                stringAdapter.setSelectedPosition(position);
                stringAdapter.notifyDataSetChanged();
                subCategories = subCategoryLists.get(position);
                view.setBackgroundColor(Color.WHITE);
                // A new adapter replaces the old one, so its item listener is set again here;
                // bindListeners only covered the first adapter.
                categoryAdapter = new CategoryAdapter(getActivity(), subCategories);
                categoryAdapter.setItemListener(this);
                brandRecycler.setAdapter(categoryAdapter);

                // brandNames is cleared in place rather than replaced, so the list object passed
                // by onIndexSelected stays the same.
                brandNames.clear();
                for (int i = 0; i < subCategories.size(); i++) {
                    brandNames.add(subCategories.get(i).getBrand());
                }
                break;
            }
        }
    }
}

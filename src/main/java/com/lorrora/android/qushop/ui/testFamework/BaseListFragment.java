/*
 * Abstract base for list screens that load data through a retrofit Call and show it in a ListView
 * inside a swipe-refresh container. onCreateView binds the views, wires up refresh and the empty
 * view's retry button, and builds the progress dialog. It then lets subclasses adjust the view and
 * supply an adapter, and starts the first load. Each load enqueues the subclass's createCall with
 * a BaseListSubscriber, which switches between the content and the empty view and passes results
 * to onDataLoaded.
 */
package com.lorrora.android.qushop.ui.testFamework;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.GestureListener;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.LoadingDialog;
import com.lorrora.android.qushop.ui.view.SwipeRefreshHelper;

import javax.inject.Inject;

import retrofit2.Call;

public abstract class BaseListFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, GestureListener {
    @Inject
    HomeApi repository;
    @Bind(R.id.appritList)
    public ListView listView;
    @Bind(R.id.swipeRefresh)
    public SwipeRefreshHelper swipeRefreshLayout;
    @Bind(R.id.empty)
    public View emptyLayout;
    public CellAdapter adapter;
    Dialog progressDialog;

    /**
     * Turns the spinner off only when it is on, and does nothing if the layout has not been bound
     * yet.
     */
    final void stopRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    public abstract CellAdapter createAdapter();

    public abstract Call<T> createCall();

    /**
     * Asks for a fresh Call on every load, because a retrofit Call can be enqueued only once.
     */
    public void loadData() {
        createCall().enqueue(new BaseListSubscriber(this));
    }

    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    public void showContent() {
        emptyLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        // Binding must happen before the lines below, which use the bound swipeRefreshLayout,
        // emptyLayout and listView.
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setSwipeListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = LoadingDialog.create(getActivity())
                .setProgressView(new CustomProgressDialogView(getActivity()))
                .setMessage("加载中");
        emptyLayout.findViewById(R.id.refreshBtn).setOnClickListener(this);
        // This subclass hook runs before the adapter is created and before the first load starts.
        initView(view);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        loadData();
        return view;
    }

    @Override
    public void handleTouch(MotionEvent motionEvent) {

    }

    public void initView(View view) {

    }

    public abstract void onDataLoaded(T data);

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty view's retry button reruns the same load path as a pull to refresh.
            case R.id.refreshBtn:
                onRefresh();
                break;
        }
    }
}

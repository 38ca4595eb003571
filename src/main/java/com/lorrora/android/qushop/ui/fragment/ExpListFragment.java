/*
 * Shows goods categories in a DynamicExpListView. onViewCreated wires up the list and the back
 * arrow, then calls loadData, which shows the progress dialog and enqueues a HomeApi request.
 * ExpListSubscriber receives the reply and passes the groups back through applyItems. onCreateView
 * must run first, because it injects the repository and builds the progress dialog that loadData
 * shows.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.data.carousel.CategoryGroup;
import com.lorrora.android.qushop.ui.supermarket.CategoryGroupAdapter;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.DynamicExpListView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dev.journey.base.config.ApiConstants;
import dev.journey.base.util.DialogUtils;

public class ExpListFragment extends Fragment implements View.OnClickListener
{
    /**
     * This list is owned by the fragment and handed to the adapter only once. Later loads replace
     * its contents in place and keep the same reference.
     */
    private List<CategoryGroup> items = new ArrayList<>();
    @Inject
    HomeApi repository;
    DynamicExpListView expListView;
    private CategoryGroupAdapter adapter;
    Dialog progressDialog;
    View backButton;

    private void loadData()
    {
        DialogUtils.showDialog(getActivity(), progressDialog);
        repository.getGoodsCategories(ApiConstants.DEFAULT_PARAM).enqueue(new ExpListSubscriber(this));
    }

    // Gives the response callback access to the private showItems.
    static void applyItems(ExpListFragment fragment, List<CategoryGroup> items) {
        fragment.showItems(items);
    }

    /**
     * Clears and then refills the shared list, so a null argument leaves an empty list. The first
     * call creates the adapter over that list. Later calls only notify the adapter, since it
     * already holds the same list.
     */
    private void showItems(List<CategoryGroup> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (adapter == null) {
            adapter = new CategoryGroupAdapter(getActivity(), this.items);
            expListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Injection runs first so that repository is set before onViewCreated calls loadData.
        QfqApplication.from(getContext()).getAppComponent().inject(this);
        progressDialog = LoadingDialog.create(getActivity())
                .setProgressView(new CustomProgressDialogView(getActivity()))
                .setMessage("加载中");
        return inflater.inflate(R.layout.fragment_exp_list,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        expListView = (DynamicExpListView) view.findViewById(R.id.appCateExpListView);
        expListView.setOnItemClickListener(new ExpItemClickListener(this));
        backButton = view.findViewById(R.id.arrowBack);
        backButton.setOnClickListener(this);
        loadData();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.arrowBack:
                getActivity().finish();
                break;
        }
    }

}

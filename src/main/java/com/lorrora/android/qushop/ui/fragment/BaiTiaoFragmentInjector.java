package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.BaseFragment;

/**
 * Fills BaiTiaoFragment's members: first the base fragment's, then apiService.
 */
public final class BaiTiaoFragmentInjector implements a.a_2<BaiTiaoFragment> {
    private final a.a_2<BaseFragment> viewInjector;
    private final b.a.a_2<HomeApi> repository;

    public BaiTiaoFragmentInjector(a.a_2<BaseFragment> membersInjector, b.a.a_2<HomeApi> dataRepositoryProvider) {
        // Assertions run only when enabled, so a null argument can otherwise be stored unchecked.
        assert membersInjector != null;
        this.viewInjector = membersInjector;
        assert dataRepositoryProvider != null;
        this.repository = dataRepositoryProvider;
    }

    @Override
    public void a(BaiTiaoFragment baiTiaoFragment) {
        if (baiTiaoFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before apiService is assigned.
        viewInjector.a(baiTiaoFragment);
        baiTiaoFragment.apiService = repository.b();
    }

    public static a.a_2<BaiTiaoFragment> create(a.a_2<BaseFragment> membersInjector, b.a.a_2<HomeApi> dataRepositoryProvider) {
        return new BaiTiaoFragmentInjector(membersInjector, dataRepositoryProvider);
    }
}

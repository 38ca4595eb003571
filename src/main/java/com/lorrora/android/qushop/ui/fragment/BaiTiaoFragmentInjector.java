/*
 * Member injector for BaiTiaoFragment that is made through create(). Each injectMembers call first
 * rejects a null fragment, then runs the BaseFragment injector, then sets apiService from the
 * HomeApi provider.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaiTiaoFragmentInjector implements MembersInjector<BaiTiaoFragment> {
    private final MembersInjector<BaseFragment> viewInjector;
    private final Provider<HomeApi> repositoryProvider;

    public BaiTiaoFragmentInjector(MembersInjector<BaseFragment> membersInjector, Provider<HomeApi> dataRepositoryProvider) {
        // These asserts check only when the VM runs with assertions enabled; otherwise a null
        // argument is stored and fails later, at injection.
        assert membersInjector != null;
        this.viewInjector = membersInjector;
        assert dataRepositoryProvider != null;
        this.repositoryProvider = dataRepositoryProvider;
    }

    @Override
    public void injectMembers(BaiTiaoFragment baiTiaoFragment) {
        if (baiTiaoFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        viewInjector.injectMembers(baiTiaoFragment);
        // get() is called on every injection, so whether fragments share one HomeApi depends on
        // how the provider is scoped.
        baiTiaoFragment.apiService = repositoryProvider.get();
    }

    public static MembersInjector<BaiTiaoFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<HomeApi> dataRepositoryProvider) {
        return new BaiTiaoFragmentInjector(membersInjector, dataRepositoryProvider);
    }
}

package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.app.Fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;

/**
 * Fills TabWebFragment2's members: first the base Fragment's, then repository.
 */
public final class TabWebFragmentInjector implements a.a_2<TabWebFragment2> {
    private final a.a_2<Fragment> viewInjector;
    private final b.a.a_2<HomeApi> repository;

    public TabWebFragmentInjector(a.a_2<Fragment> membersInjector, b.a.a_2<HomeApi> dataRepositoryProvider) {
        // Assertions run only when enabled, so a null argument can otherwise be stored unchecked.
        assert membersInjector != null;
        this.viewInjector = membersInjector;
        assert dataRepositoryProvider != null;
        this.repository = dataRepositoryProvider;
    }

    @Override
    public void a(TabWebFragment2 fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before repository is assigned.
        viewInjector.a(fragment);
        fragment.repository = repository.b();
    }

    public static a.a_2<TabWebFragment2> create(a.a_2<Fragment> membersInjector, b.a.a_2<HomeApi> dataRepositoryProvider) {
        return new TabWebFragmentInjector(membersInjector, dataRepositoryProvider);
    }
}

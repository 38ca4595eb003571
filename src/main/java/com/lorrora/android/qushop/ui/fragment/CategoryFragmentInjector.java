/*
 * Dagger member injector for CategoryFragment, made through create(). A null fragment is rejected
 * with NullPointerException before either injection step runs.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.app.Fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills CategoryFragment's members: first the base Fragment's, then repository.
 */
public final class CategoryFragmentInjector implements MembersInjector<CategoryFragment> {
    private final MembersInjector<Fragment> viewInjector;
    private final Provider<HomeApi> repositoryProvider;

    public CategoryFragmentInjector(MembersInjector<Fragment> membersInjector, Provider<HomeApi> dataRepositoryProvider) {
        // These asserts check only when assertions are enabled; otherwise a null argument fails
        // later, inside injectMembers.
        assert membersInjector != null;
        this.viewInjector = membersInjector;
        assert dataRepositoryProvider != null;
        this.repositoryProvider = dataRepositoryProvider;
    }

    @Override
    public void injectMembers(CategoryFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        viewInjector.injectMembers(fragment);
        // get() is called on every injection, so whether fragments share one HomeApi depends on
        // the provider's scope.
        fragment.repository = repositoryProvider.get();
    }

    public static MembersInjector<CategoryFragment> create(MembersInjector<Fragment> membersInjector, Provider<HomeApi> dataRepositoryProvider) {
        return new CategoryFragmentInjector(membersInjector, dataRepositoryProvider);
    }
}

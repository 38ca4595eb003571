/*
 * Dagger members injector for SearchActivity. It runs the plain Activity injector first, then sets
 * the apiService field from a HomeApi provider.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final MembersInjector<Activity> baseMembersInjector;
    private final Provider<HomeApi> dataProvider;

    public SearchActivityMembersInjector(MembersInjector<Activity> membersInjector, Provider<HomeApi> provider) {
        // The asserts check only when assertions are enabled. Otherwise a null argument is kept
        // and fails when injection runs.
        assert membersInjector != null;
        this.baseMembersInjector = membersInjector;
        assert provider != null;
        this.dataProvider = provider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SearchActivity searchActivity) {
        // A null target is rejected before either injector is touched.
        if (searchActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Activity-level fields are injected before apiService, following the class hierarchy from
        // the top down.
        this.baseMembersInjector.injectMembers(searchActivity);
        searchActivity.apiService = this.dataProvider.get();
    }

    public static MembersInjector<SearchActivity> create(MembersInjector<Activity> membersInjector, Provider<HomeApi> provider) {
        return new SearchActivityMembersInjector(membersInjector, provider);
    }
}

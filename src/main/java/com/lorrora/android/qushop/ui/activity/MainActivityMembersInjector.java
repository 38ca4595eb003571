/*
 * Dagger members injector for MainActivity, built through create from the BaseActivity injector
 * and a HomeApi provider. It keeps both so that each later injectMembers call can reuse them.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects MainActivity: the BaseActivity fields are filled first, then homeApi from the HomeApi
 * provider.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<HomeApi> dataProvider;

    public MainActivityMembersInjector(MembersInjector<BaseActivity> membersInjector, Provider<HomeApi> provider) {
        // The asserts check only when assertions are enabled. Without them a null argument is
        // stored and then fails later inside injectMembers.
        assert membersInjector != null;
        this.baseMembersInjector = membersInjector;
        assert provider != null;
        this.dataProvider = provider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
        if (mainActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseMembersInjector.injectMembers(mainActivity);
        // get() is called on every injection, so whether each activity gets its own HomeApi
        // depends on how the provider is bound.
        mainActivity.homeApi = this.dataProvider.get();
    }

    public static MembersInjector<MainActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<HomeApi> provider) {
        return new MainActivityMembersInjector(membersInjector, provider);
    }
}

/*
 * Dagger members injector for ScanActivity. It runs the CaptureActivity injector first, then sets
 * the apiService field from a HomeApi provider.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.HomeApi;
import com.zbar.lib.CaptureActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanActivityMembersInjector implements MembersInjector<ScanActivity> {
    private final MembersInjector<CaptureActivity> baseMembersInjector;
    private final Provider<HomeApi> dataProvider;

    public ScanActivityMembersInjector(MembersInjector<CaptureActivity> membersInjector, Provider<HomeApi> provider) {
        // The asserts check only when assertions are enabled. Otherwise a null argument is kept
        // and fails when injection runs.
        assert membersInjector != null;
        this.baseMembersInjector = membersInjector;
        assert provider != null;
        this.dataProvider = provider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ScanActivity scanActivity) {
        // A null target is rejected before either injector is touched.
        if (scanActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before apiService, following the class hierarchy from the
        // top down.
        this.baseMembersInjector.injectMembers(scanActivity);
        scanActivity.apiService = this.dataProvider.get();
    }

    public static MembersInjector<ScanActivity> create(MembersInjector<CaptureActivity> membersInjector, Provider<HomeApi> provider) {
        return new ScanActivityMembersInjector(membersInjector, provider);
    }
}

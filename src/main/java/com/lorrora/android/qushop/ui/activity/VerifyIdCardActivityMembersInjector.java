/*
 * Dagger members injector for VerifyIdCardActivity. It runs the BaseActivity injector first, then
 * sets idCardService from an IdCardOcrApi provider.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyIdCardActivityMembersInjector implements MembersInjector<VerifyIdCardActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<IdCardOcrApi> dataProvider;

    public VerifyIdCardActivityMembersInjector(MembersInjector<BaseActivity> membersInjector, Provider<IdCardOcrApi> provider) {
        // The asserts check only when assertions are enabled. Otherwise a null argument is kept
        // and fails when injection runs.
        assert membersInjector != null;
        this.baseMembersInjector = membersInjector;
        assert provider != null;
        this.dataProvider = provider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VerifyIdCardActivity verifyIdCardActivity) {
        // A null target is rejected before either injector is touched.
        if (verifyIdCardActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseMembersInjector.injectMembers(verifyIdCardActivity);
        // get() runs on each injection, so whether instances are shared depends on how the
        // provider is bound.
        verifyIdCardActivity.idCardService = this.dataProvider.get();
    }

    public static MembersInjector<VerifyIdCardActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<IdCardOcrApi> provider) {
        return new VerifyIdCardActivityMembersInjector(membersInjector, provider);
    }
}

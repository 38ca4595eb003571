package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.DynamicUrlApi;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The base activity injector runs first, then idCardApi and
 * verifyApi are set from their providers' get().
 */
public final class VerifyIdCardResultActivityInjector implements MembersInjector<VerifyIdCardResultActivity>
{
  private final MembersInjector<Activity> baseMembersInjector;
  private final Provider<IdCardOcrApi> idCardApiProvider;
  private final Provider<DynamicUrlApi> verifyApiProvider;

  public VerifyIdCardResultActivityInjector(MembersInjector<Activity> membersInjector, Provider<IdCardOcrApi> idCardApiProvider, Provider<DynamicUrlApi> verifyApiProvider)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers().
    assert (membersInjector != null);
    this.baseMembersInjector = membersInjector;
    assert (idCardApiProvider != null);
    this.idCardApiProvider = idCardApiProvider;
    assert (verifyApiProvider != null);
    this.verifyApiProvider = verifyApiProvider;
  }

  public static MembersInjector<VerifyIdCardResultActivity> create(MembersInjector<Activity> membersInjector, Provider<IdCardOcrApi> idCardApiProvider, Provider<DynamicUrlApi> verifyApiProvider)
  {
    return new VerifyIdCardResultActivityInjector(membersInjector, idCardApiProvider, verifyApiProvider);
  }

  @Override
  public void injectMembers(VerifyIdCardResultActivity activity)
  {
    // A null target fails here, before any provider is touched.
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseMembersInjector.injectMembers(activity);
    activity.idCardApi = this.idCardApiProvider.get();
    activity.verifyApi = this.verifyApiProvider.get();
  }
}

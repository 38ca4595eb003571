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
  private final MembersInjector<Activity> activityProvider;
  private final Provider<IdCardOcrApi> idCardApiProvider;
  private final Provider<DynamicUrlApi> verifyApiProvider;

  public VerifyIdCardResultActivityInjector(MembersInjector<Activity> paramMembersInjector, Provider<IdCardOcrApi> paramProvider, Provider<DynamicUrlApi> paramProvider1)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers().
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.idCardApiProvider = paramProvider;
    assert (paramProvider1 != null);
    this.verifyApiProvider = paramProvider1;
  }

  public static MembersInjector<VerifyIdCardResultActivity> create(MembersInjector<Activity> paramMembersInjector, Provider<IdCardOcrApi> paramProvider, Provider<DynamicUrlApi> paramProvider1)
  {
    return new VerifyIdCardResultActivityInjector(paramMembersInjector, paramProvider, paramProvider1);
  }

  @Override
  public void injectMembers(VerifyIdCardResultActivity paramVerifyIdCardResultActivity)
  {
    // A null target fails here, before any provider is touched.
    if (paramVerifyIdCardResultActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.injectMembers(paramVerifyIdCardResultActivity);
    paramVerifyIdCardResultActivity.idCardApi = this.idCardApiProvider.get();
    paramVerifyIdCardResultActivity.verifyApi = this.verifyApiProvider.get();
  }
}

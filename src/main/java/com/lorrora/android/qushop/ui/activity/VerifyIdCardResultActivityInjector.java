package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.DynamicUrlApi;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

/**
 * Fills the activity's injected fields. The base activity injector runs first, then idCardApi and
 * verifyApi are set from their providers' b().
 */
public final class VerifyIdCardResultActivityInjector implements a.a_2<VerifyIdCardResultActivity>
{
  private final a.a_2<Activity> activityProvider;
  private final b.a.a_2<IdCardOcrApi> idCardApiProvider;
  private final b.a.a_2<DynamicUrlApi> verifyApiProvider;

  public VerifyIdCardResultActivityInjector(a.a_2<Activity> paramMembersInjector, b.a.a_2<IdCardOcrApi> paramProvider, b.a.a_2<DynamicUrlApi> paramProvider1)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside a().
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.idCardApiProvider = paramProvider;
    assert (paramProvider1 != null);
    this.verifyApiProvider = paramProvider1;
  }

  public static a.a_2<VerifyIdCardResultActivity> create(a.a_2<Activity> paramMembersInjector, b.a.a_2<IdCardOcrApi> paramProvider, b.a.a_2<DynamicUrlApi> paramProvider1)
  {
    return new VerifyIdCardResultActivityInjector(paramMembersInjector, paramProvider, paramProvider1);
  }

  @Override
  public void a(VerifyIdCardResultActivity paramVerifyIdCardResultActivity)
  {
    // A null target fails here, before any provider is touched.
    if (paramVerifyIdCardResultActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.a(paramVerifyIdCardResultActivity);
    paramVerifyIdCardResultActivity.idCardApi = this.idCardApiProvider.b();
    paramVerifyIdCardResultActivity.verifyApi = this.verifyApiProvider.b();
  }
}

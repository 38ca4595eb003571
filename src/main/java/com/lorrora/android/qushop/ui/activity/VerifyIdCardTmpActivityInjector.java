package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

/**
 * Sets faceApi from the OCR API provider after the base activity injector has filled inherited
 * members.
 */
public final class VerifyIdCardTmpActivityInjector implements a.a_2<VerifyIdCardTmpActivity>
{
  private final a.a_2<BaseCompatActivity> activityProvider;
  private final b.a.a_2<IdCardOcrApi> idCardApiProvider;

  public VerifyIdCardTmpActivityInjector(a.a_2<BaseCompatActivity> paramMembersInjector, b.a.a_2<IdCardOcrApi> paramProvider)
  {
    // These asserts check only when assertions are enabled, so otherwise a null provider is
    // stored.
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.idCardApiProvider = paramProvider;
  }

  public static a.a_2<VerifyIdCardTmpActivity> create(a.a_2<BaseCompatActivity> paramMembersInjector, b.a.a_2<IdCardOcrApi> paramProvider)
  {
    return new VerifyIdCardTmpActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void a(VerifyIdCardTmpActivity paramVerifyIdCardTmpActivity)
  {
    if (paramVerifyIdCardTmpActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.a(paramVerifyIdCardTmpActivity);
    paramVerifyIdCardTmpActivity.faceApi = this.idCardApiProvider.b();
  }
}

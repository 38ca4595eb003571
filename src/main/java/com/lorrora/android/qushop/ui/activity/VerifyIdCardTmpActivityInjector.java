package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets faceApi from the OCR API provider after the base activity injector has filled inherited
 * members.
 */
public final class VerifyIdCardTmpActivityInjector implements MembersInjector<VerifyIdCardTmpActivity>
{
  private final MembersInjector<BaseCompatActivity> activityProvider;
  private final Provider<IdCardOcrApi> idCardApiProvider;

  public VerifyIdCardTmpActivityInjector(MembersInjector<BaseCompatActivity> paramMembersInjector, Provider<IdCardOcrApi> paramProvider)
  {
    // These asserts check only when assertions are enabled, so otherwise a null provider is
    // stored.
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.idCardApiProvider = paramProvider;
  }

  public static MembersInjector<VerifyIdCardTmpActivity> create(MembersInjector<BaseCompatActivity> paramMembersInjector, Provider<IdCardOcrApi> paramProvider)
  {
    return new VerifyIdCardTmpActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(VerifyIdCardTmpActivity paramVerifyIdCardTmpActivity)
  {
    if (paramVerifyIdCardTmpActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.injectMembers(paramVerifyIdCardTmpActivity);
    paramVerifyIdCardTmpActivity.faceApi = this.idCardApiProvider.get();
  }
}

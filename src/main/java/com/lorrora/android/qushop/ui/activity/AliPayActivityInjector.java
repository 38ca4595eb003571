package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.PaymentApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets payService from its provider after the base activity injector has filled inherited members.
 */
public final class AliPayActivityInjector implements MembersInjector<AliPayActivity>
{
  private final MembersInjector<Activity> activityProvider;
  private final Provider<PaymentApi> payOrderServiceProvider;

  public AliPayActivityInjector(MembersInjector<Activity> paramMembersInjector, Provider<PaymentApi> paramProvider)
  {
    // These asserts check only when assertions are enabled. The null check in injectMembers() covers only the
    // target, not these providers.
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.payOrderServiceProvider = paramProvider;
  }

  public static MembersInjector<AliPayActivity> create(MembersInjector<Activity> paramMembersInjector, Provider<PaymentApi> paramProvider)
  {
    return new AliPayActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(AliPayActivity paramAliPayActivity)
  {
    if (paramAliPayActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.injectMembers(paramAliPayActivity);
    paramAliPayActivity.payService = this.payOrderServiceProvider.get();
  }
}

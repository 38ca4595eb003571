package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.PaymentApi;

/**
 * Sets payService from its provider after the base activity injector has filled inherited members.
 */
public final class AliPayActivityInjector implements a.a_2<AliPayActivity>
{
  private final a.a_2<Activity> activityProvider;
  private final b.a.a_2<PaymentApi> payOrderServiceProvider;

  public AliPayActivityInjector(a.a_2<Activity> paramMembersInjector, b.a.a_2<PaymentApi> paramProvider)
  {
    // These asserts check only when assertions are enabled. The null check in a() covers only the
    // target, not these providers.
    assert (paramMembersInjector != null);
    this.activityProvider = paramMembersInjector;
    assert (paramProvider != null);
    this.payOrderServiceProvider = paramProvider;
  }

  public static a.a_2<AliPayActivity> create(a.a_2<Activity> paramMembersInjector, b.a.a_2<PaymentApi> paramProvider)
  {
    return new AliPayActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void a(AliPayActivity paramAliPayActivity)
  {
    if (paramAliPayActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.activityProvider.a(paramAliPayActivity);
    paramAliPayActivity.payService = this.payOrderServiceProvider.b();
  }
}

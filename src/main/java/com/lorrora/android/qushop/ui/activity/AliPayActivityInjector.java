/*
 * Fills the injected fields of AliPayActivity for Dagger. injectMembers rejects a null target,
 * runs the base Activity injector, then sets payService from its provider. The static create
 * method only calls the constructor, so both ways of building the injector keep the same provider
 * references.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;

import com.lorrora.android.qushop.data.api2.PaymentApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AliPayActivityInjector implements MembersInjector<AliPayActivity>
{
  private final MembersInjector<Activity> baseMembersInjector;
  private final Provider<PaymentApi> payServiceProvider;

  public AliPayActivityInjector(MembersInjector<Activity> membersInjector, Provider<PaymentApi> payServiceProvider)
  {
    // These asserts check only when assertions are enabled. The null check in injectMembers() covers only the
    // target, not these providers.
    assert (membersInjector != null);
    this.baseMembersInjector = membersInjector;
    assert (payServiceProvider != null);
    this.payServiceProvider = payServiceProvider;
  }

  public static MembersInjector<AliPayActivity> create(MembersInjector<Activity> membersInjector, Provider<PaymentApi> payServiceProvider)
  {
    return new AliPayActivityInjector(membersInjector, payServiceProvider);
  }

  @Override
  public void injectMembers(AliPayActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Inherited members are filled before the subclass field, so whatever the base injector sets
    // is already in place when payService is assigned.
    this.baseMembersInjector.injectMembers(activity);
    activity.payService = this.payServiceProvider.get();
  }
}

/*
 * Dagger member injection for VerifyIdCardTmpActivity, chained to a BaseCompatActivity injector
 * rather than a plain Activity one, so that injector's members are filled first. create only calls
 * the constructor.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.api2.IdCardOcrApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets idCardApi from the OCR API provider after the base activity injector has filled inherited
 * members.
 */
public final class VerifyIdCardTmpActivityInjector implements MembersInjector<VerifyIdCardTmpActivity>
{
  private final MembersInjector<BaseCompatActivity> baseMembersInjector;
  private final Provider<IdCardOcrApi> idCardApiProvider;

  public VerifyIdCardTmpActivityInjector(MembersInjector<BaseCompatActivity> membersInjector, Provider<IdCardOcrApi> idCardApiProvider)
  {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as a NullPointerException on the first injectMembers call.
    assert (membersInjector != null);
    this.baseMembersInjector = membersInjector;
    assert (idCardApiProvider != null);
    this.idCardApiProvider = idCardApiProvider;
  }

  public static MembersInjector<VerifyIdCardTmpActivity> create(MembersInjector<BaseCompatActivity> membersInjector, Provider<IdCardOcrApi> idCardApiProvider)
  {
    return new VerifyIdCardTmpActivityInjector(membersInjector, idCardApiProvider);
  }

  @Override
  public void injectMembers(VerifyIdCardTmpActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseMembersInjector.injectMembers(activity);
    // get() is called on each injection; whether activities share one instance depends on the
    // provider's binding.
    activity.idCardApi = this.idCardApiProvider.get();
  }
}

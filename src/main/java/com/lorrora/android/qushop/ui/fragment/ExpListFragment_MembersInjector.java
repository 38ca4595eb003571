/*
 * Dagger members injector for ExpListFragment. It first lets the Fragment supertype injector fill
 * the inherited fields, then sets repository from the provider. create is a static factory that
 * does the same as the constructor.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.support.v4.app.Fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpListFragment_MembersInjector implements MembersInjector<ExpListFragment> {
  private final MembersInjector<Fragment>
      supertypeInjector;
  private final Provider<HomeApi>
      repositoryProvider;

  public ExpListFragment_MembersInjector(
        MembersInjector<Fragment>
      supertypeInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExpListFragment> create(
        MembersInjector<Fragment>
      supertypeInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    return new ExpListFragment_MembersInjector(supertypeInjector, repositoryProvider);
  }

  @Override
  public void injectMembers(ExpListFragment instance) {
    // A null fragment fails here with a NullPointerException, before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }
}

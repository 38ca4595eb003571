/*
 * Dagger members injector for HomepageFragment. It runs the BaseFragment injector first, then
 * assigns apiService from the HomeApi provider. The provider field is named repositoryProvider
 * even though the target field is apiService.
 */
package com.lorrora.android.qushop.ui.fragment;

import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  private final MembersInjector<BaseFragment>
      supertypeInjector;
  private final Provider<HomeApi>
      repositoryProvider;

  public HomepageFragment_MembersInjector(
        MembersInjector<BaseFragment>
      supertypeInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomepageFragment> create(
        MembersInjector<BaseFragment>
      supertypeInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    return new HomepageFragment_MembersInjector(supertypeInjector, repositoryProvider);
  }

  @Override
  public void injectMembers(HomepageFragment instance) {
    // Rejects a null fragment with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on the provider. Whether that returns a shared instance depends on
    // how the provider is scoped.
    instance.apiService = repositoryProvider.get();
  }
}

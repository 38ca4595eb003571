/*
 * Generic Dagger members injector for BaseListFragment with any item type. It runs the
 * BaseFragment injector on the instance, then sets the package-private repository field from the
 * HomeApi provider. The static create factory only fixes the type parameter for the caller.
 */
package com.lorrora.android.qushop.ui.testFamework;

import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.ui.view.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<T> implements MembersInjector<BaseListFragment<T>> {
  private final MembersInjector<BaseFragment>
      baseMembersInjector;
  private final Provider<HomeApi>
      repositoryProvider;

  public BaseListFragment_MembersInjector(
        MembersInjector<BaseFragment>
      baseMembersInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static <T> MembersInjector<BaseListFragment<T>> create(
        MembersInjector<BaseFragment>
      baseMembersInjector, 
        Provider<HomeApi>
      repositoryProvider) {  
    return new BaseListFragment_MembersInjector<T>(baseMembersInjector, repositoryProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T> instance) {
    // A null instance throws a NullPointerException before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before repository, keeping the supertype-first order.
    baseMembersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }
}

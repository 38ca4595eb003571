/*
 * Implements Dagger's MembersInjector for the presenter by setting its service field to a HomeApi
 * taken from the provider given at creation; create is the static factory for it.
 */
package com.lorrora.android.qushop.mvp.goodsdetail;

import com.lorrora.android.qushop.data.api2.HomeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailPresenterMembersInjector implements MembersInjector<GoodsDetailPresenterImpl> {
  private final Provider<HomeApi> provider;

  public GoodsDetailPresenterMembersInjector(Provider<HomeApi> provider) {  
    // The assert runs only when assertions are enabled; if they are off, a null provider fails
    // later in injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GoodsDetailPresenterImpl> create(Provider<HomeApi> provider) {    
      return new GoodsDetailPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenterImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances are shared depends on
    // that provider.
    instance.service = provider.get();
  }
}

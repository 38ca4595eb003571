/*
 * Builds one Retrofit client for the shop's API, hands out services made from it, and fills the
 * injected fields of presenters, activities and fragments through their injector classes.
 * retrofit() keeps the client and the base URL it was built from, and builds both again when
 * AppConstants.apiBaseUrl no longer matches. Each ServiceProvider caches its service together with
 * the Retrofit instance that made it, and calls retrofit() on every get, so a changed URL yields a
 * fresh service. Each inject call builds its injector anew from a no-op supertype injector and one
 * or two of the providers.
 */
package com.lorrora.android.qushop;

import android.content.Context;

import com.lorrora.android.qushop.data.api2.DynamicUrlApi;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.data.api2.IdCardOcrApi;
import com.lorrora.android.qushop.data.api2.PaymentApi;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailPresenterImpl;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailPresenterMembersInjector;
import com.lorrora.android.qushop.ui.activity.AliPayActivity;
import com.lorrora.android.qushop.ui.activity.AliPayActivityInjector;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.MainActivityMembersInjector;
import com.lorrora.android.qushop.ui.activity.ScanActivity;
import com.lorrora.android.qushop.ui.activity.ScanActivityMembersInjector;
import com.lorrora.android.qushop.ui.activity.SearchActivity;
import com.lorrora.android.qushop.ui.activity.SearchActivityMembersInjector;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardActivity;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardActivityMembersInjector;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardResultActivity;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardResultActivityInjector;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardTmpActivity;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardTmpActivityInjector;
import com.lorrora.android.qushop.ui.fragment.BaiTiaoFragment;
import com.lorrora.android.qushop.ui.fragment.BaiTiaoFragmentInjector;
import com.lorrora.android.qushop.ui.fragment.CategoryFragment;
import com.lorrora.android.qushop.ui.fragment.CategoryFragmentInjector;
import com.lorrora.android.qushop.ui.fragment.ExpListFragment;
import com.lorrora.android.qushop.ui.fragment.ExpListFragment_MembersInjector;
import com.lorrora.android.qushop.ui.fragment.HomepageFragment;
import com.lorrora.android.qushop.ui.fragment.HomepageFragment_MembersInjector;

import dagger.internal.MembersInjectors;
import dev.journey.base.http.HttpClientFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's injection component, written by hand: it provides the Retrofit services of the shop's
 * API (one instance each, built on first use from AppConstants.apiBaseUrl and built again when that
 * setting changes) and fills the injected fields through the committed injector classes.
 */
public class AppComponent {

    /**
     * The application context, so the component does not hold on to the activity or service that
     * created it.
     */
    private final Context context;
    /**
     * The URL the current retrofit was built from, compared with AppConstants.apiBaseUrl on every
     * call to retrofit().
     */
    private String baseUrl;
    /**
     * Null until the first call to retrofit(), and replaced by a new instance rather than changed
     * when the base URL changes.
     */
    private Retrofit retrofit;

    /**
     * All four providers share this component's retrofit() and differ only in the service
     * interface they create.
     */
    final Provider<HomeApi> homeApiProvider = new ServiceProvider<>(HomeApi.class);
    final Provider<PaymentApi> paymentApiProvider = new ServiceProvider<>(PaymentApi.class);
    final Provider<IdCardOcrApi> idCardOcrApiProvider = new ServiceProvider<>(IdCardOcrApi.class);
    final Provider<DynamicUrlApi> dynamicUrlApiProvider = new ServiceProvider<>(DynamicUrlApi.class);

    AppComponent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads that both find the client missing or stale do not build two
     * clients at once. Retrofit's builder rejects a base URL whose path does not end with "/".
     */
    synchronized Retrofit retrofit() {
        // Example: the client was built with URL A and apiBaseUrl is later set to B, so equals
        // fails and a new client is built on a new HTTP client; the next call, with B still set,
        // returns that same instance.
        if (retrofit == null || !AppConstants.apiBaseUrl.equals(baseUrl)) {
            baseUrl = AppConstants.apiBaseUrl;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpClientFactory.create(context).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public void inject(GoodsDetailPresenterImpl presenter) {
        // The presenter is given no supertype injector, unlike the activities and fragments below.
        GoodsDetailPresenterMembersInjector.create(homeApiProvider).injectMembers(presenter);
    }

    public void inject(MainActivity activity) {
        // The no-op injector stands in for the supertype's members, so only the fields this
        // injector knows about are set.
        MainActivityMembersInjector.create(MembersInjectors.noOp(), homeApiProvider).injectMembers(activity);
    }

    public void inject(SearchActivity activity) {
        SearchActivityMembersInjector.create(MembersInjectors.noOp(), homeApiProvider).injectMembers(activity);
    }

    public void inject(ScanActivity activity) {
        ScanActivityMembersInjector.create(MembersInjectors.noOp(), homeApiProvider).injectMembers(activity);
    }

    public void inject(AliPayActivity activity) {
        AliPayActivityInjector.create(MembersInjectors.noOp(), paymentApiProvider).injectMembers(activity);
    }

    public void inject(VerifyIdCardActivity activity) {
        VerifyIdCardActivityMembersInjector.create(MembersInjectors.noOp(), idCardOcrApiProvider)
                .injectMembers(activity);
    }

    public void inject(VerifyIdCardResultActivity activity) {
        // The result screen gets both the OCR service and the service that posts to URLs given at
        // call time.
        VerifyIdCardResultActivityInjector.create(MembersInjectors.noOp(), idCardOcrApiProvider,
                dynamicUrlApiProvider).injectMembers(activity);
    }

    public void inject(VerifyIdCardTmpActivity activity) {
        VerifyIdCardTmpActivityInjector.create(MembersInjectors.noOp(), idCardOcrApiProvider)
                .injectMembers(activity);
    }

    public void inject(BaiTiaoFragment fragment) {
        BaiTiaoFragmentInjector.create(MembersInjectors.noOp(), homeApiProvider).injectMembers(fragment);
    }

    public void inject(HomepageFragment fragment) {
        HomepageFragment_MembersInjector.create(MembersInjectors.noOp(), homeApiProvider)
                .injectMembers(fragment);
    }

    public void inject(ExpListFragment fragment) {
        ExpListFragment_MembersInjector.create(MembersInjectors.noOp(), homeApiProvider)
                .injectMembers(fragment);
    }

    public void inject(CategoryFragment fragment) {
        CategoryFragmentInjector.create(MembersInjectors.noOp(), homeApiProvider).injectMembers(fragment);
    }

    /** One service of the API, made again only when the server setting has changed. */
    private class ServiceProvider<T> implements Provider<T> {
        /**
         * The service interface handed to Retrofit.create.
         */
        private final Class<T> type;
        /**
         * The Retrofit instance that made service, compared by identity so a rebuilt client is
         * noticed.
         */
        private Retrofit owner;
        private T service;

        ServiceProvider(Class<T> type) {
            this.type = type;
        }

        @Override
        public synchronized T get() {
            Retrofit current = retrofit();
            // A service already returned keeps the old client's base URL; only later get calls see
            // a rebuilt client.
            if (service == null || owner != current) {
                owner = current;
                service = current.create(type);
            }
            return service;
        }
    }
}

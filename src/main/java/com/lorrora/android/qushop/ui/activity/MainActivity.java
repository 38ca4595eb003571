/*
 * Hosts the tabbed home screen. onCreate binds the views, schedules a version check after three
 * seconds, builds the tab pages with TabFactory into BasePager and links TabLayout to it. It then
 * calls LoginHelper.onLoginSuccess, injects dependencies and opens the launch URI's "url"
 * parameter through UrlRouter. onNewIntent lets CheckUpdateHelper take update intents first;
 * otherwise it picks a tab from the tab_index extra and opens any url parameter. Back presses go
 * to the current fragment first, then return to tab 0, then need a second press within two seconds
 * to exit.
 */
package com.lorrora.android.qushop.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.QfqApplication;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.FlaggedItem;
import com.lorrora.android.qushop.data.api2.HomeApi;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.init.AppInfo;
import com.lorrora.android.qushop.ui.LoginHelper;
import com.lorrora.android.qushop.ui.fragment.TabFactory;
import com.lorrora.android.qushop.ui.fragment.TabWebCheckFragment;
import com.lorrora.android.qushop.ui.view.BaseFragment;
import com.lorrora.android.qushop.ui.view.BasePager;
import com.lorrora.android.qushop.ui.view.TabLayout;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.apptoolkit.update.CheckUpdateHelper;
import dev.journey.apptoolkit.update.UpdateNotifyConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener {

  @Bind(R.id.page_pager) BasePager basePager;
  @Bind(R.id.tab_group) TabLayout tabLayout;
  private Handler handler = new Handler();
  /**
   * Time of the last back press that showed the exit toast; 0 means the first press on tab 0
   * always shows the toast.
   */
  private long lastBackPressTime = 0;
  HomeApi homeApi;

  private List<BaseFragment> pageFragments;

  @TargetApi(Build.VERSION_CODES.KITKAT) @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    // The version check runs three seconds after creation, through
    // MainActivityCheckVersionRunnable.
    handler.postDelayed(new MainActivityCheckVersionRunnable(this), 3000);

    setupPager();

    LoginHelper.onLoginSuccess(this);
    QfqApplication.from(this).getAppComponent().inject(this);
    Uri data = getIntent().getData();
    if (data != null) {
      String url = data.getQueryParameter("url");
      if (!TextUtils.isEmpty(url)) {
        UrlRouter.open(this, url);
      }
    }
  }

  /**
   * Indices outside 0 to 2 fall back to tab 0; for example, a missing tab_index extra gives -1 and
   * opens tab 0. selectTab also checks the index against the page count.
   */
  private void openTab(int index, String schemeUrl) {
    if (index < 0 || (index > 2)) {
      selectTab(0, schemeUrl);
    } else {
      selectTab(index, schemeUrl);
    }
  }

  private void setupPager() {
    pageFragments = TabFactory.getTabs(tabLayout);
    basePager.setPages(pageFragments);
    tabLayout.setPager(basePager);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // When CheckUpdateHelper handles the intent, no tab is switched and no URL is opened.
    if (!CheckUpdateHelper.handleIntent(this, intent)) {
      if (intent != null && intent.getExtras() != null) {
        int pageIndex = intent.getExtras().getInt("tab_index", -1);
        //KEY tab_index 作为选中那个tab的标识
        openTab(pageIndex, intent.getExtras().getString("KEY_WHOLE_SCHEMER_URL"));
      } else {
        // An intent with no extras returns to tab 0 with an empty scheme URL.
        openTab(0, "");
      }

      Uri data = intent.getData();
      if (data != null) {
        String url = data.getQueryParameter("url");
        if (!TextUtils.isEmpty(url)) {
          UrlRouter.open(this, url);
        }
      }
    }
  }

  /**
   * The helper gets apiBaseUrl, while the request URL is built from getBaseUrl() plus the check
   * path; the app version and "android" are sent as parameters.
   */
  final void checkVersion() {
    CheckUpdateHelper checkHelper = new CheckUpdateHelper(this, AppConstants.apiBaseUrl,
        new MainActivityUpdateCallback(this));
    Map<String, String> params = new HashMap<>(3);
    params.put("version", AppInfo.versionName);
    params.put("device", "android");
    String url = AppConstants.getBaseUrl() + "i/app/check_version";
    checkHelper.check(url, params,
        new UpdateNotifyConfig().setIcon(R.drawable.icon).setTargetActivity(MainActivity.class));
  }

  @Override public void onClick(View v) {

  }

  public void selectTab(int index) {
    selectTab(index, "");
  }

  /**
   * Does nothing before pages exist or when the index is outside the pager's range.
   */
  public void selectTab(int index, String schemeUrl) {
    if (basePager != null && basePager.getPageCount() > 0 && index >= 0 && index < basePager.getPageCount()) {
      tabLayout.selectTabWithTitle(index, schemeUrl);
    }
  }

  public void dispatchData(FlaggedItem data) {
    TabWebCheckFragment searchFragment = findSearchFragment();
    if (searchFragment != null) {
      searchFragment.setCheckedItem(data);
    }
  }

  /**
   * Returns the first TabWebCheckFragment in page order, or null when there are no pages or none
   * match.
   */
  public TabWebCheckFragment findSearchFragment() {
    if (pageFragments != null) {
      for (int i = 0; i < pageFragments.size(); i++) {
        Fragment page = pageFragments.get(i);
        if (page != null && page instanceof TabWebCheckFragment) {
          return (TabWebCheckFragment) page;
        }
      }
    }
    return null;
  }

  /**
   * Both accessors return fallbacks (null, tab 0) when the pager is not bound.
   */
  public BaseFragment currentFragment() {
    return basePager == null ? null : basePager.getCurrentPageFragment();
  }

  public int currentTabIndex() {
    return basePager == null ? 0 : basePager.getCurrentPage();
  }

  @Override public void onPause() {
    super.onPause();
    com.d.a.g.a(this);
  }

  @Override public void onResume() {
    super.onResume();
    com.d.a.g.b(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result 100 for request 300 makes the current page run its page-selected handling again.
    if (requestCode == 300 && resultCode == 100) {
      currentFragment().onPageSelected();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Example: on tab 2, back returns to tab 0. On tab 0, the first press shows the toast; a second
   * press within 2000 ms exits, while a press after 2500 ms shows the toast again and restarts the
   * window.
   */
  @Override public void onBackPressed() {
    BaseFragment fragment = currentFragment();
    if (null == fragment || !fragment.onBackPressed()) {
      if (currentTabIndex() != 0) {
        selectTab(0);
      } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        ToastUtils.showToast(this, "再次按返回键退出");
        lastBackPressTime = System.currentTimeMillis();
      } else {
        super.onBackPressed();
      }
    }
  }
}

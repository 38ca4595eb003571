/*
 * Shows the onboarding guide. ButterKnife binds the pager and its container, then
 * GuidePagerAdapter receives four guide drawables and supplies the pager's pages.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.supermarket.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends Activity {

  @Bind(R.id.guide_pager) ViewPager guidePager;
  @Bind(R.id.main_content_container) RelativeLayout mainContentContainer;

  private GuidePagerAdapter guideAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.guide_pages);
    ButterKnife.bind(this);
    // The order in which images are added is the order of the guide pages.
    List<Integer> imageids = new ArrayList<Integer>();
    imageids.add(R.drawable.guide_page1);
    imageids.add(R.drawable.guide_page2);
    imageids.add(R.drawable.guide_page3);
    imageids.add(R.drawable.guide_page4);
    guideAdapter = new GuidePagerAdapter(imageids, this);
    guidePager.setAdapter(guideAdapter);
  }
}

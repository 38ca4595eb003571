/*
 * Fills a failure screen from a FailureInfoHolder passed as JSON in KEY_FAILURE_INFO: the title,
 * reason, button text and link text. The link URL is stored as the link view's tag, and
 * clickMoreLink reads that tag back to open it through UrlRouter. clickReAuth closes the screen
 * with result code 3 for the caller.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.FailureInfo;
import com.lorrora.android.qushop.data.carousel.FailureInfoHolder;

/**
 * Shows why identity verification failed, using failure info from a FailureInfoHolder passed as JSON.
 */
public class VerifyIdCardFailureActivity extends Activity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.top_title_layout)
    RelativeLayout topTitleLayout;
    @Bind(R.id.icon_auth_fail)
    ImageView iconAuthFail;
    @Bind(R.id.tv_auth_fail_title)
    TextView tvAuthFailTitle;
    @Bind(R.id.tv_auth_fail_reason)
    TextView tvAuthFailReason;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    @Bind(R.id.tv_more_link)
    TextView tvMoreLink;

    public void clickGoBack(View view) {
        finish();
    }


    /**
     * The URL comes only from the tag set in onCreate. If the extra was empty or its value was
     * null, no tag was set and null is passed.
     */
    public void clickMoreLink(View view) {
        UrlRouter.open(this, (String) view.getTag());
    }

    /**
     * Result code 3 is what the launching screen receives in onActivityResult; no result intent is
     * attached.
     */
    public void clickReAuth(View view) {
        setResult(3);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_fail_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String failureJson = intent.getStringExtra("KEY_FAILURE_INFO");
        // When the extra is empty or the holder's value is null, the layout's default texts stay
        // in place.
        if (!TextUtils.isEmpty(failureJson)) {
            FailureInfoHolder failureInfoHolder = new Gson().fromJson(failureJson, FailureInfoHolder.class);
            FailureInfo failureInfo = failureInfoHolder.getValue();
            if (failureInfo != null) {
                tvAuthFailTitle.setText(failureInfo.getTitle());
                tvAuthFailReason.setText(failureInfo.getReason());
                confirmBtn.setText(failureInfo.getButtonText());
                tvMoreLink.setText(failureInfo.getMoreLinkText());
                tvMoreLink.setTag(failureInfo.getMoreLinkUrl());
            }
        }
    }
}

/*
 * Hosts the share flow on an otherwise empty screen and carries out the presenter's view calls.
 * onCreate builds the presenter and hands it the launch intent; when share info arrives the
 * presenter calls showPopup, which builds a full-width bottom popup whose four wired buttons
 * report to the presenter. Weibo results come back as a new intent, pass through the presenter to
 * the Weibo SDK and return in onResponse. close dismisses the popup and finishes with a custom
 * animation.
 */
package com.lorrora.android.qushop.nmvp.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.nmvp.presenter.SharePresenter;
import com.lorrora.android.qushop.nmvp.presenter.SharePresenterImpl;
import com.sina.weibo.sdk.api.share.BaseResponse;

import dev.journey.base.util.DialogUtils;

public class ShareActivity extends Activity implements  ShareView {
    private SharePresenter presenter;
    private View rootLayout;

    /**
     * An empty or null url adds no extra, so the presenter then reads null.
     */
    public static Intent createIntent(Context context, String shareUrl) {
        Intent i = new Intent(context, ShareActivity.class);
        if (!TextUtils.isEmpty(shareUrl)) {
            i.putExtra("KEY_URL", shareUrl);
        }
        return i;
    }

    /**
     * Handler used to delay showing the popup.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    View anchorView;

    PopupWindow popupWindow;
    /**
     * Rebuilds the popup on every call and shows it 100 ms later through ShowPopupTask, which
     * reads popupWindow and anchorView, so both must be set before the task runs.
     */
    private void initPopup() {
        View view = View.inflate(this, R.layout.popup_share_layout, null);

        view.findViewById(R.id.liu_layout_wechat).setOnClickListener(presenter);
        view.findViewById(R.id.liu_layout_wechatmoments).setOnClickListener(presenter);
        view.findViewById(R.id.liu_layout_weibo).setOnClickListener(presenter);
        view.findViewById(R.id.share_close).setOnClickListener(presenter);

        popupWindow = new PopupWindow(this);
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full display width in pixels.
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        handler.postDelayed(new ShowPopupTask(this), 100);
    }

    @Override
    public void dismissProgress() {
        DialogUtils.dismissDialog(this, progressDialog);
    }

    /**
     * progressDialog is created in onCreate, so this relies on onCreate having run.
     */
    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        DialogUtils.showDialog(this, progressDialog);

    }


    /**
     * Dismisses a showing popup before finishing; the transition override after finish sets the
     * exit animation.
     */
    @Override
    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.finish();
        overridePendingTransition(R.anim.chef_pop_enter_anim, R.anim.chef_pop_exit_anim);
    }

    @Override
    public void showPopup() {
        initPopup();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SharePresenterImpl(this);
        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        // The dialog and anchor are created before handleIntent so they exist whenever the
        // presenter calls back.
        progressDialog = new ProgressDialog(this);
        anchorView = new View(this);
        presenter.handleIntent(getIntent());
    }

    /**
     * Passes each new intent to the presenter, which lets the Weibo SDK read any share result from
     * it.
     */
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        presenter.handleNewIntent(intent);
    }
    @Override
    public void onResponse(BaseResponse baseResponse) {
        presenter.handleResponse(baseResponse);
    }

}

/*
 * Base for FragmentActivity screens. In onCreate it stores the display metrics and builds a
 * loading dialog, and every finish ends with a slide-out-to-the-right animation. It also has
 * helpers to dismiss that dialog and hide the soft keyboard. Subclasses must call super.onCreate
 * before using displayMetrics or dismissLoadingDialog, because both fields are set there.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.view.CustomProgressDialogView;
import com.lorrora.android.qushop.ui.view.LoadingDialog;

import dev.journey.base.util.DialogUtils;

public class BaseActivity extends FragmentActivity {
    protected DisplayMetrics displayMetrics;
    private Dialog loadingDialog;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it applies to this closing transition: no animation for the
        // screen underneath, and a right slide-out for this one.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    public void dismissLoadingDialog() {
        DialogUtils.dismiss(this, loadingDialog);
    }


    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager im = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                im.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.displayMetrics = getResources().getDisplayMetrics();
        // Built once per activity and not shown here; dismissLoadingDialog passes it to
        // DialogUtils.
        loadingDialog = LoadingDialog.create(this)
            .setProgressView(new CustomProgressDialogView(this))
            .setMessage("加载中");
    }
}

/*
 * AppCompat base that creates one ProgressDialog in onCreate. Its show-progress, toast and
 * hide-progress methods post runnables to the UI thread, so callers on any thread can use them
 * once onCreate has run.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseCompatActivity extends AppCompatActivity {


    protected ProgressDialog progressDialog;

    public void showProgress(final String message) {
        runOnUiThread(new ShowLoadingRunnable(this, message));
    }

    public void showToast(final String message) {
        runOnUiThread(new ShowToastRunnable(this, message));
    }

    public void hideProgress() {
        runOnUiThread(new HideLoadingRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
    }
}

/*
 * Builds a numeric keypad view and reports its presses through a Listener. The expected order is:
 * construct with a Context, call setListener, then createView. createView inflates the keypad
 * without a parent, lets ButterKnife fill the twelve bound fields, and registers this object as
 * the click listener on each of them. onClick then maps the pressed view's id to onNumberClick,
 * onDeleteClick or onDoneClick.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrora.android.qushop.R;

/**
 * Plain helper, not a View itself. It inflates the keypad layout and forwards its clicks to a
 * KeyBoardView.Listener.
 */
public class KeyBoardView implements View.OnClickListener {

    @Bind(R.id.tv_1) TextView mTv1;
    @Bind(R.id.tv_2) TextView mTv2;
    @Bind(R.id.tv_3) TextView mTv3;
    @Bind(R.id.tv_4) TextView mTv4;
    @Bind(R.id.tv_5) TextView mTv5;
    @Bind(R.id.tv_6) TextView mTv6;
    @Bind(R.id.tv_7) TextView mTv7;
    @Bind(R.id.tv_8) TextView mTv8;
    @Bind(R.id.tv_9) TextView mTv9;
    @Bind(R.id.tv_0) TextView mTv0;
    @Bind(R.id.tv_ok) TextView mTvOk;
    @Bind(R.id.iv_key_delete) ImageView mIvBack;

    /**
     * Kept from the constructor so each createView call can inflate a fresh keypad.
     */
    private LayoutInflater inflater;
    private Listener listener;

    public KeyBoardView(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each call inflates a new layout and rebinds the fields to it, so afterwards the fields point
     * at the newest keypad. The view is returned unattached, and the caller adds it where it is
     * needed.
     */
    public View createView() {
        View v = inflater.inflate(R.layout.keyboard, null);
        ButterKnife.bind(this, v);
        bindClicks();
        return v;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Needs the bound fields, so it works only after ButterKnife.bind in createView has run;
     * before that the fields are null.
     */
    public void bindClicks() {
        mTv0.setOnClickListener(this);
        mTv1.setOnClickListener(this);
        mTv2.setOnClickListener(this);
        mTv3.setOnClickListener(this);
        mTv4.setOnClickListener(this);
        mTv5.setOnClickListener(this);
        mTv6.setOnClickListener(this);
        mTv7.setOnClickListener(this);
        mTv8.setOnClickListener(this);
        mTv9.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    /**
     * Digit keys pass their digit, read from the key's text. Ids not listed are ignored.
     */
    @Override public void onClick(View view) {
        // The listener is called without a null check, so setListener must come before the first
        // press. A key whose text reads "7" reports 7; text that is not an integer makes parseInt
        // throw NumberFormatException.
        switch (view.getId()) {
            case R.id.tv_0:
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
                // Each digit key shows its own digit.
                listener.onNumberClick(Integer.parseInt(((TextView) view).getText().toString()));
                break;
            case R.id.iv_key_delete:
                listener.onDeleteClick();
                break;
            case R.id.tv_ok:
                listener.onDoneClick();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the keypad's digit, delete and done presses.
     */
    public interface Listener {
        void onNumberClick(int number);

        void onDeleteClick();

        void onDoneClick();
    }
}

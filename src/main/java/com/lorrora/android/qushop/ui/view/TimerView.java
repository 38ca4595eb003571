/*
 * Counts down to an event's start, then to its end, then shows that it has ended. Start and end
 * times come from the Period set with setTimeSource. refresh compares them with the current clock
 * to pick the state, and updateCountdown splits the remaining time and posts a TimerViewUpdater to
 * the handler. The countdown fields stay hidden until a refresh shows them.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.Period;
import com.lorrora.android.qushop.util.Refreshable;

/**
 * 计时器
 */
public class TimerView extends LinearLayout
        implements Refreshable, Period {
    DisplayMetrics displayMetrics;
    protected String hoursText;
    protected String minutesText;
    protected String secondsText;
    private Period timeSource;
    TextView dayLabelView;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    TextView statusView;
    /**
     * Bound to the looper of the thread that builds the view, so the updates posted here run on
     * that thread.
     */
    public Handler handler = new Handler();

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMetrics();
    }

    private void setCountdownVisible(boolean visible) {
        hourView.setVisibility(visible ? View.VISIBLE : View.GONE);
        minuteView.setVisibility(visible ? View.VISIBLE : View.GONE);
        secondView.setVisibility(visible ? View.VISIBLE : View.GONE);
        dayView.setVisibility(visible ? View.VISIBLE : View.GONE);
        dayLabelView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initMetrics() {
        displayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    public long getStartTime() {
        // Without a time source both the start and end times read as 0.
        return timeSource == null ? 0 : timeSource.getStartTime();
    }

    public void setHours(int hours) {
        // Formats as two digits with zero padding, so 7 becomes "07"; the text is kept even when
        // the view is not yet bound.
        hoursText = String.format("%02d", hours);
        if (null != hourView)
            hourView.setText(hoursText);
    }

    protected void updateCountdown(long milliseconds) {
        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds. Hours are not folded into
        // days, so 30 hours stays 30, and leftover milliseconds below a second are dropped.
        int hour = (int) (milliseconds / 3600000L);
        int minute = (int) ((milliseconds - hour * 3600000L) / 60000L);
        int second = (int) ((milliseconds - hour * 3600000L - minute * 60000L) / 1000L);
        handler.post(new TimerViewUpdater(this, hour, minute, second));
    }

    public void setTimeSource(Period timeSrc) {
        timeSource = timeSrc;
    }

    @Override
    public long getEndTime() {
        return timeSource == null ? 0 : timeSource.getEndTime();
    }

    public void setMinutes(int minute) {
        minutesText = String.format("%02d", minute);
        if (null != minuteView)
            minuteView.setText(minutesText);
    }

    @Override
    public void refresh() {
        long startDiff;
        long endTime = getEndTime();
        long startTime = getStartTime();
        long now = System.currentTimeMillis();
        long endDiff = endTime - now;
        startDiff = startTime - now;
        if (startDiff > 0) {
            setCountdownVisible(true);
            updateCountdown(startDiff);
            statusView.setText(R.string.active_not_start);
        } else if (endDiff >= 0) {
            setCountdownVisible(true);
            updateCountdown(endDiff);
            statusView.setText(R.string.active_ing);
        } else {
            setCountdownVisible(false);
            statusView.setText("活动已结束");
        }
    }

    public void setSeconds(int seconds) {
        secondsText = String.format("%02d", seconds);
        if (null != secondView)
            secondView.setText(secondsText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hourView = (TextView) findViewById(R.id.hrsText);
        minuteView = (TextView) findViewById(R.id.minsText);
        secondView = (TextView) findViewById(R.id.secsText);
        statusView = (TextView) findViewById(R.id.statusText);
        dayView = (TextView) findViewById(R.id.dayValueView);
        dayLabelView = (TextView) findViewById(R.id.dayLabelView);
        setCountdownVisible(false);
    }
}

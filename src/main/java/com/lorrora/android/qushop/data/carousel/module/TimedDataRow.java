/*
 * An image link ad that also exposes a start time and an end time, read as text from the attribute
 * map and parsed to epoch milliseconds.
 */
package com.lorrora.android.qushop.data.carousel.module;

import com.lorrora.android.qushop.data.Period;
import com.lorrora.android.qushop.data.carousel.ImageLinkAd;

import java.text.SimpleDateFormat;
import java.util.Map;

public class TimedDataRow extends ImageLinkAd implements Period {

    public TimedDataRow(Map<String, String> attributes) {
        super(attributes);
    }

    @Override
    public long getStartTime() {
        try {
            // Uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone. A missing or
            // malformed value returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getStartTimeText()).getTime();
        } catch (Exception ignore) {
            return 0;
        }
    }

    @Override
    public long getEndTime() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getEndTimeText()).getTime();
        } catch (Exception ignore) {
            return 0;
        }
    }

    public String getStartTimeText() {
        return attributes.get("startTime");
    }

    public String getEndTimeText() {
        return attributes.get("endTime");
    }
}

package android.support.v7.recyclerview;

public final class R {

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230873;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230874;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230875;

    }
}

/*
 * Robolectric test of the guide: the pager has four pages, the skip button on the first page does
 * nothing, and the skip button on the last page starts the main screen and finishes the guide.
 */
package com.lorrora.android.qushop.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide: four pages; only the last page's skip button goes on into the app. */
public class GuidePageActivityTest extends AppTestCase {

    /**
     * The pager keeps only some pages as children, and their order need not follow position, so
     * this finds the child whose tag equals the current index (an autoboxed Integer). It returns
     * null when that page is not attached.
     */
    private static View skipButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getTag().equals(pager.getCurrentItem())) {
                return page.findViewById(R.id.button_guide_skip);
            }
        }
        return null;
    }

    @Test
    public void lastPageSkipEndsTheGuideIntoTheApp() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(4, pager.getAdapter().getCount());

        skipButton(pager).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        // Jumps without animation, and the idle lets the pager attach page 3 before its button is
        // looked up.
        pager.setCurrentItem(3, false);
        idle(100);
        skipButton(pager).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

/*
 * Tests the rounds page, IndexDdqNewFragment, against a stub server whose clock is fixed so that
 * each round's state stays the same on every run. waitForRound waits until the pager shows a given
 * round and its list holds a given goods name. It then checks that only that round's label has the
 * selected color. The tests cover round states, taps and swipes, and a drag helper that feeds
 * touch events through the window to scroll the header away and pull it back into a refresh. They
 * also cover the reload from the error layout.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqPageTest extends AppTestSupport {

    // 05:30 UTC is 13:30 in Shanghai: the 13:00 round runs
    private static final Clock CLOCK = Clock.fixed(Instant.parse("2024-05-01T05:30:00Z"), ZoneId.of("Asia/Shanghai"));

    private IndexDdqNewFragment page;

    @Before
    public void fixClock() throws Exception {
        // Every test starts with a server on this fixed clock, so 13:00 is always the running
        // round.
        restartServer(CLOCK);
    }

    private void waitForRound(final int index, final String goods) throws Exception {
        waitFor(() -> page.getHackyPager().getCurrentItem() == index && shownTexts(
                page(page.getChildFragmentManager(), IndexDdqNewListFragment.class).getView()).contains(goods));
        // Indicator child i stands for round i; the check fails if the chosen round is not
        // highlighted or if any other round is.
        RecyclerView indicator = page.getIndicatorView();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int color = ((TextView) indicator.getChildAt(i)).getCurrentTextColor();
            // The selection is read from the label's text color compared with the
            // widget_tab_selected resource.
            assertEquals("round " + i, i == index, color == page.getResources().getColor(R.color.widget_tab_selected));
        }
    }

    @Test
    public void roundsShowTheirStatesFromTheClockWithTheRunningOneSelectedAndFollowTapsAndSwipes() throws Exception {
        page = openTab(1, IndexDdqNewFragment.class, false);
        waitForRound(2, "Denim Skirt");
        // At 13:30 the two earlier rounds read Ended, the 13:00 one Running, and the two later
        // ones Next.
        assertEquals(Arrays.asList("08:00\nEnded", "10:00\nEnded", "13:00\nRunning", "15:00\nNext", "20:00\nNext"),
                shownTexts(page.getIndicatorView()));
        page.getIndicatorView().getChildAt(4).performClick();
        waitForRound(4, "Linen Shirt");
        page.getHackyPager().setCurrentItem(0);
        waitForRound(0, "Cotton Summer Dress");
    }

    /** Drags a finger dy pixels down (up for dy < 0) from the middle of view, through the window. */
    private static void drag(View view, int dy) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The start point is the centre of the view in window coordinates, since the events go to
        // the root view.
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        // Sending events to the root view, not the list, lets the parents on the way take part in
        // the gesture as they would for a finger.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 20 ms apart cover dy in equal steps; for dy = -300 each step is -15 px,
            // ending at y - 300.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Two seconds of looper time let the scrolling and layout work posted by the gesture
        // finish before anything is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theRoundsHeaderScrollsAwayWithTheGoodsAndAPullDownBringsItBackThenRefreshes() throws Exception {
        page = openTab(1, IndexDdqNewFragment.class, false);
        waitForRound(2, "Denim Skirt");
        IndexDdqNewListFragment round = page(page.getChildFragmentManager(), IndexDdqNewListFragment.class);
        drag(round.getRecyclerGoodsList(), -300);
        assertEquals(-page.getIndicatorView().getHeight(), IndexDdqNewFragment.scrollOffset); // the header is away
        drag(round.getRecyclerGoodsList(), 600); // the goods back at the top, then the header, then the spinner
        assertEquals(0, IndexDdqNewFragment.scrollOffset);
        assertTrue(round.mSwipeToLoadLayout.isRefreshing());
        round.onRefresh(); // the spinner's end, which Robolectric does not animate, calls it
        waitFor(() -> !round.mSwipeToLoadLayout.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsTheRounds() throws Exception {
        page = openTab(1, IndexDdqNewFragment.class, true);
        waitFor(() -> page.getErrorReloadLayout().isShown());
        restartServer(CLOCK);
        page.getErrorReloadButton().performClick();
        waitForRound(2, "Denim Skirt");
        // The reload must set the error layout to GONE, not just hide it from view.
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }
}

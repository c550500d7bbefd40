package com.jalrotor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;

import java.time.Clock;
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
        restartServer(CLOCK);
    }

    private void waitForRound(final int index, final String goods) throws Exception {
        waitFor(() -> page.getHackyPager().getCurrentItem() == index && shownTexts(
                page(page.getChildFragmentManager(), IndexDdqNewListFragment.class).getView()).contains(goods));
        RecyclerView indicator = page.getIndicatorView();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int color = ((TextView) indicator.getChildAt(i)).getCurrentTextColor();
            assertEquals("round " + i, i == index, color == page.getResources().getColor(R.color.widget_tab_selected));
        }
    }

    @Test
    public void roundsShowTheirStatesFromTheClockWithTheRunningOneSelectedAndFollowTapsAndSwipes() throws Exception {
        page = openTab(1, IndexDdqNewFragment.class, false);
        waitForRound(2, "Denim Skirt");
        assertEquals(Arrays.asList("08:00\nEnded", "10:00\nEnded", "13:00\nRunning", "15:00\nNext", "20:00\nNext"),
                shownTexts(page.getIndicatorView()));
        page.getIndicatorView().getChildAt(4).performClick();
        waitForRound(4, "Linen Shirt");
        page.getHackyPager().setCurrentItem(0);
        waitForRound(0, "Cotton Summer Dress");
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsTheRounds() throws Exception {
        page = openTab(1, IndexDdqNewFragment.class, true);
        waitFor(() -> page.getBottomLinearLayout().isShown());
        restartServer(CLOCK);
        page.getBottomButton().performClick();
        waitForRound(2, "Denim Skirt");
        assertEquals(View.GONE, page.getBottomLinearLayout().getVisibility());
    }
}

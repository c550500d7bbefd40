package com.jalrotor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqPageTest extends AppTestSupport {

    // 05:30 UTC is 13:30 in Shanghai: the 13:00 round runs
    private static final Clock CLOCK = Clock.fixed(Instant.parse("2024-05-01T05:30:00Z"), ZoneId.of("Asia/Shanghai"));

    private IndexDdqNewFragment page;

    @Before
    public void fixClock() throws Exception {
        int port = server.getPort();
        server.stop();
        server = new ApiServer(port, CLOCK);
        server.start();
    }

    private void openRush() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        ((ViewGroup) activity.findViewById(R.id.page_index_bar)).getChildAt(1).performClick();
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                page = (IndexDdqNewFragment) f;
            }
        }
    }

    private void waitForRound(final int index, final String goods) throws Exception {
        waitFor(() -> page.getHackyPager().getCurrentItem() == index && shownTexts(page.getView()).contains(goods));
        RecyclerView indicator = page.getIndicatorView();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int color = ((TextView) indicator.getChildAt(i)).getCurrentTextColor();
            assertEquals("round " + i, i == index, color == page.getResources().getColor(R.color.widget_tab_selected));
        }
    }

    @Test
    public void roundsShowTheirStatesFromTheClockWithTheRunningOneSelectedAndFollowTapsAndSwipes() throws Exception {
        openRush();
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
        int port = server.getPort();
        server.stop();
        openRush();
        waitFor(() -> page.getBottomLinearLayout().isShown());
        assertTrue(page.getHackyPager().getAdapter() == null);
        server = new ApiServer(port, CLOCK);
        server.start();
        page.getBottomButton().performClick();
        waitForRound(2, "Denim Skirt");
        assertEquals(View.GONE, page.getBottomLinearLayout().getVisibility());
    }
}

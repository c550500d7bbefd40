/*
 * Drives DiscountActivity under Robolectric against the stub server. open starts the activity from
 * an intent whose bean carries a sub column, then waits until the three tabs exist. The helpers
 * find the fragment the pager shows and read the goods ids of its list. One test checks that sub
 * column 202 selects tab 1, that a pull-down refresh refills a cleared list, and that destroying
 * the activity clears its static float button layout. The other checks the tab titles, the error
 * layout while the server is stopped, and that the layout's button reloads once the server runs
 * again.
 */
package com.jalrotor.shoppingguide.page.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.adapter.GoodsListAdapter;
import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest extends AppTestSupport {

    private static ActivityController<DiscountActivity> open(String subColumn) throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setSub_column(subColumn);
        // The bean travels under the extra key intentBean; with "202" the activity selects pager
        // item 1, and with an empty column it stays on the first tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class).putExtra("intentBean", bean);
        ActivityController<DiscountActivity> controller = Robolectric.buildActivity(DiscountActivity.class, intent).setup();
        // The tabs come from a server answer, so setup alone does not make them exist; later
        // lookups would race the load without this wait.
        waitFor(() -> controller.get().getTabLayout().getTabCount() == 3);
        return controller;
    }

    private static DiscountListFragment shownPage(DiscountActivity activity) {
        return page(activity.getSupportFragmentManager(), DiscountListFragment.class);
    }

    private static List<Integer> shownIds(DiscountListFragment page) {
        return goodsIds(page.getView().findViewById(R.id.y4));
    }

    @Test
    public void intentBeanCidOpensThatTabAndPullDownReloads() throws Exception {
        ActivityController<DiscountActivity> controller = open("202");
        DiscountActivity activity = controller.get();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        DiscountListFragment page = shownPage(activity);
        waitFor(() -> shownIds(page).equals(List.of(16, 33, 10)));

        // The adapter is emptied first, so seeing the ids again proves that the refresh reloaded
        // them and did not just keep the old rows.
        RecyclerView list = page.getView().findViewById(R.id.y4);
        ((GoodsListAdapter) list.getAdapter()).setData(Collections.<NormGoodsBean>emptyList());
        // The refreshing state is set by hand so that the end of onRefresh shows as that state
        // turning off.
        page.mSwipeToLoadLayout.setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !page.mSwipeToLoadLayout.isRefreshing());
        assertEquals(List.of(16, 33, 10), shownIds(page));
        controller.pause().stop().destroy();
        assertNull(DiscountActivity.getFloatBtnLayout()); // the closed page's views are let go
    }

    @Test
    public void opensOnTheDiscountTabsAndServerDownShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        DiscountActivity activity = open("").get();
        assertTrue(shownTexts(activity.getWindow().getDecorView()).containsAll(List.of("Daily Deals", "Big Brands", "Clearance")));
        DiscountListFragment first = shownPage(activity);
        waitFor(() -> shownIds(first).equals(List.of(5, 22, 39)));

        // With the server stopped before the move to tab 2, that page's first load fails;
        // restartServer later lets the button's reload succeed.
        server.stop();
        activity.getViewPager().setCurrentItem(2);
        DiscountListFragment page = shownPage(activity);
        waitFor(() -> page.linearErrorReload.getVisibility() == View.VISIBLE);
        assertTrue(shownIds(page).isEmpty());

        restartServer();
        page.btnErrorReload.performClick();
        waitFor(() -> shownIds(page).size() == 3);
        assertFalse(page.linearErrorReload.isShown());
    }
}

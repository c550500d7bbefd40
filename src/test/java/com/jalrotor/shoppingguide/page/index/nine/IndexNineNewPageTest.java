package com.jalrotor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewPageTest extends AppTestSupport {

    private IndexNineNewFragment page;

    private void push(String cid) {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(cid);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    private void waitForTab(final int index, final String goods) throws Exception {
        waitFor(() -> page.getViewPager().getCurrentItem() == index && shownTexts(
                page(page.getChildFragmentManager(), IndexNineListFragment.class).getView()).contains(goods));
    }

    @Test
    public void tabsAndNavigationListTheCategoriesWhoseGoodsShowAndNavigationPushAndPullDownWork() throws Exception {
        page = openTab(2, IndexNineNewFragment.class, false);
        waitForTab(0, "Potato Chips");
        assertEquals(Arrays.asList("Snacks", "Stationery", "Kitchen"), shownTexts(page.getRecyclerView()));
        assertEquals(Arrays.asList("Snacks", "Stationery", "Kitchen"), shownTexts(page.getTabLayout()));
        page.getRecyclerView().getChildAt(2).performClick();
        waitForTab(2, "Silicone Spatula");
        push("302");
        waitForTab(1, "Gel Pens 10 Pack");
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(1, page.getViewPager().getCurrentItem());
        assertEquals(3, page.getTabLayout().getTabCount());
    }

    @Test
    public void aPushBeforeTheTabsLoadJumpsOnceAReloadAfterAnErrorLoadsThem() throws Exception {
        page = openTab(2, IndexNineNewFragment.class, true);
        waitFor(() -> page.getErrorReloadLayout().isShown());
        push("303");
        restartServer();
        page.getErrorReloadButton().performClick();
        waitForTab(2, "Silicone Spatula");
        assertFalse(page.getErrorReloadLayout().isShown());
    }
}

package com.jalrotor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import apiserver.ApiServer;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewPageTest extends AppTestSupport {

    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment page;

    private void openNine() throws Exception {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        settle();
        ((ViewGroup) controller.get().findViewById(R.id.page_index_bar)).getChildAt(2).performClick();
        settle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                page = (IndexNineNewFragment) f;
            }
        }
    }

    private void push(String cid) {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(cid);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    private void waitForTab(final int index, final String goods) throws Exception {
        waitFor(() -> page.getViewPager().getCurrentItem() == index && shownTexts(page.getView()).contains(goods));
    }

    @Test
    public void tabsAndNavigationListTheCategoriesWhoseGoodsShowAndNavigationPushAndPullDownWork() throws Exception {
        openNine();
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
        int port = server.getPort();
        server.stop();
        openNine();
        waitFor(() -> page.getErrorReloadLayout().isShown());
        push("303");
        server = new ApiServer(port);
        server.start();
        page.getErrorReloadButton().performClick();
        waitForTab(2, "Silicone Spatula");
        assertFalse(page.getErrorReloadLayout().isShown());
    }
}

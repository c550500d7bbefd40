/*
 * Robolectric tests of IndexNineNewFragment, opened as tab 2 of the app. The category navigation
 * list, the tab titles and the view pager must stay in step through taps, push intents that carry
 * a category id, and pull-down refreshes. A tab only counts as shown once the pager is on it and
 * the IndexNineListFragment in the page's child fragments lists that category's goods. The first
 * test edits the stub server's live data between refreshes to reorder the categories. The second
 * sends a push while the page shows its error layout, then reloads.
 */
package com.jalrotor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewPageTest extends AppTestSupport {

    private IndexNineNewFragment page;

    /**
     * Delivers a push intent to the running controller: the category id goes in the bean's url,
     * and "INTENT_FROM_TYPE" is set to "push".
     */
    private void push(String cid) {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(cid);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    /**
     * Both checks must hold at the same moment, so a pager that has moved to a tab whose goods are
     * not yet listed does not end the wait.
     */
    private void waitForTab(final int index, final String goods) throws Exception {
        waitFor(() -> page.getViewPager().getCurrentItem() == index && shownTexts(
                page(page.getChildFragmentManager(), IndexNineListFragment.class).getView()).contains(goods));
    }

    @Test
    public void tabsAndNavigationListTheCategoriesWhoseGoodsShowAndNavigationPushAndPullDownWork() throws Exception {
        page = openTab(2, IndexNineNewFragment.class, false);
        waitForTab(0, "Potato Chips");
        // The navigation list and the tabs show the same three categories in the same order.
        assertEquals(Arrays.asList("Snacks", "Stationery", "Kitchen"), shownTexts(page.getRecyclerView()));
        assertEquals(Arrays.asList("Snacks", "Stationery", "Kitchen"), shownTexts(page.getTabLayout()));
        // Tapping navigation item 2 moves the pager to Kitchen, whose goods include the spatula.
        page.getRecyclerView().getChildAt(2).performClick();
        waitForTab(2, "Silicone Spatula");
        // Category 302 is Stationery, so the push must land on tab 1.
        push("302");
        waitForTab(1, "Gel Pens 10 Pack");
        // Refreshing is set by hand first, so the wait below checks that the page clears it when
        // its reload ends.
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !page.getSwipeLayout().isRefreshing());
        // The refresh keeps the selected tab and does not add duplicate tabs.
        assertEquals(1, page.getViewPager().getCurrentItem());
        assertEquals(3, page.getTabLayout().getTabCount());

        // a refresh whose categories come in another order: each tab shows its own category's goods
        JsonArray categories = serverData().getAsJsonArray("categories");
        categories.add(categories.remove(7)); // Snacks, the first 9.9 category, goes last
        page.onRefresh();
        // The pager stays on item 1, which is now Kitchen. Seeing the spatula shows that the goods
        // follow the category, not the old tab position.
        waitForTab(1, "Silicone Spatula");
        assertEquals(Arrays.asList("Stationery", "Kitchen", "Snacks"), shownTexts(page.getTabLayout()));
        page.getRecyclerView().getChildAt(0).performClick();
        waitForTab(0, "Gel Pens 10 Pack");
    }

    /** The data the running stub server answers from. */
    private static JsonObject serverData() throws Exception {
        // Reads the private db field of the running server. The field holds the object that route
        // reads on every request, so edits to it change the server's next answers.
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server);
    }

    @Test
    public void aPushBeforeTheTabsLoadJumpsOnceAReloadAfterAnErrorLoadsThem() throws Exception {
        page = openTab(2, IndexNineNewFragment.class, true);
        // The page was opened with true as its last argument, and the test waits until it shows
        // the error layout.
        waitFor(() -> page.getErrorReloadLayout().isShown());
        // Category 303 is Kitchen, tab 2. It is pushed before any tabs exist.
        push("303");
        restartServer();
        page.getErrorReloadButton().performClick();
        // The pending push takes effect only after the reload loads the tabs, and the error layout
        // is then hidden.
        waitForTab(2, "Silicone Spatula");
        assertFalse(page.getErrorReloadLayout().isShown());
    }
}

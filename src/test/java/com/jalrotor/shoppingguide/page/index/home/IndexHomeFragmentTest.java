/*
 * Tests the home tab of IndexActivity, IndexHomeFragment and its pages, under Robolectric against
 * the stub server. launch resets the static hasLoaded flag, builds the activity and takes its
 * fragment 0 as the home page; tabsShown also waits for the five tabs. The tests cover the error
 * reload and the keyword panel, which sv opens and which a grid tap, the back key or a78 closes.
 * They also cover the search and footprint buttons, the pick page's modules and float view,
 * pull-down refresh, and push intents. The category page's reorder and the float counter the pages
 * share are checked as well. idle and scrollEnds advance the main looper so that animations and
 * smooth pager scrolls finish.
 */
package com.jalrotor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;
import com.jalrotor.shoppingguide.page.search.SearchActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest extends AppTestSupport {

    /**
     * Tab titles in order with pick first; the panel's grid must show the same list.
     */
    private static final List<String> TABS = List.of("Pick", "Women", "Men", "Food", "Home");
    private IndexActivity activity;
    private IndexHomeFragment home;

    private void launch() {
        IndexHomeFragment.hasLoaded = false; // static, left set by activities of earlier tests in this JVM
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // Fragment 0 is cast to the home page without a check, so a different first fragment fails
        // here with a ClassCastException.
        home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void tabsShown() throws Exception {
        launch();
        waitFor(() -> home.getTabLayout().getTabCount() == TABS.size());
    }

    private void back() {
        // Back is sent as a down and then an up event, as a key press would be.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the panel's animations end
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds an intent marked as coming from a push, whose bean carries a type and a url; the last
     * test sends types 6 and 13.
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void errorReloadsThenTabsKeywordPanelSearchFootprintAndBack() throws Exception {
        // The server is down before launch, so the first home load fails and the error layout
        // shows.
        server.stop();
        launch();
        waitFor(() -> home.linearErrorReload.isShown());
        restartServer();
        // The float view stays hidden until a load succeeds.
        assertFalse(home.getFloatView().isShown());
        home.btnErrorReload.performClick();
        waitFor(() -> home.getTabLayout().getTabCount() == TABS.size() && home.getTitleSearchDesc().length() > 0
                && home.getFloatView().isShown());
        assertFalse(home.linearErrorReload.isShown());
        assertEquals("summer dress", home.getTitleSearchDesc().getText().toString());
        assertEquals(TABS, shownTexts(home.getTabLayout()));

        View panel = activity.findViewById(R.id.m0);
        activity.findViewById(R.id.sv).performClick();
        idle();
        assertTrue(panel.isShown());
        GridView grid = home.getGridView();
        assertEquals(TABS, shownTexts(grid));
        // Tapping grid item 2 must select pager page 2 and close the panel.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle();
        assertFalse(panel.isShown());
        assertEquals(2, home.getViewPager().getCurrentItem());
        // With a category page current the pick tab's text has color aj; once the pick tab is
        // tapped it must have color bm.
        assertEquals(activity.getResources().getColor(R.color.aj), home.tv_tab_pick.getCurrentTextColor());

        activity.findViewById(R.id.sv).performClick();
        // Back with the panel open closes only the panel and leaves the activity running.
        back();
        assertFalse(panel.isShown());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.sv).performClick();
        activity.findViewById(R.id.a78).performClick();
        idle();
        assertFalse(panel.isShown());
        home.linear_tab_pick.performClick();
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.bm), home.tv_tab_pick.getCurrentTextColor());

        activity.findViewById(R.id.sm).performClick();
        // The search button passes the hint text on as the keyword.
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("summer dress", search.getStringExtra("intent_keyword"));
        activity.findViewById(R.id.sj).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started().getComponent().getClassName());

        // Back with no panel open finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void pickModulesFloatViewPullDownAndPushIntents() throws Exception {
        tabsShown();
        HomePickFragment pick = page(home.getChildFragmentManager(), HomePickFragment.class);
        RecyclerView list = pick.getRecyclerView();
        // Waiting for both the float view and nine shown texts means both the modules and the
        // float answer have arrived.
        waitFor(() -> home.getFloatView().isShown() && shownTexts(list).size() == 9);
        assertEquals(List.of("Quick Entries", "Rush Buy", "Nine Nine", "Rank", "Discount", "Today's Picks",
                "Fresh Fruit", "Kids Toys", "Pet Supplies"), shownTexts(list));
        // Tapping position 1 starts an activity whose data is that entry's url.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://m.shop-api.example/entry/1", started().getDataString());

        home.getFloatView().performClick();
        assertEquals("http://m.shop-api.example/float/1", started().getDataString());
        // Closing the float hides it for the rest of this test.
        home.getFloatCloseLayout().performClick();
        assertFalse(home.getFloatView().isShown());

        // The panel is opened before the refresh, and the refresh must leave it closed.
        activity.findViewById(R.id.sv).performClick();
        // The hint is cleared so that its return proves the refresh loaded it again.
        home.getTitleSearchDesc().setText("");
        pick.getSwipeLayout().setRefreshing(true);
        pick.onRefresh();
        waitFor(() -> !pick.getSwipeLayout().isRefreshing() && home.getTitleSearchDesc().length() > 0);
        idle();
        assertFalse(activity.findViewById(R.id.m0).isShown());
        assertEquals("summer dress", home.getTitleSearchDesc().getText().toString());
        assertEquals(9, list.getAdapter().getItemCount());

        // Push type 6 opens its url as an activity at once.
        controller.newIntent(push(6, "http://m.shop-api.example/push/6"));
        assertEquals("http://m.shop-api.example/push/6", started().getDataString());
        home.getViewPager().setCurrentItem(2);
        // Push type 13 first moves the home pager from page 2 back to page 0, then opens its url.
        controller.newIntent(push(13, "http://m.shop-api.example/push/13"));
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals("http://m.shop-api.example/push/13", started().getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, for the grid's cards
    public void categoryGoodsReorderAndTheSharedFloatCounter() throws Exception {
        tabsShown();
        ((ViewGroup) home.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
        // Tapping tab 1, Women, smooth-scrolls the pager, and scrollEnds finishes that scroll.
        scrollEnds();
        HomeCategoryFragment women = page(home.getChildFragmentManager(), HomeCategoryFragment.class);
        waitFor(() -> goodsIds(women.getRecyclerView()).equals(List.of(1, 18, 35)));
        // The total /3 is the Women page's goods count; the counter follows whichever page is
        // shown.
        assertEquals("/3", home.getFloatBtnNumTotalText().getText().toString());
        assertEquals(List.of("Cotton Summer Dress", "¥19.90", "Coupon ¥5.00", "Sold 7"),
                visibleTexts(women.getRecyclerView().getChildAt(0))); // the grid's half-width card shows each text

        ((ViewGroup) women.getOrderByView()).getChildAt(3).performClick();
        // Child 3 of the order-by view swaps ids 18 and 35 while id 1 stays first.
        waitFor(() -> goodsIds(women.getRecyclerView()).equals(List.of(1, 35, 18)));

        home.getViewPager().setCurrentItem(0);
        // On the pick page the shared counter shows nine, and going back to Women sets it to three
        // again.
        waitFor(() -> "/9".equals(home.getFloatBtnNumTotalText().getText().toString()));
        home.getViewPager().setCurrentItem(1);
        waitFor(() -> "/3".equals(home.getFloatBtnNumTotalText().getText().toString()));

        // pages two or more away from the shown one lose their views, and show their content again on return
        ((ViewGroup) home.getTabLayout().getChildAt(0)).getChildAt(4).performClick();
        scrollEnds();
        // Id 34 belongs to the page at tab 4.
        waitFor(() -> goodsIds(page(home.getChildFragmentManager(), HomeCategoryFragment.class).getRecyclerView())
                .contains(34));
        // Pick is four pages away from tab 4, so its view was dropped and must show Rush Buy
        // again.
        home.linear_tab_pick.performClick();
        scrollEnds();
        waitFor(() -> shownTexts(page(home.getChildFragmentManager(), HomePickFragment.class).getRecyclerView())
                .contains("Rush Buy"));
    }

    /** A smooth scroll of the pager ends only as it is drawn, which calls computeScroll. */
    private void scrollEnds() {
        idle();
        // The first call moves the pager to where the scroll ends, and the second finds the scroll
        // done and completes it.
        home.getViewPager().computeScroll();
        home.getViewPager().computeScroll();
    }
}

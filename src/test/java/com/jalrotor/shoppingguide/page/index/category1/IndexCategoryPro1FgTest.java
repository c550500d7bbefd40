/*
 * Tests the category tab of IndexActivity. It opens tab 3, waits for the level-2 page the pager
 * shows, and checks that the tab strip and the pager follow each other both ways. tabs takes the
 * first child of view y_ as the strip, checked gives each tab's checked state in order, and
 * started takes the next activity the host started. Tapping a category opens SearchActivity with
 * the category's name as keyword, and the search bar opens it with the hint text. A failed first
 * load shows a layout whose button loads again.
 */
package com.jalrotor.shoppingguide.page.index.category1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.page.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest extends AppTestSupport {

    private static ViewGroup tabs(View page) {
        // The tab views sit one level down, inside the only child of y_ that is read, so that
        // child is what gets counted and clicked.
        return (ViewGroup) ((ViewGroup) page.findViewById(R.id.y_)).getChildAt(0);
    }

    private static List<Boolean> checked(View page) {
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < tabs(page).getChildCount(); i++) {
            checked.add(((Checkable) tabs(page).getChildAt(i)).isChecked());
        }
        return checked;
    }

    /** The view of the level-2 page the pager shows. */
    private View shownPage() {
        return page(controller.get().getSupportFragmentManager(), CategoryLevel2Fragment.class).getView();
    }

    private Intent started() {
        // Robolectric removes the intent it returns here, so each call sees only activities
        // started since the previous call.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void showsCategoriesKeepsTabsAndPagerInStepAndOpensSearch() throws Exception {
        View page = openTab(3, IndexCategoryPro1Fg.class, false).getView();
        // Scarves is the last name on the first level-2 page, so waiting for it means that page's
        // list is filled.
        waitFor(() -> shownTexts(shownPage()).contains("Scarves"));
        assertEquals(Arrays.asList("Clothing", "Food", "Home", "Digital"), shownTexts(tabs(page)));
        assertEquals(Arrays.asList(true, false, false, false), checked(page));
        assertEquals(Arrays.asList("Clothing", "Dresses", "Shirts", "Scarves"), shownTexts(shownPage()));

        ViewPager pager = page.findViewById(R.id.a6t);
        // Tapping tab 2 must move the pager; setting the pager to 1 below checks the other
        // direction, pager to tabs.
        tabs(page).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Home", shownTexts(shownPage()).get(0));
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true, false, false), checked(page));

        ViewGroup grid = (ViewGroup) shownPage();
        assertEquals("Nuts", ((TextView) grid.getChildAt(2).findViewById(R.id.item_category_name)).getText());
        grid.getChildAt(2).performClick();
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Nuts", search.getStringExtra("intent_keyword"));

        assertEquals("summer dress", ((TextView) page.findViewById(R.id.a4q)).getText().toString());
        page.findViewById(R.id.sm).performClick();
        assertEquals("summer dress", started().getStringExtra("intent_keyword"));
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro1Fg.viewPager); // the closed page's views are let go
    }

    @Test
    public void serverFailureShowsErrorAndReloadLoads() throws Exception {
        View page = openTab(3, IndexCategoryPro1Fg.class, true).getView();
        // n2 showing and mh hidden mark the failed state; after the reload the two swap.
        waitFor(() -> page.findViewById(R.id.n2).isShown());
        assertFalse(page.findViewById(R.id.mh).isShown());

        restartServer();
        page.findViewById(R.id.aj).performClick();
        // Four tabs mean the category answer arrived after the aj click.
        waitFor(() -> tabs(page).getChildCount() == 4);
        assertFalse(page.findViewById(R.id.n2).isShown());
        assertTrue(page.findViewById(R.id.mh).isShown());
    }
}

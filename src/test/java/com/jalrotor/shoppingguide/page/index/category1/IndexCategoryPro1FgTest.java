package com.jalrotor.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import apiserver.ApiServer;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;
import com.jalrotor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.jalrotor.shoppingguide.page.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest extends AppTestSupport {

    private IndexActivity activity;

    private View openCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(IndexActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        waitFor(() -> !IndexHomePresenter.hotSearchList.isEmpty());
        ((ViewGroup) activity.findViewById(R.id.page_index_bar)).getChildAt(3).performClick();
        settle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof IndexCategoryPro1Fg) {
                return page.getView();
            }
        }
        throw new AssertionError("no category page");
    }

    private static ViewGroup tabs(View page) {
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
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CategoryLevel2Fragment && page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no shown level-2 page");
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCategoriesKeepsTabsAndPagerInStepAndOpensSearch() throws Exception {
        View page = openCategory();
        assertEquals(Arrays.asList("Clothing", "Food", "Home", "Digital"), shownTexts(tabs(page)));
        assertEquals(Arrays.asList(true, false, false, false), checked(page));
        assertEquals(Arrays.asList("Clothing", "Dresses", "Shirts", "Scarves"), shownTexts(shownPage()));

        ViewPager pager = page.findViewById(R.id.a6t);
        tabs(page).getChildAt(2).performClick();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Home", shownTexts(shownPage()).get(0));
        pager.setCurrentItem(1);
        settle();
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
    }

    @Test
    public void serverFailureShowsErrorAndReloadLoads() throws Exception {
        int port = server.getPort();
        server.stop();
        View page = openCategory();
        assertTrue(page.findViewById(R.id.n2).isShown());
        assertFalse(page.findViewById(R.id.mh).isShown());

        server = new ApiServer(port);
        server.start();
        page.findViewById(R.id.aj).performClick();
        waitFor(() -> tabs(page).getChildCount() == 4);
        assertFalse(page.findViewById(R.id.n2).isShown());
        assertTrue(page.findViewById(R.id.mh).isShown());
    }
}

/*
 * Robolectric test of SnapUpNewActivity, started with an "intent_title" extra. It waits for three
 * tabs, then checks the title, the tab names, and the goods ids each tab lists in order. It also
 * checks the "/N" count text, which must match the goods count of the selected tab, including when
 * the test switches back and forth between tabs. Last, it checks that the back control finishes
 * the activity and that, after destroy, the static float button layout is null.
 */
package com.jalrotor.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest extends AppTestSupport {

    private SnapUpNewActivity activity;

    /** Taps the tab and returns the goods ids of the page it shows, once they are loaded. */
    private List<Integer> pick(ViewGroup tabs, int tab) throws Exception {
        tabs.getChildAt(tab).performClick();
        waitFor(() -> !shownGoods().isEmpty());
        return shownGoods();
    }

    private List<Integer> shownGoods() {
        // Finds the SnapUpListFragment among the activity's fragments and takes the goods ids from
        // its R.id.y4 view.
        return goodsIds(page(activity.getSupportFragmentManager(), SnapUpListFragment.class).getView().findViewById(R.id.y4));
    }

    @Test
    public void showsTitleTabsAndGoodsBySalesEachWithItsCountAndBackCloses() throws Exception {
        ActivityController<SnapUpNewActivity> controller = Robolectric.buildActivity(SnapUpNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class).putExtra("intent_title", "Top")).setup();
        activity = controller.get();
        // The tabs are filled after setup, so the test waits for all three before reading them.
        waitFor(() -> activity.getTabLayout().getTabCount() == 3);
        ViewGroup tabs = (ViewGroup) activity.getTabLayout().getChildAt(0);
        TextView total = activity.findViewById(R.id.a0_);
        assertEquals("Top", ((TextView) activity.findViewById(R.id.a59)).getText().toString());
        assertEquals(Arrays.asList("Bestsellers", "Beauty", "Electronics"), shownTexts(tabs));
        // Bestsellers lists ids 8, 25, 31 in this order, and the count then reads "/3", three
        // goods.
        assertEquals(List.of(8, 25, 31), pick(tabs, 0));
        assertEquals("/3", total.getText().toString());
        // Electronics has four goods, so the count changes to "/4".
        assertEquals(List.of(13, 30, 7, 24), pick(tabs, 2));
        assertEquals("/4", total.getText().toString());
        // Only the count matters here. Going to Beauty and back to Electronics must restore each
        // tab's own count.
        pick(tabs, 1);
        assertEquals("/3", total.getText().toString());
        pick(tabs, 2);
        assertEquals("/4", total.getText().toString());
        // R.id.s2 is the back control, and tapping it finishes the activity.
        activity.findViewById(R.id.s2).performClick();
        assertTrue(activity.isFinishing());
        // Runs the activity through pause, stop and destroy, so the static getter is checked after
        // destroy.
        controller.pause().stop().destroy();
        assertNull(SnapUpNewActivity.getFloatBtnLayout()); // the closed page's views are let go
    }
}

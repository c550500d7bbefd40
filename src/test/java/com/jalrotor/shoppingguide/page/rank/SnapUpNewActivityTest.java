package com.jalrotor.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.adapter.GoodsListAdapter;
import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest extends AppTestSupport {

    private SnapUpNewActivity activity;

    private ViewGroup openRank() throws Exception {
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SnapUpNewActivity.class).putExtra("intent_title", "Top")).setup().get();
        waitFor(() -> activity.getTabLayout().getTabCount() == 3);
        settle();
        return (ViewGroup) activity.getTabLayout().getChildAt(0);
    }

    private void pick(ViewGroup tabs, int tab) throws Exception {
        tabs.getChildAt(tab).performClick();
        settle();
    }

    /** The goods titles of the list the pager shows. */
    private List<String> shownGoods() {
        List<String> titles = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                RecyclerView list = page.getView().findViewById(R.id.y4);
                for (NormGoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
                    titles.add(goods.getTitle());
                }
            }
        }
        return titles;
    }

    @Test
    public void showsTitleTabsAndGoodsBySalesAndBackCloses() throws Exception {
        ViewGroup tabs = openRank();
        assertEquals("Top", ((TextView) activity.findViewById(R.id.a59)).getText().toString());
        assertEquals(Arrays.asList("Bestsellers", "Beauty", "Electronics"), shownTexts(tabs));
        assertEquals(Arrays.asList("Travel Mug", "Yoga Mat", "Wireless Earbuds"), shownGoods());
        pick(tabs, 2);
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertEquals(Arrays.asList("USB-C Cable", "Power Bank", "Bluetooth Speaker", "Phone Stand"), shownGoods());
        activity.findViewById(R.id.s2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatTrioCountsTheShownPage() throws Exception {
        ViewGroup tabs = openRank();
        TextView total = activity.findViewById(R.id.a0_);
        assertEquals("/3", total.getText().toString());
        pick(tabs, 2);
        assertEquals("/4", total.getText().toString());
        pick(tabs, 1);
        assertEquals("/3", total.getText().toString());
        pick(tabs, 2);
        assertEquals("/4", total.getText().toString());
    }
}

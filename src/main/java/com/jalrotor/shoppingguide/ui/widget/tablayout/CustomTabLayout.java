/*
 * A horizontally scrolling strip of text tabs tied to a ViewPager. setViewPager builds one tab per
 * TabItem, and a tab click moves the pager. The pager's page change calls selectTab, which colors
 * and sizes the tabs and scrolls the chosen one toward the middle. Tab views sit in tabsContainer
 * in the same order as the pager's pages, so a tab's index is its page position, and selected
 * keeps that position so that text-size changes can redraw it.
 */
package com.jalrotor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;

import java.util.List;

/**
 * 横向标签栏：每个 TabItem 一个标签，点击切换 ViewPager 页，页切换时高亮并滚动到该标签
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float selectedTextSize = 15F, normalTextSize = 14F;
    private int scrollOffset;
    private int selected;

    /**
     * Kept in one field so that setViewPager can remove it from a previous pager before adding it
     * to the next.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<TabItem> tabItems) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        // Old tabs are removed before the new ones are added, so a second call replaces the strip
        // rather than appending to it.
        tabsContainer.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabItems.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabItems.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the tab of the page the pager already shows, since onPageSelected fires only on
        // later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        selected = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == position;
            tab.setTextColor(getResources().getColor(isSelected ? R.color.widget_tab_selected : R.color.widget_tab_normal));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? selectedTextSize : normalTextSize);
        }
        // Scrolling is posted so it runs after layout, when new tabs have their real left and
        // width; before that, both are 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(selected);
            }
        });
    }

    // 选中标签居中显示，scrollOffset 为偏移 (px)
    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // This scroll x puts the tab's center at the view's center, minus scrollOffset; e.g.
            // with tab left 400, tab width 120 and view width 360: 400 + 60 − 180 = 280.
            // smoothScrollTo clamps an x that is out of range.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2 - scrollOffset, 0);
        }
    }

    public void setTabTextSize(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
        // Without a pager there are no tabs yet; the sizes take effect when setViewPager builds
        // them.
        if (viewPager != null) {
            selectTab(this.selected);
        }
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }
}

/*
 * Shows a scrolling vertical column of tabs built from a VerticalTabAdapter. setTabAdapter
 * replaces every tab, sizes each one and selects the first. A tap marks that tab checked and
 * scrolls it toward the middle. It then tells the listener whether the choice was new or repeated.
 * setTabSelected changes only the checked state and the scroll position, so code that moves the
 * selection itself gets no callback.
 */
package com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 竖向标签栏：适配器每项一个标签，点击选中并通知监听
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    private final LinearLayout tabStrip;
    /**
     * Used for any tab whose adapter height is 0 or less; a new value affects only tabs built by a
     * later setTabAdapter.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked. It stays -1 when the adapter has no tabs, because
     * setTabSelected(0) is then out of range and ignored.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTabView tab = new VerticalTabView(getContext());
            tab.setTabItem(adapter.getTabItem(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected updates selected; otherwise every tap would count
                    // as a reselect.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    if (listener != null) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            int height = adapter.getItemHeight(i) > 0 ? adapter.getItemHeight(i) : tabHeight;
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        setTabSelected(0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    // 只改变选中状态，不回调监听
    public void setTabSelected(int position) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((VerticalTabItemView) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        final View tab = tabStrip.getChildAt(position);
        // Posted so the scroll runs after layout, when the tab's top and the heights are known.
        // Example: a tab at top 600 and 100 high, in a 500-high view, scrolls to 600 - (500 - 100)
        // / 2 = 400, which centres it.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
            }
        });
    }
}

/*
 * Builds a row of four equally wide text tabs from TITLES, colors the chosen one and reports a
 * changed choice to the listener as its index in text. The index, stored in selected, is also the
 * sort code getSort returns, so the order of TITLES fixes which code each tab sends.
 */
package com.jalrotor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;

/**
 * 商品列表排序：综合 / 最新 / 销量 / 价格，选中项高亮，切换时通知监听 (sort "0".."3")
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String sort);
    }

    private static final int[] TITLES = {R.string.widget_order_overall, R.string.widget_order_newest,
            R.string.widget_order_sales, R.string.widget_order_price};

    private final TextView[] items = new TextView[TITLES.length];
    private int selected = 0;
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 10 dp in pixels, e.g. 25 px at density 2.5.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            items[i] = item;
        }
        highlight();
    }

    private void select(int index) {
        // Tapping the tab already chosen sends nothing, so the listener hears only real changes.
        if (index == selected) {
            return;
        }
        selected = index;
        highlight();
        if (listener != null) {
            listener.onOrderChanged(getSort());
        }
    }

    private void highlight() {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(getResources().getColor(i == selected ? R.color.widget_tab_selected : R.color.widget_tab_normal));
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns "0" for the first tab through "3" for the last, and "0" before any tap.
     */
    public String getSort() {
        return String.valueOf(selected);
    }
}

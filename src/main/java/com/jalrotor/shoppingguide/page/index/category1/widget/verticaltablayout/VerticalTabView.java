/*
 * Draws one tab of VerticalTabLayout as a centred 14sp title filling the tab, and shows the
 * checked state through its background and text colours.
 */
package com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;

/**
 * VerticalTabLayout 的标签：显示 TabEntryItem 标题，选中状态用背景色和文字色区分
 */
public class VerticalTabView extends VerticalTabItemView {

    private final TextView titleView;
    private boolean checked;

    public VerticalTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts unchecked, so a new tab has its normal colours until VerticalTabLayout checks
        // one.
        setChecked(false);
    }

    public void setTabItem(TabEntry.TabEntryItem item) {
        // A null item shows an empty title.
        titleView.setText(item == null ? "" : item.getTitle());
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag and both colours change together, so isChecked and toggle match what is drawn.
        this.checked = checked;
        setBackgroundColor(getResources().getColor(checked ? R.color.widget_tab_bg_checked : R.color.widget_tab_bg_normal));
        titleView.setTextColor(getResources().getColor(checked ? R.color.widget_tab_selected : R.color.widget_tab_normal));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}

/*
 * Declares the data a vertical tab list reads for each position: the entry count, plus each
 * entry's height, item type, and tab item or group entry.
 */
package com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getCount();

    int getItemHeight(int position);

    TabEntry.TabEntryItem getTabItem(int position);

    TabEntry.TabEntryGroup getTabGroup(int position);

    int getItemType(int position);
}

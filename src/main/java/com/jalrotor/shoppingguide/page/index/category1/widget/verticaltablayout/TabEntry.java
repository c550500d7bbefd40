/*
 * Holds tab data for VerticalTabLayout: TabEntryItem carries a tab title, and TabEntryGroup
 * declares no members.
 */
package com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * VerticalTabLayout 的标签数据：TabEntryItem 为一个标签，TabEntryGroup 为一组标签的组名
 */
public class TabEntry {

    public static class TabEntryItem {

        private String title;

        public TabEntryItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TabEntryGroup {
    }
}

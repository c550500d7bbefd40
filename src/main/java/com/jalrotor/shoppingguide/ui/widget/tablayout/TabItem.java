/*
 * Holds the title text that CustomTabLayout shows on one tab; the title is null until set.
 */
package com.jalrotor.shoppingguide.ui.widget.tablayout;

/**
 * CustomTabLayout 的一个标签
 */
public class TabItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

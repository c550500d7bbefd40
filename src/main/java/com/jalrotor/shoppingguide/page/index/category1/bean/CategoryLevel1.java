/*
 * Holds a level-1 tab's id and title; only the title is read back, by CategoryLevel1Adapter.
 */
package com.jalrotor.shoppingguide.page.index.category1.bean;

/** One level-1 category tab. */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

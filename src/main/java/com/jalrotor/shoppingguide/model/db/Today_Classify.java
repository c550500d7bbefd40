/*
 * Holds one category tab from home/classify: its id, title and picture path, filled by the Gson
 * converter, with getters only.
 */
package com.jalrotor.shoppingguide.model.db;

/** One category tab of home/classify. */
public class Today_Classify {

    private int cid;
    private String title;
    private String app_pic;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getApp_pic() {
        return app_pic;
    }
}

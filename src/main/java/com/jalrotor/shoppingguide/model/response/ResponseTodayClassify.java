/*
 * Wraps the home/classify answer: a status code and the list of category tabs, each a
 * Today_Classify.
 */
package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.model.db.Today_Classify;

import java.util.List;

/** Answer of home/classify: the category tabs. */
public class ResponseTodayClassify {

    private int status;
    private List<Today_Classify> data;

    public int getStatus() {
        return status;
    }

    public List<Today_Classify> getData() {
        return data;
    }
}

/*
 * Wraps the search/hot answer as a status code and the hot keyword list, each keyword with its
 * assign flag.
 */
package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/** Answer of search/hot: hot search keywords. */
public class ResponseHotSearch {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}

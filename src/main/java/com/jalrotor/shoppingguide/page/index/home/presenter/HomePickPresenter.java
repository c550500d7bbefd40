package com.jalrotor.shoppingguide.page.index.home.presenter;

import com.jalrotor.shoppingguide.page.index.home.IndexRecyclerView;

/**
 * 描述：首页精选页 Presenter——首页模块列表
 */
public class HomePickPresenter {

    public static String pushUrl = "";

    private IndexRecyclerView view;

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void setPosition(int position) {
    }

    public void handlePushUrl(String url) {
    }
}

package com.jalrotor.shoppingguide.page.index.nine.presenter;

import com.jalrotor.shoppingguide.page.index.nine.IndexNineNewView;

/**
 * 描述：9.9 页面 Presenter——分类导航、标签及商品页
 */
public class IndexNineNewPresenter {

    private IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void loadData(int code) {
    }

    public void refreshData() {
    }

    public void jumpToType(String type) {
    }
}

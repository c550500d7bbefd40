package com.jalrotor.shoppingguide.page.index.home.presenter;

import com.jalrotor.shoppingguide.page.index.home.IndexGoodsListView;

/**
 * 描述：首页分类页 Presenter
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private IndexGoodsListView view;

    public CategoryPresenterImpl(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData(int code) {
    }

    @Override
    public void setPosition(int position) {
    }
}

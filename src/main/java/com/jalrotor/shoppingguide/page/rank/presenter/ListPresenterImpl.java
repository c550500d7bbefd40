package com.jalrotor.shoppingguide.page.rank.presenter;

import com.jalrotor.shoppingguide.page.rank.ListPageView;

/**
 * 描述：排行列表页 Presenter
 */
public class ListPresenterImpl implements ListPresenter {

    private ListPageView view;

    public ListPresenterImpl(ListPageView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData(int code) {
    }

    @Override
    public void updatePosition(int position) {
    }
}

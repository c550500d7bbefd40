package com.jalrotor.shoppingguide.page.favorite.presenter;

import com.jalrotor.shoppingguide.page.favorite.FavoriteView;

/**
 * 描述：收藏页 Presenter
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    private FavoriteView view;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}

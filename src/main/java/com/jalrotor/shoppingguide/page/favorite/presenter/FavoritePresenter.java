/*
 * Declares the favorite page's two calls: one-time setup, then loading by code.
 */
package com.jalrotor.shoppingguide.page.favorite.presenter;

/**
 * 描述：收藏页：管理模式及收藏列表
 */
public interface FavoritePresenter {

    void init();

    void loadData(int code);
}

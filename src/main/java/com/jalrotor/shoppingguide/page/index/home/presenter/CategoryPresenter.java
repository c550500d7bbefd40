/*
 * Contract for a home category page presenter: setup, view wiring, loading by request code, and
 * the float position.
 */
package com.jalrotor.shoppingguide.page.index.home.presenter;

/**
 * 描述：首页分类页：加载该分类的商品
 */
public interface CategoryPresenter {

    void init();

    void initViews();

    void loadData(int code);

    void setPosition(int position);
}

/*
 * Contract for a rank list page: setup, loading by request code, and the float position.
 */
package com.jalrotor.shoppingguide.page.rank.presenter;

/**
 * 描述：排行列表页：按销量加载该标签的商品
 */
public interface ListPresenter {

    void initData();

    void requestData(int code);

    void updatePosition(int position);
}

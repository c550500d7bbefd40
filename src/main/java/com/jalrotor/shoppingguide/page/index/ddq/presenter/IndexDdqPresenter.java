/*
 * Declares presenter calls for the rush-buy host page and for each round's goods list page.
 */
package com.jalrotor.shoppingguide.page.index.ddq.presenter;

/**
 * 描述：咚咚抢：场次（宿主页）及每场的商品（列表页）
 */
public interface IndexDdqPresenter {

    void loadData();

    void initData();

    void loadData(int code);

    void setCurrentPosition(int position);

    // 页面视图销毁时取消未完成的请求
    void unsubscribe();
}

package com.jalrotor.shoppingguide.page.index.ddq.presenter;

import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqListView;

/**
 * 描述：咚咚抢 Presenter——由宿主页（场次）或列表页（每场商品）创建
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqHostView hostView;
    private IndexDdqListView listView;

    public IndexDdqPresenterImpl(IndexDdqHostView hostView) {
        this.hostView = hostView;
    }

    public IndexDdqPresenterImpl(IndexDdqListView listView) {
        this.listView = listView;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int code) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}

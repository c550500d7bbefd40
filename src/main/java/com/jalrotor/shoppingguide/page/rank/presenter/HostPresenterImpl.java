package com.jalrotor.shoppingguide.page.rank.presenter;

import com.jalrotor.shoppingguide.page.rank.TabHostView;

/**
 * 描述：排行页 Presenter
 */
public class HostPresenterImpl implements HostPresenter {

    private TabHostView view;

    public HostPresenterImpl(TabHostView view) {
        this.view = view;
    }

    @Override
    public void loadTabs() {
    }
}

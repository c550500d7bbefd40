package com.jalrotor.shoppingguide.page.discount.presenter;

import com.jalrotor.shoppingguide.page.discount.DiscountListView;

/**
 * 描述：优惠分类列表页 Presenter
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}

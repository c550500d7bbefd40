/*
 * Loads one home category's goods into a grid through a GoodsListLoader, using the view's category
 * id and the sort currently chosen in the order bar. init must run before loadData, because the
 * loader is only created there; it builds the FloatTrio first and hands it to the loader.
 */
package com.jalrotor.shoppingguide.page.index.home.presenter;

import com.jalrotor.shoppingguide.page.common.GoodsListLoader;
import com.jalrotor.shoppingguide.page.index.home.IndexGoodsListView;
import com.jalrotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：首页分类页 Presenter——该分类的商品（排序由排序栏选择），下拉刷新，首页共用的悬浮按钮
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private IndexGoodsListView view;
    private FloatTrio floatTrio;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        floatTrio = new FloatTrio(view.getRecyclerView(), view.getGridLayoutManager(), view.getFloatBtnLayout(),
                view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(),
                view.getFloatBtnToTopLayout());
        // The loader gets the same FloatTrio; null goes in the slot where ListPresenterImpl passes
        // its empty layout.
        loader = new GoodsListLoader(view.getActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), null, view.getErrorReloadLayout(), view.getErrorReloadButton(), floatTrio);
    }

    @Override
    public void initViews() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String sort) {
                // The sort argument is not used; loadData reads the current sort back from the
                // order view.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int code) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        params.put("sort", view.getOrderByView().getSort());
        // Both values are read when loadData is called, so each reload uses the current category
        // and sort.
        loader.load(code, "goods/list", params);
    }

    @Override
    public void setPosition(int position) {
        // floatTrio stays null until init runs, and a position given before then is dropped.
        if (floatTrio != null) {
            floatTrio.showAt(position);
        }
    }
}

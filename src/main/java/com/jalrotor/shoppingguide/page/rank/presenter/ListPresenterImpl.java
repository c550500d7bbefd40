/*
 * Loads one rank tab's goods through a GoodsListLoader, which also drives the loading, empty and
 * error layouts; the category comes from the view's page id and the sort is fixed at 2. initData
 * must run first, because it creates the FloatTrio and the loader that shares it.
 */
package com.jalrotor.shoppingguide.page.rank.presenter;

import com.jalrotor.shoppingguide.page.common.GoodsListLoader;
import com.jalrotor.shoppingguide.page.rank.ListPageView;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：排行列表页 Presenter——该标签（cid）的商品按销量（sort 2），加载 / 空 / 出错布局，宿主的悬浮按钮
 */
public class ListPresenterImpl implements ListPresenter {

    private ListPageView view;
    private FloatTrio floatTrio;
    private GoodsListLoader loader;

    public ListPresenterImpl(ListPageView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        floatTrio = new FloatTrio(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtnLayout(),
                view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(),
                view.getFloatBtnToTopLayout());
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getEmptyBaseLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), floatTrio);
    }

    @Override
    public void requestData(int code) {
        Map<String, String> params = new HashMap<>();
        // The page id is turned into text by concatenation, since the params map holds only
        // strings.
        params.put("cid", "" + view.getPageId());
        params.put("sort", "2");
        loader.load(code, "goods/list", params);
    }

    // 已加载的页再次显示时接管宿主的悬浮按钮，再设当前位置
    @Override
    public void updatePosition(int position) {
        // floatTrio is null before initData runs, and the position is ignored until then.
        if (floatTrio != null) {
            floatTrio.showAt(position);
        }
    }
}

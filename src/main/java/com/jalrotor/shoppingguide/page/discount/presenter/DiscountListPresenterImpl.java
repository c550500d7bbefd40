/*
 * Wires one category page to the shared loader: init builds a FloatTrio from the host's views and
 * a GoodsListLoader over the page's views, and loadData requests goods/list for this page's cid.
 * init must run before loadData, because the loader is created there.
 */
package com.jalrotor.shoppingguide.page.discount.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.common.GoodsListLoader;
import com.jalrotor.shoppingguide.page.discount.DiscountListView;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.Collections;

/**
 * 描述：优惠分类列表页 Presenter——该分类（cid）的商品，加载 / 空 / 出错布局，下拉刷新，宿主的悬浮按钮
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private DiscountListView view;
    private FloatTrio floatTrio;
    private GoodsListLoader loader;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        LinearLayout number = view.getFloatBtnNumLayout();
        // The number layout may be null; its two text views are then passed as null instead of
        // being looked up.
        floatTrio = new FloatTrio(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtnLayout(), number,
                number == null ? null : (TextView) number.findViewById(R.id.a09),
                number == null ? null : (TextView) number.findViewById(R.id.a0_), view.getFloatBtnToTopLayout());
        loader = new GoodsListLoader(view.getParentActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getEmptyLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), floatTrio);
    }

    @Override
    public void loadData(int code) {
        // The page id becomes the cid string, e.g. page 12 sends cid "12".
        loader.load(code, "goods/list", Collections.singletonMap("cid", "" + view.getPageId()));
    }

    @Override
    public void updatePosition(int position) {
        // Calls made before init, while floatTrio is still null, are ignored.
        if (floatTrio != null) {
            floatTrio.setCurrent(position);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only becoming visible re-attaches; hiding does nothing.
        if (visible && floatTrio != null) {
            floatTrio.attach();
        }
    }
}

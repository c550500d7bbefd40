/*
 * Looks up eight views in a HomeCategoryFragment's layout, stores them in its package-visible
 * fields, and clears those fields again. HomeCategoryFragment calls ButterKnife.bind in
 * onCreateView, which reaches bind, and ButterKnife.unbind in onDestroyView, which reaches unbind.
 * So the fields hold views only between those two calls. Each field name and resource id pair here
 * must match the @Bind annotations on the fragment.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    public HomeCategoryFragment$$ViewBinder() {
    }

    /**
     * Each assignment first finds the view by id under source, then casts it to the field's type.
     * If the view is absent, binding fails with an error that quotes the field string. A layout
     * that lacks any of the eight ids, or uses a different view class for one, stops binding at
     * that field.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerGoodsList = (BetterRecyclerView)((BetterRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'"), R.id.y4, "field 'recyclerGoodsList'"));
        target.mSwipeToLoadLayout = (SwipeToLoadLayout)((SwipeToLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.y1, "field \'mSwipeToLoadLayout\'"), R.id.y1, "field \'mSwipeToLoadLayout\'"));
        target.orderView = (GoodsListOrderByView)((GoodsListOrderByView)finder.castView((View)finder.findRequiredView(source, R.id.u3, "field 'orderView'"), R.id.u3, "field 'orderView'"));
        target.imageErrorReminder = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.f6, "field \'imageErrorReminder\'"), R.id.f6, "field \'imageErrorReminder\'"));
        target.tvErrorReminder = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.a02, "field \'tvErrorReminder\'"), R.id.a02, "field \'tvErrorReminder\'"));
        target.btnErrorReload = (Button)((Button)finder.castView((View)finder.findRequiredView(source, R.id.aj, "field \'btnErrorReload\'"), R.id.aj, "field \'btnErrorReload\'"));
        target.linearErrorReload = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'"));
        target.linearLoading = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'"));
    }

    /**
     * Sets all eight fields back to null so the fragment keeps no references to a destroyed view
     * hierarchy. Getters such as getRecyclerView or getLoadingLayout return null from then on.
     */
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}

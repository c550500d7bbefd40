/*
 * A 9.9 category page that runs as a DiscountListFragment built from the category's id, title,
 * index, app picture and the "nine" tag. It takes its float buttons from IndexNineNewFragment's
 * static getters, so every category page uses the host's one set.
 */
package com.jalrotor.shoppingguide.page.index.nine;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrotor.shoppingguide.model.db.Today_Classify;
import com.jalrotor.shoppingguide.page.discount.DiscountListFragment;

/**
 * 9.9 的分类商品页：DiscountListFragment（运行 DiscountListPresenterImpl），悬浮按钮取自 IndexNineNewFragment
 */
public class IndexNineListFragment extends DiscountListFragment {

    public static IndexNineListFragment newInstance(Today_Classify classify, int index) {
        IndexNineListFragment fragment = new IndexNineListFragment();
        // Only the argument bundle from the parent factory is copied, so the instance actually
        // created is this subclass.
        fragment.setArguments(DiscountListFragment.newInstance(classify.getCid(), classify.getTitle(), index,
                classify.getApp_pic(), "nine").getArguments());
        return fragment;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }
}

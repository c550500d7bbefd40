package com.jalrotor.shoppingguide.page.index.home.presenter;

import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.jalrotor.shoppingguide.page.index.home.IndexHomeView;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页 Presenter——热搜词、标签页、分类面板、悬浮按钮
 */
public class IndexHomePresenter {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void init() {
    }

    public void refreshData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initGridData() {
    }

    public void openSearch() {
    }

    public void openUrl(String url) {
    }

    public BaseFragment getPageFragment(int position) {
        return null;
    }
}

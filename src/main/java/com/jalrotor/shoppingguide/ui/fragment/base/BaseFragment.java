/*
 * Base for pages held in a ViewPager: onCreateView builds the presenter, inflates into rootView,
 * binds views, runs initView and marks isViewInitialized. The pager's setUserVisibleHint drives
 * onVisible and onInvisible, and onVisible calls lazyLoad, so a subclass loads its data when its
 * page is selected.
 */
package com.jalrotor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 描述：ViewPager 中页面的基类——可见时（setUserVisibleHint）懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity mActivity;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isLoaded;
    protected boolean isViewInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible follows the last hint the pager gave, which is true for the page the pager
        // currently shows.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // inflateLayout has to set rootView, since both the binding and the return value use it.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isViewInitialized = true;
        return rootView;
    }

    /** A page whose view is gone (a pager lets pages far from the shown one go) is prepared again with its new view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isViewInitialized = false;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();

    public abstract void initPresenter();

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void onNewIntent(Intent intent);
}

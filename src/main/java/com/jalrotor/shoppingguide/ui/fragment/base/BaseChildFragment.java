/*
 * Base for pages that are shown and hidden rather than paged. onCreateView builds the presenter,
 * inflates the layout into rootView, binds views and runs initView. Visibility is then reported
 * through onVisible and onInvisible: first in onActivityCreated if the page is not hidden, and
 * later on each onHiddenChanged. onVisible calls lazyLoad by default, so a subclass loads its data
 * whenever it becomes visible. isActive is true between onCreateView and onDestroyView.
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
 * 描述：底部导航各页面的基类——首次显示及 onHiddenChanged 时通知可见性
 */
public abstract class BaseChildFragment extends Fragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isLoaded;
    protected boolean isActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /** The pages share the static activity: it is let go with them, so the closed activity can be collected. */
    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // inflateLayout has to assign rootView, because ButterKnife binds to it and onCreateView
        // returns it.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isActive = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page added while hidden gets no onVisible here; its first one comes from
        // onHiddenChanged(false).
        if (!isHidden()) {
            isVisible = true;
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void onNewIntent(Intent intent);
}

/*
 * Looks up six views in a HomePickFragment's layout, assigns them to its package-visible fields,
 * and clears them again on unbind. HomePickFragment calls ButterKnife.bind from onCreateView and
 * ButterKnife.unbind from onDestroyView, so the fields are set only between those calls. It uses
 * the same resource ids as the HomeCategoryFragment binder for the list, the refresh layout and
 * the error views. Unlike that binder, it has no order-by view and no loading view.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app298736.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerNewsArrival = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.y4,
                        "field 'recyclerNewsArrival'"),
                R.id.y4,
                "field 'recyclerNewsArrival'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.y1,
                        "field 'mSwipeToLoadLayout'"),
                R.id.y1,
                "field 'mSwipeToLoadLayout'");

        target.imageErrorReminder = (ImageView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.f6,
                        "field 'imageErrorReminder'"),
                R.id.f6,
                "field 'imageErrorReminder'");

        target.tvErrorReminder = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.a02,
                        "field 'tvErrorReminder'"),
                R.id.a02,
                "field 'tvErrorReminder'");

        target.btnErrorReload = (Button) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.aj,
                        "field 'btnErrorReload'"),
                R.id.aj,
                "field 'btnErrorReload'");

        target.linearErrorReload =
                (LinearLayout) finder.castView(
                        (View) finder.findRequiredView(source,
                                R.id.n2,
                                "field 'linearErrorReload'"),
                        R.id.n2,
                        "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }

}

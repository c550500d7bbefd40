package com.jalrotor.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.w1, "field 'relativeTabBac'");
        target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.w1, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.v0, "field 'recIndicator'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.v0, "field 'recIndicator'");
        view = finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
        target.viewpager = (HackyViewPager) finder.castView(view, R.id.a7j, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}

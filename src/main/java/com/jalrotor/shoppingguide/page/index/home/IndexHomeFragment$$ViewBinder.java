/*
 * Fills and clears the @Bind fields of IndexHomeFragment for ButterKnife. bind looks each view up
 * in the inflated root by resource id and stores it in the matching field, and unbind sets those
 * same fields back to null. IndexHomeFragment.onCreateView reaches bind through ButterKnife.bind,
 * and onDestroyView reaches unbind through ButterKnife.unbind. Views the fragment finds itself in
 * inflateLayout are not handled here.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.widget.DragFloatView;

/**
 * T is bounded by IndexHomeFragment so the binder can write its fields, which have default access;
 * that is why the binder sits in the same package.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when the id is absent from source,
     * and castView fails with the same description when the view has another type, so a layout
     * mismatch shows up here instead of as a later null.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //头部
        target.linearTitleSearchBac = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.sm, "field 'linearTitleSearchBac'"), R.id.sm, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView((TextView) finder.findRequiredView(source, R.id.a4q, "field 'tvTitleSearchDesc'"), R.id.a4q, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.sj, "field 'linearTitleFoot'"), R.id.sj, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.sv, "field 'linearTodayDeploy'"), R.id.sv, "field 'linearTodayDeploy'");


        //分类 TabLayout
        target.tab = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.y7, "field 'tab'"), R.id.y7, "field 'tab'");
        // tab is the FrameLayout into which the fragment's initView inflates the custom tab strip.
        target.linearTab = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.se, "field 'linearTab'"), R.id.se, "field 'linearTab'");
        target.linear_tab_pick = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.sf, "field 'linear_tab_pick'"), R.id.sf, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView((TextView) finder.findRequiredView(source, R.id.a5o, "field 'tv_tab_pick'"), R.id.a5o, "field 'tv_tab_pick'");


        //网络出错提示
        target.imageErrorReminder = finder.castView((ImageView) finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((TextView) finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((Button) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        // Returned to the presenter through IndexHomeView.getErrorReloadLayout.
        target.linearErrorReload = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");

        //悬浮按钮
        target.dragFloatViewBase = finder.castView((DragFloatView) finder.findRequiredView(source, R.id.cl, "field 'dragFloatViewBase'"), R.id.cl, "field 'dragFloatViewBase'");
        // linearFloatClose and imageFloatContent are handed out through getFloatCloseLayout and
        // getFloatImage.
        target.linearFloatClose = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.n8, "field 'linearFloatClose'"), R.id.n8, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView((ImageView) finder.findRequiredView(source, R.id.f7, "field 'imageFloatContent'"), R.id.f7, "field 'imageFloatContent'");

        //其他控件
        target.viewCutLineIndicator = (View) finder.findRequiredView(source, R.id.a70, "field 'viewCutLineIndicator'");

    }

    /**
     * Nulls the same 16 fields bind set, so the fragment no longer points at the destroyed views;
     * after this, any of these fields reads null.
     */
    public void unbind(T target) {

        //头部
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;

        //分类 TabLayout
        target.tab= null;
        target.linearTab= null;
        target.linear_tab_pick= null;
        target.tv_tab_pick= null;

        //网络出错提示
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

        //悬浮按钮
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;

        //其他控件
        target.viewCutLineIndicator = null;
    }
}

/*
 * Wires SnapUpNewActivity's four @Bind fields to views in the source hierarchy and nulls them on
 * unbind.
 */
package com.jalrotor.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required and is cast to the field's type; a missing id makes findRequiredView
     * fail. The fields have package access, so this same-package class can assign them directly.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.s2, "field 'linear_snap_up_back'");
        target.linear_snap_up_back = finder.castView(view, R.id.s2, "field 'linear_snap_up_back'");
        view = finder.findRequiredView(source, R.id.a59, "field 'tv_snap_up_new_title'");
        target.tv_snap_up_new_title = finder.castView(view, R.id.a59, "field 'tv_snap_up_new_title'");
        view = finder.findRequiredView(source, R.id.h3, "field 'img_snap_up_new_title'");
        target.img_snap_up_new_title = finder.castView(view, R.id.h3, "field 'img_snap_up_new_title'");
        view = finder.findRequiredView(source, R.id.y7, "field 'tab'");
        target.tab = finder.castView(view, R.id.y7, "field 'tab'");
    }

    /**
     * Clears exactly the four fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}

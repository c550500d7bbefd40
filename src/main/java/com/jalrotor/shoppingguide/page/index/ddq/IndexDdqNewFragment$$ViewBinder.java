/*
 * Connects IndexDdqNewFragment's eight view fields to the views found by id in the source, and
 * clears them again on unbind. bind looks up each id with findRequiredView, so a missing view
 * fails at bind time instead of leaving a null field. castView then converts the view to the
 * field's declared type. unbind nulls the same eight fields so the fragment holds no views once
 * its view is gone. A field added to one method needs a matching line in the other.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is used only in the error message raised when the id is
        // missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.w1, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.w1, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.v0, "field 'recIndicator'");
        target.recIndicator = finder.castView(view, R.id.v0, "field 'recIndicator'");
        view = finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a7j, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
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

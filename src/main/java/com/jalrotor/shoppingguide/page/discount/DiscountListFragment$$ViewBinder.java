/*
 * Copies the views the discount list page needs out of its layout into the fragment's fields, and
 * clears them again. bind looks up eight required views by id through the Finder and casts each
 * one to its field's declared type. unbind nulls the same eight fields, so the fragment keeps no
 * views after its view is destroyed.
 */
package com.jalrotor.shoppingguide.page.discount;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;

public class DiscountListFragment$$ViewBinder<T extends DiscountListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.v_, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.v_, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.relativeEmptyBase = null;
  }
}

/*
 * Fills the list fragment's @Bind fields from a root view and clears them again. bind looks up
 * each id with findRequiredView, so a layout missing any of these ids fails at bind time with a
 * message naming the field. castView then casts the view to the field's type. unbind sets the same
 * eight fields back to null.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name appears only in the error text when the view is missing or has the
    // wrong type.
    target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'"), R.id.y4, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'"), R.id.y1, "field 'mSwipeToLoadLayout'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");
    target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.v_, "field 'relativeEmptyBase'"), R.id.v_, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; after this every getter that returns
    // one of these fields yields null until bind runs again.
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

/*
 * Connects the view fields of IndexNineNewFragment to views found under a source object. bind
 * looks up each of eight ids and stores the result in the matching field after casting it to the
 * field's declared type. unbind clears the same eight fields. The quoted field names appear in the
 * error ButterKnife raises when a required view is missing.
 */
package com.jalrotor.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. castView takes the id and description again,
    // so a type mismatch also names the field that failed.
    View view;
    view = finder.findRequiredView(source, R.id.v3, "field 'recyclerNineNewNavigation'");
    target.recyclerNineNewNavigation = finder.castView(view, R.id.v3, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.y7, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.y7, "field 'indicatorBase'");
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

  /**
   * Nulls exactly the fields that bind filled, so the fragment holds no views once its view is
   * gone. ButterKnife.unbind, which the fragment calls in onDestroyView, reaches this method.
   */
  @Override
  public void unbind(T target) {
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

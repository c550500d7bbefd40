/*
 * Copies each view of an IndexCollectFragment's layout into the matching field of the fragment,
 * and clears those fields again. bind looks up every resource ID through ButterKnife's Finder,
 * which fails, quoting the field description, when the view is absent. It then casts the view to
 * the field's declared type. unbind nulls the same fields. The fragment reaches this class through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so its view fields are
 * usable only between those two calls.
 */
package com.jalrotor.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app298736.R;

/**
 * T is bounded by IndexCollectFragment, so the bound fields, which are package-private, can be
 * assigned directly from this class in the same package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so one missing ID stops binding with an exception and leaves the
	 * fields after it unset. Fields are bound in the same order as the fragment declares them.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each found view goes straight into its field,
		// so nothing else holds it after the method returns.
		View view;
		// The ID given to castView must match the one used in the lookup, and the quoted
		// description is what ButterKnife's failure messages show, so both should change together
		// with the field.
		view = finder.findRequiredView(source, R.id.a0q, "field 'tvGoodsListTitle'");
		target.tvGoodsListTitle = finder.castView(view, R.id.a0q, "field 'tvGoodsListTitle'");
		view = finder.findRequiredView(source, R.id.p1, "field 'linearRightBack'");
		target.linearRightBack = finder.castView(view, R.id.p1, "field 'linearRightBack'");
		view = finder.findRequiredView(source, R.id.mm, "field 'linear_collect_manage'");
		target.linear_collect_manage = finder.castView(view, R.id.mm, "field 'linear_collect_manage'");
		view = finder.findRequiredView(source, R.id.zh, "field 'tv_collect_manage'");
		target.tv_collect_manage = finder.castView(view, R.id.zh, "field 'tv_collect_manage'");
		view = finder.findRequiredView(source, R.id.og, "field 'linear_invalid_base'");
		target.linear_invalid_base = finder.castView(view, R.id.og, "field 'linear_invalid_base'");
		view = finder.findRequiredView(source, R.id.oh, "field 'linear_invalid_cbx'");
		target.linear_invalid_cbx = finder.castView(view, R.id.oh, "field 'linear_invalid_cbx'");
		view = finder.findRequiredView(source, R.id.b3, "field 'checkbox_collect_invalid'");
		target.checkbox_collect_invalid = finder.castView(view, R.id.b3, "field 'checkbox_collect_invalid'");
		view = finder.findRequiredView(source, R.id.zg, "field 'tv_collect_invalid_remind'");
		target.tv_collect_invalid_remind = finder.castView(view, R.id.zg, "field 'tv_collect_invalid_remind'");
		view = finder.findRequiredView(source, R.id.zd, "field 'tv_collect_invalid_bracket1'");
		target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.zd, "field 'tv_collect_invalid_bracket1'");
		view = finder.findRequiredView(source, R.id.zf, "field 'tv_collect_invalid_num'");
		target.tv_collect_invalid_num = finder.castView(view, R.id.zf, "field 'tv_collect_invalid_num'");
		view = finder.findRequiredView(source, R.id.ze, "field 'tv_collect_invalid_bracket2'");
		target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.ze, "field 'tv_collect_invalid_bracket2'");
		view = finder.findRequiredView(source, R.id.mb, "field 'linear_all_base'");
		target.linear_all_base = finder.castView(view, R.id.mb, "field 'linear_all_base'");
		view = finder.findRequiredView(source, R.id.mc, "field 'linear_all_cbx'");
		target.linear_all_cbx = finder.castView(view, R.id.mc, "field 'linear_all_cbx'");
		view = finder.findRequiredView(source, R.id.b2, "field 'checkbox_collect_all'");
		target.checkbox_collect_all = finder.castView(view, R.id.b2, "field 'checkbox_collect_all'");
		view = finder.findRequiredView(source, R.id.zc, "field 'tv_collect_all_remind'");
		target.tv_collect_all_remind = finder.castView(view, R.id.zc, "field 'tv_collect_all_remind'");
		view = finder.findRequiredView(source, R.id.z_, "field 'tv_collect_all_bracket1'");
		target.tv_collect_all_bracket1 = finder.castView(view, R.id.z_, "field 'tv_collect_all_bracket1'");
		view = finder.findRequiredView(source, R.id.zb, "field 'tv_collect_all_num'");
		target.tv_collect_all_num = finder.castView(view, R.id.zb, "field 'tv_collect_all_num'");
		view = finder.findRequiredView(source, R.id.za, "field 'tv_collect_all_bracket2'");
		target.tv_collect_all_bracket2 = finder.castView(view, R.id.za, "field 'tv_collect_all_bracket2'");
		view = finder.findRequiredView(source, R.id.ml, "field 'linear_collect_delete'");
		target.linear_collect_delete = finder.castView(view, R.id.ml, "field 'linear_collect_delete'");
		// This is the list the presenter later fills. castView takes RecyclerView from the field
		// type, so a view of another class at this ID fails the cast.
		view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
		target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
		// initView later registers the fragment as this layout's refresh listener, so this field
		// must be bound before initView runs.
		view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.va, "field 'relativeFloatBtn'");
		target.relativeFloatBtn = finder.castView(view, R.id.va, "field 'relativeFloatBtn'");
		view = finder.findRequiredView(source, R.id.n6, "field 'linearFloatBtnNum'");
		target.linearFloatBtnNum = finder.castView(view, R.id.n6, "field 'linearFloatBtnNum'");
		view = finder.findRequiredView(source, R.id.a09, "field 'tvFloatBtnNumCurrent'");
		target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a09, "field 'tvFloatBtnNumCurrent'");
		view = finder.findRequiredView(source, R.id.a0_, "field 'tvFloatBtnNumTotal'");
		target.tvFloatBtnNumTotal = finder.castView(view, R.id.a0_, "field 'tvFloatBtnNumTotal'");
		view = finder.findRequiredView(source, R.id.n7, "field 'linearFloatBtnToTop'");
		target.linearFloatBtnToTop = finder.castView(view, R.id.n7, "field 'linearFloatBtnToTop'");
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
		view = finder.findRequiredView(source, R.id.c1, "field 'tvLoadingMessage'");
		target.tvLoadingMessage = finder.castView(view, R.id.c1, "field 'tvLoadingMessage'");
		view = finder.findRequiredView(source, R.id.pb, "field 'linear_not_login'");
		target.linear_not_login = finder.castView(view, R.id.pb, "field 'linear_not_login'");
		// btn_to_login is declared as a TextView, so any TextView subclass, a Button included,
		// found at this ID casts without error.
		view = finder.findRequiredView(source, R.id.ao, "field 'btn_to_login'");
		target.btn_to_login = finder.castView(view, R.id.ao, "field 'btn_to_login'");
	}

	/**
	 * Sets back to null every field that bind assigned, in the same order, so the fragment holds
	 * no views after its view is destroyed. A field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		// Only the fragment's references are dropped here; listeners set on these views elsewhere
		// are left as they are.
		target.tvGoodsListTitle = null;
		target.linearRightBack = null;
		target.linear_collect_manage = null;
		target.tv_collect_manage = null;
		target.linear_invalid_base = null;
		target.linear_invalid_cbx = null;
		target.checkbox_collect_invalid = null;
		target.tv_collect_invalid_remind = null;
		target.tv_collect_invalid_bracket1 = null;
		target.tv_collect_invalid_num = null;
		target.tv_collect_invalid_bracket2 = null;
		target.linear_all_base = null;
		target.linear_all_cbx = null;
		target.checkbox_collect_all = null;
		target.tv_collect_all_remind = null;
		target.tv_collect_all_bracket1 = null;
		target.tv_collect_all_num = null;
		target.tv_collect_all_bracket2 = null;
		target.linear_collect_delete = null;
		target.recyclerGoodsList = null;
		target.mSwipeToLoadLayout = null;
		target.relativeFloatBtn = null;
		target.linearFloatBtnNum = null;
		target.tvFloatBtnNumCurrent = null;
		target.tvFloatBtnNumTotal = null;
		target.linearFloatBtnToTop = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.linearLoading = null;
		target.tvLoadingMessage = null;
		target.linear_not_login = null;
		// Last of the fields bind assigns; adding or removing a @Bind field in the fragment means
		// changing both methods.
		target.btn_to_login = null;
	}
}

/*
 * Binds the eight view fields of IndexCategoryPro1Fg from a layout source and clears them again.
 * bind looks up each id in the source, casts it to the field's type and assigns it. unbind sets
 * the same eight fields to null.
 */
package com.jalrotor.shoppingguide.page.index.category1;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;

/**
 * The type parameter is bounded by IndexCategoryPro1Fg, so this binder can also fill the same
 * fields on a subclass.
 */
public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required. If the source has no view with the id, ButterKnife fails with
        // an error that names the field in the quoted text, instead of leaving the field null.
        target.linearSearchKeywordBac = finder.castView( finder.findRequiredView(source, R.id.sm, "field 'linearSearchKeywordBac'"), R.id.sm, "field 'linearSearchKeywordBac'");
        target.tvSearch = finder.castView( finder.findRequiredView(source, R.id.a4q, "field 'tvSearch'"), R.id.a4q, "field 'tvSearch'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");

        target.linearCategoryBase = finder.castView( finder.findRequiredView(source, R.id.mh, "field 'linearCategoryBase'"), R.id.mh, "field 'linearCategoryBase'");
        target.imageErrorReminder = finder.castView( finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView( finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView( finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView( finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
    }
    @Override
    public void unbind(T target) {
        // IndexCategoryPro1Fg.onDestroyView reaches this through ButterKnife.unbind(this). After
        // it runs, any use of these fields gets null, which is why showErrorView and
        // setHotSearchText check for null first.
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

    }

}

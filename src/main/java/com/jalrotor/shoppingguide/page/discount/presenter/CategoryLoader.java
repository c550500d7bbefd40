/*
 * Declares the one call that loads the category tabs and their pages.
 */
package com.jalrotor.shoppingguide.page.discount.presenter;

/**
 * 描述：加载分类标签及其页面
 */
public interface CategoryLoader {

    void loadCategories();
}

/*
 * Contract for the rank page presenter: one call loads the tabs and their pages.
 */
package com.jalrotor.shoppingguide.page.rank.presenter;

/**
 * 描述：排行页：加载排行标签及其页面
 */
public interface HostPresenter {

    void loadTabs();
}

/*
 * Lets the home presenter reach the container's widgets: tab strip, category pager and grid,
 * search hint text, error-reload layout, cut-line indicator and draggable floating image.
 * IndexHomeFragment implements it by returning its bound or inflated views.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrotor.shoppingguide.ui.widget.DragFloatView;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.MyGridView;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 描述：IndexHomePresenter 对应的 View
 */
public interface IndexHomeView {

	LinearLayout getErrorReloadLayout();

	DragFloatView getFloatView();

	LinearLayout getFloatCloseLayout();

	TextView getTitleSearchDesc();

	Activity getActivity();

	/**
	 * IndexHomeFragment returns itself here.
	 */
	Fragment getFragment();

	HackyViewPager getViewPager();

	CustomTabLayout getTabLayout();

	MyGridView getGridView();

	ImageView getFloatImage();

	View getCutLineIndicator();
}

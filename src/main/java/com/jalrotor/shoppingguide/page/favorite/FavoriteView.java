/*
 * Exposes the favorite page's views to the presenter. These are the list with its swipe, loading
 * and error views, the not-logged-in layout, the manage and delete controls, and two matching
 * groups, one for all favorites and one for invalid ones. Each group has a base layout, a check
 * box with its own layout, a reminder text, and a count between two bracket texts.
 */
package com.jalrotor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 描述：收藏页面接口（FavoritePresenter 对应的 View）
 */
public interface FavoriteView {

    Activity getHostActivity();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getNotLoginLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getAllCheckBox();

    TextView getAllRemindText();

    TextView getAllBracket1Text();

    TextView getAllNumText();

    TextView getAllBracket2Text();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();
}

/*
 * A RecyclerView that sets a horizontal, non-reversed LinearLayoutManager itself, so layouts using
 * it need no layout manager; the items come from whatever adapter is set later.
 */
package com.jalrotor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 咚咚抢场次指示器：横向 RecyclerView，适配器由 presenter 设置
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}

/*
 * Base for activities: onCreate sets the layout from getLayoutId, binds ButterKnife views, keeps
 * the starting intent and then calls initExtras, createPresenter, initView and initEvents in that
 * order. Because of that order, each hook may rely on what the earlier ones set. Subclasses also
 * serve as the click listener for their own views.
 */
package com.jalrotor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 描述：Activity 基类——设置布局、绑定控件，再依次调用各个钩子
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initExtras();
        createPresenter();
        initView(savedInstanceState);
        initEvents();
    }

    protected abstract int getLayoutId();

    protected abstract void initExtras();

    protected abstract void createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initEvents();
}

/*
 * Shows the search page: the keyword passed in the intent extra "intent_keyword" goes into the
 * input box with the cursor at its end, and the back button closes the page. BaseActivity's
 * onCreate runs initExtras before initView, so the keyword is read before the box is filled.
 */
package com.jalrotor.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 描述：搜索页——搜索框显示传入的关键词（intent_keyword）
 */
public class SearchActivity extends BaseActivity {

    private EditText editKeyword;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.page_search;
    }

    @Override
    protected void initExtras() {
        // This is null when the starting intent has no such extra, and initView then leaves the
        // box empty.
        keyword = intent.getStringExtra("intent_keyword");
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        editKeyword = (EditText) findViewById(R.id.page_search_input);
        if (keyword != null) {
            editKeyword.setText(keyword);
            editKeyword.setSelection(keyword.length());
        }
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.page_search_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_search_back) {
            finish();
        }
    }
}

/*
 * Shows the footprint page layout and finishes the activity when its back control is tapped; the
 * other base-class hooks are left empty.
 */
package com.jalrotor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 描述：足迹页——标题与空状态（尚无浏览记录）
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.page_footprint;
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.page_footprint_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The activity is the listener registered in initEvents, so only the back control's id
        // leads to finish.
        if (view.getId() == R.id.page_footprint_back) {
            finish();
        }
    }
}

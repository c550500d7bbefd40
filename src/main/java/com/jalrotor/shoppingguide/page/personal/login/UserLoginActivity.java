package com.jalrotor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in service (not rebuilt): one "Log in" button stores a local login token
 * through LoginUtil and closes the page.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.page_login;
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
        findViewById(R.id.page_login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_login_button) {
            LoginUtil.saveToken(this, "demo-token");
            finish();
        }
    }
}

/*
 * Hosts the discount category page: it inflates the tab strip into its frame, gives
 * DiscountPagePresenter this activity as host for the pager and the tabs, and asks it to load the
 * categories. The three views va, n6 and n7 are kept in static fields, so pages reach them through
 * the static getters without holding the activity. They are assigned in initView and set back to
 * null in onDestroy.
 */
package com.jalrotor.shoppingguide.page.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.discount.presenter.DiscountPagePresenter;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 描述：优惠分类页——分类标签 + 每个分类一页商品列表（DiscountListFragment），
 * 悬浮按钮（va / n6 / n7）放在静态字段中供各页读取
 */
public class DiscountActivity extends BaseActivity implements DiscountPageHost {

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;

    private LinearLayout linearBack;
    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private DiscountPagePresenter presenter;

    /**
     * Returns null before initView or after onDestroy, so callers must allow for null.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_discount;
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void createPresenter() {
        // The presenter must exist before initView, which calls loadCategories on it.
        presenter = new DiscountPagePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 悬浮按钮先于分类加载取得，各页创建时即可读取
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.n7);
        linearBack = (LinearLayout) findViewById(R.id.page_discount_back);
        viewPager = (HackyViewPager) findViewById(R.id.page_discount_pager);
        FrameLayout tab = (FrameLayout) findViewById(R.id.page_discount_tab);
        // The tab layout comes from gp inflated into the frame, so c3 is looked up inside that
        // frame.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.gp, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        // Loading starts last, once the pager, the tabs and the static views are assigned.
        presenter.loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭：放开静态持有的悬浮按钮，已销毁的 Activity 才能回收
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
    }

    @Override
    protected void initEvents() {
        // The activity itself handles the back click; onClick finishes only for that id.
        linearBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_discount_back) {
            finish();
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Gives the presenter this activity as its host.
     */
    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}

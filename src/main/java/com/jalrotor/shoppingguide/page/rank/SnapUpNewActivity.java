/*
 * Hosts a tab bar and a HackyViewPager. HostPresenterImpl fills them through TabHostView when
 * initView calls loadTabs. onCreate stores the pager and the floating-button views in static
 * fields. List fragments reach these through the static getters, and onDestroy clears them again.
 * The presenter, made in createPresenter, must exist before initView runs.
 */
package com.jalrotor.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.rank.presenter.HostPresenter;
import com.jalrotor.shoppingguide.page.rank.presenter.HostPresenterImpl;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;

public class SnapUpNewActivity extends BaseActivity implements TabHostView {

    @Bind(R.id.s2)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.a59)
    TextView tv_snap_up_new_title;
    @Bind(R.id.h3)
    ImageView img_snap_up_new_title;
    @Bind(R.id.y7)
    FrameLayout tab;

    /**
     * Public and static, so all instances and outside code share one reference; it is set only in
     * onCreate and cleared in onDestroy.
     */
    public static HackyViewPager viewPager;

    private CustomTabLayout tabLayout;
    private HostPresenter presenter;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    /**
     * These static fields back the static getters used by SnapUpListFragment. They hold whatever
     * the most recent onCreate or onDestroy of any instance left, and getters return null before
     * onCreate or after onDestroy.
     */
    private static RelativeLayout relativeFloatBtn;

    /**
     * Replaced in initView by the "intent_title" extra, which Android returns as null when the
     * extra is absent.
     */
    private String title = "Title";

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnNumCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotalText() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflating with attachToRoot false and then calling addView puts the tab layout inside
        // the tab frame; the CustomTabLayout is then looked up within that frame.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.gr, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        tabLayout.setTabTextSize(15F, 15F);


        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);

        // Tabs are loaded only after the tab layout is found and sized, because the presenter
        // reaches them through getTabLayout.
        presenter.loadTabs();


        // The activity is the click listener; onClick handles only the back view, whose id leads
        // to goBack and finish.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s2:
                goBack();
                break;
        }
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate returns, so until then getViewPager and the
        // float-button getters still return whatever the static fields held before.
        viewPager = (HackyViewPager) findViewById(R.id.a7j);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.a0_);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.n7);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.va);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭：放开静态持有的视图，已销毁的 Activity 才能回收
        viewPager = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracks the page with an empty name.
        AnalyticsTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }


    @Override
    public void createPresenter() {
        presenter = new HostPresenterImpl(this);
    }

    public void goBack() {
        finish();
    }
}

/*
 * Fragment for a tabbed page built from a tab strip inflated into indicatorBase, a navigation
 * RecyclerView, a ViewPager, loading and error-reload layouts and a pull-to-refresh container.
 * IndexNineNewPresenter does the data work and reaches these views through the IndexNineNewView
 * getters. inflateLayout inflates the root and stores the swipe, coordinator and app bar views in
 * static fields. initView then uses them to set up the tabs, refresh, floating buttons and app bar
 * listener, marks the view prepared and calls lazyLoad. Push intents arrive in onNewIntent and go
 * to presenter.jumpToType, and onDestroyView unbinds the views and clears the static references.
 */
package com.jalrotor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineNewView {

    /**
     * Found inside the layout that initView adds to indicatorBase, so it is null until initView
     * has run.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.v3)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.y7)
    FrameLayout indicatorBase;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * Static, so every instance shares one copy and the most recent inflateLayout sets it.
     * onDestroyView sets it back to null.
     */
    public static SwipeToLoadLayout swipeLayout;

    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static IndexNineNewPresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    /**
     * Last offset the app bar listener in initView received. AppBarLayout reports 0 when fully
     * expanded and negative values once it has scrolled up.
     */
    public static int verticalOffset = 0;

    /**
     * URL taken from a push intent in onNewIntent. The flag below marks that a jump to it is still
     * waiting.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns false only for the back key and true for every other key code.
     */
    public static boolean shouldInterceptKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is carried in the arguments Bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Inflates with attachToRoot false so the layout params are built for indicatorBase, then
        // adds the view explicitly.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gs, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.c3);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled. The offset listener below turns it on only while the app bar is
        // fully expanded.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        // These floating-button views are looked up in rootView rather than bound by ButterKnife.
        // They are stored statically so the static getters above can return them.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;

                // Example: offset 0 (bar fully shown) enables pull-to-refresh, while offset -40
                // after scrolling up disables it, so a refresh can only start with the bar at the
                // top.
                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must be set before lazyLoad, which loads nothing unless both isPrepared and isVisible
        // are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Stored statically. lazyLoad, onRefresh and onNewIntent all call through it, so this has
        // to run before any of them.
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // 页面可见且视图已初始化时, 仅在尚未设置适配器时加载数据
        if (isVisible && isPrepared) {
            try {
                // The adapter check stops repeated visibility changes from loading again once the
                // ViewPager has an adapter. The value 70002 is passed to loadData unchanged.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        AnalyticsTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isLoaded) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment" + "---onNewIntent--push--intent-->" + intent);
        // The intent is acted on only when it carries both the from-type string and the serialized
        // IntentDataBean. Otherwise it is ignored.
        String from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean data = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment" + "--onNewIntent-push-intent_from_type-->" + from_type);
        if (from_type != null && data != null) {
            jumpUrl = data.getUrl();
            hasPendingJump = true;
            LogUtil.debug("IndexNineNewFragment" + "--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (hasPendingJump) {
                presenter.jumpToType(jumpUrl);
                // Cleared right after the jump, so the flag marks only a jump that has not yet
                // been handed to the presenter.
                hasPendingJump = false;
            }
        }
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        // activity is not declared here, so it comes from the BaseChildFragment chain.
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child fragment manager, so fragments added through it are nested under this
        // fragment rather than the activity.
        return getChildFragmentManager();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView and the three static containers that initView uses next. Without this step
        // initView would dereference null.
        rootView = inflater.inflate(R.layout.bm, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.y1);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this when the user pulls while refresh is enabled, and the work
        // is passed straight to the presenter.
        presenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        // 视图已销毁：取消未完成的请求，放开静态持有的视图与 presenter
        presenter.unsubscribe();
        // From here until the next initPresenter the static presenter is null, so calls that go
        // through it need a fresh initPresenter first.
        presenter = null;
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

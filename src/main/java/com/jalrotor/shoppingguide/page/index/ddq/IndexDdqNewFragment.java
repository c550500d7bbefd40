/*
 * Shows a tab indicator over a view pager whose content a presenter loads, and waits to load until
 * the fragment is both visible and has built its views. inflateLayout inflates the root and stores
 * the floating button views, coordinator and app bar in static fields, which the static getters
 * expose. initView then registers an offset listener on that app bar, so inflateLayout must run
 * first. The IndexDdqHostView methods give the presenter the bound views, the activity and the
 * child fragment manager. onDestroyView unbinds the fields, stops the presenter's work and clears
 * the static views.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.jalrotor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {

    private IndexDdqPresenter presenter;

    /**
     * These are static so other code can reach them through the getters without an instance. They
     * refer to the views of the most recently inflated fragment and are null before inflateLayout
     * and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    public static AppBarLayout appBar;
    /**
     * Holds the last vertical offset the app bar reported: 0 when fully expanded, negative while
     * collapsed, e.g. -120 after collapsing by 120 pixels.
     */
    public static int scrollOffset = 0;
    public static CoordinatorLayout coordinator;

    @Bind(R.id.w1)
    RelativeLayout relativeTabBac;
    @Bind({R.id.v0})
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind({R.id.p4})
    LinearLayout linearLoading;
    //加载失败底层
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinator() {
        return coordinator;
    }

    public static AppBarLayout getAppBar() {
        return appBar;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK; for example, KEYCODE_MENU gives true
     * and KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored in the arguments bundle under "tag", which Android keeps when it recreates
     * the fragment, unlike a constructor argument.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initView() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // isPrepared is set before lazyLoad because otherwise its guard would skip the load even
        // when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                // The adapter check makes this a one-time load: once the pager has an adapter,
                // later calls do nothing.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view each time the fragment becomes visible.
        AnalyticsTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bi, container, false);
        // Looks up the static views on the newly inflated root, replacing any left over from
        // another instance.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
        coordinator = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBar = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound fields through the view binder's unbind.
        ButterKnife.unbind(this);
        // 视图已销毁：取消未完成的请求，放开静态持有的视图
        presenter.unsubscribe();
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        appBar = null;
        coordinator = null;
    }

    @Override
    public RelativeLayout getPlaceholderLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getHackyPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // The child manager nests the fragments created through it under this fragment, so they
        // follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


}

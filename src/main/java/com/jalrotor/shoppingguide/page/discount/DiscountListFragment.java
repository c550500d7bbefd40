/*
 * Shows one category's goods as a vertical pull-to-refresh list and leaves the loading to
 * DiscountListPresenterImpl, which reads the views and page arguments back through the
 * DiscountListView getters. newInstance stores the arguments, inflateLayout copies them into
 * fields, and initView sets up the list, marks the view initialized and calls lazyLoad. lazyLoad
 * acts only when the page is both visible and initialized. onVisible and onInvisible log analytics
 * and pass visibility changes on to the presenter.
 */
package com.jalrotor.shoppingguide.page.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.jalrotor.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 分类Fragment
 */

public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, DiscountListView {
    /**
     * The views below are filled by DiscountListFragment$$ViewBinder in onCreateView and nulled in
     * onDestroyView, so they are usable only between those two calls.
     */
    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.v_)
    RelativeLayout relativeEmptyBase;
    /**
     * 参数
     */
    private int pageId;
    /**
     * DiscountPagePresenter passes the zero-based tab position; onVisible reports it to analytics
     * plus one.
     */
    private int pageIndex;
    private String pageName;
    private String pageFrom;
    private String pageStrParam;

    private DiscountListPresenter presenter;

    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * Shared by every instance: it is 1 after whichever fragment last ran onResume and 0 after any
     * onPause, so with several pages it reflects the most recent call, not a single page.
     */
    public static int sPageVisible=0;

    /**
     * The Bundle keys must match the ones read in inflateLayout and onVisible. The id and index
     * are stored as serializable Integers, which getInt still reads back, so newInstance(12, name,
     * 0, s, f) later yields pageId 12 and pageIndex 0.
     */
    public static DiscountListFragment newInstance(int id, String name, int index, String strParam, String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_id", id);
        bundle.putSerializable("page_name", name);
        bundle.putSerializable("page_index", index);
        bundle.putSerializable("PAGE_STR_PARAM1", strParam);
        bundle.putString("page_from", from);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        sPageVisible=1;
    }

    @Override
    public void onPause() {
        super.onPause();
        sPageVisible=0;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewInitialized) {
            // Re-reads the arguments only while pageName is still null. If the name argument
            // itself was null, this repeats on every show.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
                pageStrParam = getArguments().getString("PAGE_STR_PARAM1");
                pageFrom = getArguments().getString("page_from");
            }
            // Appending "" turns a null name into the text "null". The index is sent one-based, so
            // tab 0 is reported as "1".
            AnalyticsTracker.trackPage(getContext(), pageName + "");
            AnalyticsTracker.trackPageInfo(getContext(), (pageIndex + 1) + "", "", pageName, pageId + "");
            LogUtil.debug("DiscountListFragment---onVisible--pageId-->" + pageId);
            if (presenter != null) {
                presenter.onVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewInitialized) {
            if (presenter != null) {
                presenter.onVisibilityChanged(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // initView calls this right after setting isViewInitialized, whether or not the page is
        // visible, so a hidden page returns here without loading.
        if (!isVisible || !isViewInitialized) {
            return;
        }
        // presenter is used without a null check, so initPresenter must have run first.
        presenter.updatePosition(1);
        if (recyclerGoodsList != null) {
            // Without an adapter, and only while mActivity is set, the presenter is initialised
            // and loadData gets 70004, whereas onRefresh passes 70001. Once an adapter exists, a
            // re-shown page only reports its last visible position, e.g. 7 when rows 0 to 7 are on
            // screen, replacing the 1 set above.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * 创建presenter
     */
    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    public Activity getParentActivity() {
        return mActivity;
    }

    /**
     * 获得recyclerview
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * 获得布局管理器
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the superclass, because the ids are looked up inside
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return activity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return activity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return activity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public String getPageStrParam() {
        return pageStrParam;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10015,
                5));
        // Must be set before lazyLoad, which returns early while it is false. The refresh listener
        // is attached only after that first load request.
        isViewInitialized = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pageId defaults to -1 and pageIndex to 1 only when a key is absent, which newInstance
        // never allows.
        rootView = inflater.inflate(R.layout.bb, container, false);
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageStrParam = getArguments().getString("PAGE_STR_PARAM1");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so getters such as getRecyclerView return null until the
        // view is created again.
        ButterKnife.unbind(this);
    }

    DiscountActivity activity = new DiscountActivity();

    private int pendingPosition = 0;
}

/*
 * Shows one round's goods list inside the tabbed rush-buy page and serves as the view for
 * IndexDdqPresenterImpl. newInstance packs the round bean and page index into the arguments, and
 * inflateLayout reads them back. initView sets up the RecyclerView and calls lazyLoad, which
 * starts the presenter's first load once the page is both visible and prepared. Pull-to-refresh
 * asks the presenter to reload, and a touch listener coordinates that gesture with the host's app
 * bar.
 */
package com.jalrotor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.jalrotor.shoppingguide.model.RushBuyRoundBean;
import com.jalrotor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.jalrotor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 功能 : 限时抢列表页
 */
public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqListView {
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
     * pageIndex and roundShow come from the arguments and are used only for page tracking in
     * onVisible.
     */
    private int pageIndex;//页数
    private String roundShow;//场次
    /**
     * Last raw touch position, updated on each down and move event so that each move is measured
     * against the previous event.
     */
    int lastRawX = 0;
    int lastRawY = 0;
    /**
     * Starts empty and is replaced in inflateLayout by the bean from the arguments; the presenter
     * reads it through getRoundBean.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();//实例化场次对象
    private IndexDdqPresenter presenter;//定义PresenterImpl实例
    private LinearLayoutManager layoutManager;
    private int unusedCount = 0;

    /**
     * The index is boxed to an Integer, which getInt reads back. Fragments must be created this
     * way, because inflateLayout dereferences these arguments.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so the @Bind fields are null before
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Static, so every instance shares it: it is 0 after any list page resumes and 1 after any
     * list page pauses.
     */
    public static int visibleFlag = 0;

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isViewInitialized) {

            // roundBean, roundShow and pageIndex are reloaded from the arguments only when
            // roundBean has been cleared.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            //页面统计
            AnalyticsTracker.trackPage(getContext(), "" + roundShow);
            // The page number is reported one-based, so pageIndex 0 sends "1"; a null roundShow is
            // sent as the text "null".
            AnalyticsTracker.trackPageInfo(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isViewInitialized) {

            if (roundBean.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {//加载数据

        // isPrepared is set only at the end of list setup in initView, so nothing loads before the
        // list and its layout manager exist.
        if (isVisible && isPrepared) {
            presenter.setCurrentPosition(1);

            // A missing adapter is taken as the first load. Otherwise only the position is
            // updated, from the last visible row, which needs layoutManager.
            if (recyclerGoodsList.getAdapter() == null) {//第一次加载

                if (mActivity != null) {
                    presenter.initData();//初始化数据加载
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.bj, container, false);
        // Requires the page_obj argument; without it roundBean is null and the next line throws.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public void initPresenter() {
        // Must run before initView, because the lazyLoad call there uses presenter.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);//固定高度
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //添加装饰器
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // Set after the layout manager is attached, because lazyLoad may read layoutManager at
        // once.
        isPrepared = true;
        lazyLoad();


        //设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);


        // Makes a downward drag first re-expand the host's app bar before pull-to-refresh can
        // start.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                int offsetX = 0;
                int offsetY = 0;

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Delta since the previous event: moving from rawY 400 to 412 gives
                        // offsetY 12, a downward drag.
                        offsetX = rawX - lastRawX;
                        offsetY = rawY - lastRawY;

                        lastRawX = rawX;
                        lastRawY = rawY;

                        // This braceless if covers only the nested if/else. The log line runs on
                        // every move, and an upward or zero move leaves the refresh setting as it
                        // was.
                        if (offsetY > 0)

                            if (IndexDdqNewFragment.scrollOffset < 0) {

                                // A negative host scrollOffset makes the drag expand the app bar
                                // with animation, and refresh stays off for this move.
                                IndexDdqNewFragment.appBar.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);

                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {//下拉刷新

        // Reloads with code 70001, which differs from the 70004 that lazyLoad passes on the first
        // load.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }


    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getFirstTitle() {
        return null;
    }

    @Override
    public String getSecondTitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public void onItemClick(int position) {

    }


    //***************************************************************************
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These five getters return the host's views through static methods of
        // IndexDdqNewFragment, so every list page gets the same views.
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinator();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBar();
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
    //***************************************************************************

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so the fragment no longer references
        // the destroyed views.
        ButterKnife.unbind(this);
    }
}

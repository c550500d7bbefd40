/*
 * Shows the home pick page: a two-column grid of goods with pull-to-refresh and an error view with
 * a reload button, driven by a HomePickPresenter. Name, id and position arrive as arguments from
 * newInstance. initView reads them, and onVisible reads them again while pageId is still null and
 * also reports the page to analytics. initView marks the fragment prepared and calls lazyLoad,
 * which starts the first load only when the fragment is also visible; later passes give the
 * presenter the last visible position. The floating-button and top-line getters go through static
 * methods of IndexHomeFragment, and pull-to-refresh and push intents are passed on to the
 * presenter.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;
import com.jalrotor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.HomeSpaceItemDecoration;

/**
 * @desc 描述：首页----new fragment
 */
public class HomePickFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener, IndexRecyclerView {

    private HomePickPresenter presenter;
    private String pageName;//版块名称
    private String pageId;//版块id
    private int pageIndex;//版块位置
    /**
     * Set true by lazyLoad; in this class it appears only in log output.
     */
    private boolean buyTimerStarted = false;
    /**
     * True while the page is visible: onVisible and lazyLoad set it, and onInvisible clears it.
     */
    private boolean showTop = false;
    /**
     * Set true by lazyLoad once the page is both visible and prepared.
     */
    private boolean dataLoaded = false;//判断数据是否第一次加载
    private GridLayoutManager layoutManager;

    @Bind(R.id.y4)
    RecyclerView recyclerNewsArrival;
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

    /**
     * Stores title and pageId as given, so a null pageId stays null, which onVisible reads as
     * arguments not yet copied.
     */
    public static HomePickFragment newInstance(String title,
                                               String pageId,
                                               int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", title);
        bundle.putString("page_id", pageId);
        bundle.putInt("page_index", pageIndex);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
        // Nothing here runs while mActivity is null, so neither the arguments nor analytics are
        // handled on such a call.
        if (mActivity != null) {
            showTop = true;
            // A null pageId means the arguments were not copied yet. The position falls back to 1
            // when the key is missing.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }

            AnalyticsTracker.trackPage(getContext(), pageName);
            AnalyticsTracker.trackPageInfo(getContext(), "" + pageIndex, "", pageName,
                    pageId);
        }

    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);
        super.onInvisible();
        showTop = false;
        if (isLoaded) {
            if (mActivity != null) {

            }
        }

    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // The position is reset to 1 first. For a list that already has an adapter, it is
            // replaced with the last visible index, e.g. 9 when item 9 is the lowest shown. Only a
            // pass with no adapter calls loadData.
            presenter.setPosition(1);
            buyTimerStarted = true;
            dataLoaded = true;
            showTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {


    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickFragment----->" + intent);
        LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
        // Both the INTENT_FROM_TYPE string and the intentBean extra must be present; otherwise the
        // intent is ignored.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int jump_type = intentDataBean.getType();
            String jump_value = intentDataBean.getUrl();
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jump_type);
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jump_value);
            // The URL is saved in the static pushUrl before the presenter handles it, and stays
            // there until onRefresh clears it.
            HomePickPresenter.pushUrl = jump_value;
            presenter.handlePushUrl(jump_value);
        }

    }

    @Override
    public View getTopLine() {

        // A static call, so this fragment uses the top line and float buttons reached through
        // IndexHomeFragment instead of holding an instance of its own.
        return IndexHomeFragment.getTopLine();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return IndexHomeFragment.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return IndexHomeFragment.getFloatBtnNumTotalText();
    }


    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexHomeFragment.getFloatBtnToTopLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected void initView() {
        // Unlike in onVisible, these reads are unconditional, so initView always overwrites the
        // fields with the arguments.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);

        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        /** 商品列表，每个 Item 之间的间距 **/
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // isPrepared is raised and lazyLoad called before the refresh listener is set, so a load
        // can start while pull-to-refresh is not yet wired.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.by, container, false);

    }


    @Override
    public void onRefresh() {
        // Resets the header and clears the static pushUrl set in onNewIntent before reloading.
        IndexHomeFragment.resetHeader();
        HomePickPresenter.pushUrl = "";
        presenter.loadData();
        // The cast requires the host to be IndexActivity, and any other host throws
        // ClassCastException. notifyRefresh and updateAfterRefresh run only after loadData has
        // been called.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.notifyRefresh();
        activity.updateAfterRefresh();
    }


    @Override
    public void onDestroyView() {
        // Views are unbound first and then the presenter unsubscribes. After this, the view fields
        // are null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        presenter.unsubscribe();

    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {


    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + buyTimerStarted);

    }

}

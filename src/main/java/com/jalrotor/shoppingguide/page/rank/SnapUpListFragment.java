/*
 * A lazily loaded goods-list page that hands its views and page data to a ListPresenterImpl
 * through ListPageView. newInstance stores id, name, index and source as arguments, and initView
 * reads them back. initView also sets up a vertical LinearLayoutManager and item spacing, marks
 * the page prepared and calls lazyLoad. lazyLoad acts only when the page is both visible and
 * prepared. On first load it initializes the presenter and requests data; once an adapter exists,
 * it reports the last visible row instead. The floating-button getters forward to static getters
 * on SnapUpNewActivity.
 */
package com.jalrotor.shoppingguide.page.rank;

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
import com.jalrotor.shoppingguide.page.rank.presenter.ListPresenter;
import com.jalrotor.shoppingguide.page.rank.presenter.ListPresenterImpl;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, ListPageView {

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

    private ListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private String pageName;
    private int pageId;
    private String pageFrom;
    private int pageIndex;
    /**
     * Static, so one value is shared by every instance: onPause sets it to 1 and onResume back to
     * 0, and whichever instance changed last decides the value.
     */
    public static int refreshFlag = 0;


    SnapUpNewActivity activity=new SnapUpNewActivity();

    private int pageOffset = 0;

    /**
     * The argument keys written here must match the ones read in initView and onVisible; keeping
     * them in the arguments Bundle lets the framework restore them when it recreates the fragment.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex,
                                                 String pageFrom) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_from", pageFrom);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFlag = 0;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only after the view exists; if the fields were not yet filled, the arguments are
        // read again, with the same defaults as initView.
        if (isViewInitialized) {

            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->" + pageName);
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            AnalyticsTracker.trackPage(getContext(), pageName + "");
            // The tracker gets a one-based position, e.g. pageIndex 0 is reported as "1"; string
            // concatenation turns a null pageName into "null" rather than failing.
            AnalyticsTracker.trackPageInfo(getContext(), (pageIndex + 1) + "", "", pageName, pageId + "");
            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.debug("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewInitialized) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // lazyLoad can be called before initView has run; isPrepared is still false then, so the
        // call returns early, and initView calls it again once setup is done.
        if (!isVisible || !isPrepared) {
            return;
        }


        // Position 1 is reported first and, when the list already has an adapter, replaced right
        // away by the real last visible position.
        presenter.updatePosition(1);
        // A missing adapter means nothing has been shown yet, so this is the first load:
        // initialize, then request with 70004.
        if (recyclerGoodsList.getAdapter() == null) {
            if (mActivity != null) {
                presenter.initData();
                presenter.requestData(70004);
            }
        } else {
            // LinearLayoutManager returns -1 here when no row is visible, and that value is passed
            // on unchanged.
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void initPresenter() {
        // lazyLoad dereferences presenter, so this must run before the page becomes visible and
        // prepared.
        presenter = new ListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the @Bind fields from the inflated root; onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    // The float button views below are owned by the hosting SnapUpNewActivity.
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return SnapUpNewActivity.getFloatBtnNumLayout();
    }

    @Override
    protected void initView() {
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");
        recyclerGoodsList.setHasFixedSize(true);
        // The manager is created here, so getLayoutManager returns null before initView.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10014,
                5));


        // Set before the call so that lazyLoad does not return early.
        isPrepared = true;
        lazyLoad();
        // The listener is registered but the refresh gesture is turned off here; onRefresh would
        // send 70001, unlike 70004 on first load.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bw, container, false);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }


    @Override
    public void onRefresh() {
        presenter.requestData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null again, so the view getters must not be used until
        // the view is created again.
        ButterKnife.unbind(this);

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
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return SnapUpNewActivity.getFloatBtnLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return SnapUpNewActivity.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return SnapUpNewActivity.getFloatBtnNumTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return SnapUpNewActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshFlag = 1;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}

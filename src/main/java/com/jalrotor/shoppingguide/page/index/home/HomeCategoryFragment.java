/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, plus views for loading and
 * for an error with a reload button. The arguments set by newInstance carry the category name, id
 * and position, and initView and onVisible copy them into fields. The IndexGoodsListView getters
 * then hand the bound views and those fields to a CategoryPresenterImpl, which does the loading.
 * Loading is lazy: initView marks the fragment prepared, and lazyLoad starts the first load only
 * once it is also visible; later passes just give the presenter the last visible position. The
 * floating-button and top-line getters delegate to the IndexHomeFragment held in indexFragment.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.jalrotor.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalrotor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.SpaceItemDecoration;

public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,

        IndexGoodsListView {

    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.u3)
    GoodsListOrderByView orderView;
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

    /**
     * Created in initView, so getGridLayoutManager returns null before that has run.
     */
    private GridLayoutManager layoutManager;
    IndexHomeFragment indexFragment = new IndexHomeFragment();
    private CategoryPresenter presenter;
    /**
     * An empty string marks that the arguments are not copied yet; onVisible tests this with
     * TextUtils.isEmpty.
     */
    private String categoryId = "";
    private String categoryName = "";
    private int pageIndex = 1;

    /**
     * Every value except the position is stored as a string. The "" + prefix turns categoryId 12
     * into "12" and a null title into "null".
     */
    public static HomeCategoryFragment newInstance(String title,
                                                   int categoryId,
                                                   int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "" + title);
        bundle.putString("page_id", "" + categoryId);
        bundle.putInt("page_index", pageIndex);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;

    }
    
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Reads the arguments only while categoryId is still empty, so values already copied by
        // initView are not read again. pageIndex falls back to 1 when the key is absent.
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }

        // Reports the page name to analytics on each visible call, and also the position as a
        // string together with the id.
        AnalyticsTracker.trackPage(getContext(), categoryName);
        AnalyticsTracker.trackPageInfo(getContext(), "" + pageIndex, "", categoryName,
                categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when both flags are set. initView sets isPrepared and then calls this method,
        // so if the fragment is not visible at that point, nothing loads here.
        if (isVisible && isPrepared) {
            // The position is reset to 1 first. For a list that is already filled, it is
            // overwritten below with the last visible index, e.g. 7 when item 7 is the lowest one
            // on screen.
            presenter.setPosition(1);
            // A null adapter means the list was never filled. The presenter then sets itself and
            // the views up and loads with code 70002; onRefresh uses 70001 instead.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.init();
                presenter.initViews();
                presenter.loadData(70002);
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return indexFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return indexFragment.getFloatBtnNumLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView, since the views are looked up under the root
        // it returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onItemClick(int page) {


    }

    @Override
    public void onNewIntent(Intent intent) {


    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return indexFragment.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return indexFragment.getFloatBtnNumTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return indexFragment.getFloatBtnToTopLayout();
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getTopLine() {

        return indexFragment.getTopLine();
    }

    /**
     * Argument values replace a field only when they are non-empty, so an empty page_id leaves
     * categoryId as "".
     */
    @Override
    protected void initView() {
        String pageid = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageid)) {
            categoryId = pageid;
        }

        String pagename = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pagename)) {
            categoryName = pagename;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents" + "--" +
                "categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents" + "--" +
                "categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        /** 商品列表，每个 Item 之间的间距 **/
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        // The refresh listener is set and isPrepared is raised before lazyLoad, so the first load
        // sees a fully set-up list.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as fragment views must be, because the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.bx, container, false);

    }


    @Override
    public void onRefresh() {
        // A pull to refresh reloads with code 70001, unlike the 70002 used for the first load.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the eight view fields, so the getters return null until the
        // view is created and bound again.
        ButterKnife.unbind(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}

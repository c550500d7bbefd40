/*
 * Loads the 9.9 categories (home/classify, type 3) and builds a pager of IndexNineListFragment
 * pages, the matching tabs, and a horizontal navigation row whose items select a page. Every
 * reply, good or bad, goes through showTabs, which clears the loading and refresh states and then
 * shows either the pages or the error layout with a retry button. jumpToType selects a page by
 * category id; a jump asked for before the categories arrive is kept and replayed at the end of
 * showTabs. Requests are kept in a CompositeSubscription that unsubscribe clears.
 */
package com.jalrotor.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalrotor.shoppingguide.model.db.Today_Classify;
import com.jalrotor.shoppingguide.model.response.ResponseTodayClassify;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.index.nine.IndexNineListFragment;
import com.jalrotor.shoppingguide.page.index.nine.IndexNineNewView;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.tablayout.TabItem;
import com.jalrotor.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：9.9 页面 Presenter——分类（home/classify type 3）导航行、标签及商品页；下拉刷新；按分类 id 跳到标签
 */
public class IndexNineNewPresenter {

    private IndexNineNewView view;
    /**
     * Null until the first good reply; jumpToType and the navigation adapter both read it.
     */
    private List<Today_Classify> classifyList;
    /**
     * Category id requested before the tabs existed; it is cleared once applied.
     */
    private String pendingCid;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void loadData(final int code) {
        // Code 70001, the one refreshData passes, keeps the loading layout hidden; any other code,
        // such as the retry button's 70002, shows it.
        view.getLoadingLayout().setVisibility(code == 70001 ? View.GONE : View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestSigner.encodeParam("home/classify"));
        params.put("type", RequestSigner.encodeParam("3"));
        subscriptions.add(ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getTodayClassify(RequestSigner.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify response) {
                        // A non-zero status is treated like a network error, and so is status 0
                        // with null data: both reach showTabs as null and show the error layout.
                        showTabs(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNineNewPresenter--home/classify-->" + throwable);
                        showTabs(null);
                    }
                }));
    }

    // 页面视图销毁时取消未完成的请求
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void refreshData() {
        loadData(70001);
    }

    /** 选中分类 id 为 cid 的标签；标签尚未加载时，加载后再选 */
    public void jumpToType(String cid) {
        // Stored first, so that a call made before the categories load is replayed by showTabs.
        pendingCid = cid;
        if (classifyList == null) {
            return;
        }
        // Cleared before the scan, so an id that matches no tab is dropped instead of being
        // retried on the next load; the null that showTabs replays matches nothing.
        pendingCid = null;
        for (int i = 0; i < classifyList.size(); i++) {
            // The id is compared as text, and if several tabs match, the last one wins. Example:
            // cid "5" selects the tab whose category id prints as 5.
            if (("" + classifyList.get(i).getCid()).equals(cid)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }

    /** 保留当前页；data 为 null 时显示错误布局 */
    private void showTabs(final List<Today_Classify> data) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        if (data == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            // The listener is set again on every failure; it retries with code 70002, which shows
            // the loading layout.
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(70002);
                }
            });
            return;
        }
        // Read before the new adapter replaces the old one and restored below, so a refresh keeps
        // the same page index.
        int current = view.getViewPager().getCurrentItem();
        classifyList = data;
        List<String> titles = new ArrayList<>();
        List<BaseFragment> pages = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titles.add(data.get(i).getTitle());
            pages.add(IndexNineListFragment.newInstance(data.get(i), i));
            TabItem tabItem = new TabItem();
            tabItem.setTitle(data.get(i).getTitle());
            tabItems.add(tabItem);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getPageFragmentManager(), view.getHostActivity()) {
            @Override
            public long getItemId(int position) { // pages are found again by category, not by position
                return data.get(position).getCid();
            }
        };
        adapter.setData(titles, pages);
        view.getViewPager().setAdapter(adapter);
        // Keeps every page alive off screen; with 8 categories, all 8 pages stay created.
        view.getViewPager().setOffscreenPageLimit(data.size());
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        // The navigation row gets a fresh adapter over the new classifyList on every good reply.
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getRecyclerView().setAdapter(new NavigationAdapter());
        // If the new list is shorter than the saved index, ViewPager clamps it to the last page.
        view.getViewPager().setCurrentItem(current);
        // Runs after the old page is restored, so a pending jump takes precedence.
        jumpToType(pendingCid);
    }

    /** 导航行：分类标题，点击选中其标签 */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nine_item_nav, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(classifyList.get(position).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after the holder is
                    // rebound.
                    view.getViewPager().setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // This adapter is only attached after showTabs sets classifyList, so the list is not
            // null here.
            return classifyList.size();
        }
    }
}

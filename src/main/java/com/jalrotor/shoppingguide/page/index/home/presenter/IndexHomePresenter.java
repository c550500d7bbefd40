/*
 * Drives the home screen: the hot search words and search hint, the tab pager (the pick page
 * first, then one page per home category), the category grid, and a float button fed by the float
 * module of home/modules. Each request is built from api() and params(route), signed with the
 * activity, run on io, and added to one CompositeSubscription that unsubscribe clears. init must
 * run before any request, since the activity it stores is used for signing and for opening links.
 * HomePickPresenter also uses the static helpers.
 */
package com.jalrotor.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.jalrotor.shoppingguide.model.db.Today_Classify;
import com.jalrotor.shoppingguide.model.response.ResponseHomeModules;
import com.jalrotor.shoppingguide.model.response.ResponseHotSearch;
import com.jalrotor.shoppingguide.model.response.ResponseTodayClassify;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.net.ShopApi;
import com.jalrotor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.jalrotor.shoppingguide.page.index.home.HomePickFragment;
import com.jalrotor.shoppingguide.page.index.home.IndexHomeFragment;
import com.jalrotor.shoppingguide.page.index.home.IndexHomeView;
import com.jalrotor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.tablayout.TabItem;
import com.jalrotor.shoppingguide.util.intent.IntentUtil;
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
 * 描述：首页 Presenter——热搜词、标签页、分类面板、悬浮按钮
 */
public class IndexHomePresenter {

    /**
     * Static, so the last hot-search list outlives this presenter and can be read elsewhere; each
     * successful reply replaces it whole.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private IndexHomeView view;
    private Activity activity;
    /**
     * The assigned hot word that openSearch passes to the search page; it stays null until a reply
     * marks one.
     */
    private Goods_Search_Hot_New hotKeyword;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Taken from the first item of a non-empty float module; null until such a reply arrives.
     */
    private String floatUrl;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Base parameters for a route: the encoded route goes under an empty key, callers may add
     * keys, and the map is then signed.
     */
    static Map<String, Object> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestSigner.encodeParam(route));
        return params;
    }

    /**
     * Each request creates its own client.
     */
    static ShopApi api() {
        return ApiClientFactory.create(ApiClientFactory.BASE_URL);
    }

    public void init() {
        activity = view.getActivity();
    }

    /**
     * Hot search is fetched on every refresh; the tab request is skipped once the static
     * IndexHomeFragment.hasLoaded flag is set by showTabs.
     */
    public void refreshData() {
        subscriptions.add(api().getHotSearch(RequestSigner.signParams(params("search/hot"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHotSearch>() {
                    @Override
                    public void call(ResponseHotSearch response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            hotSearchList = response.getData();
                            for (Goods_Search_Hot_New hot : hotSearchList) {
                                // Every item with assign 1 overwrites the hint, so the last one
                                // wins; with none, the hint and hotKeyword keep their old values.
                                if (hot.getAssign() == 1) {
                                    hotKeyword = hot;
                                    view.getTitleSearchDesc().setText(hot.getName());
                                }
                            }
                        }
                    }
                }, error("search/hot")));
        if (!IndexHomeFragment.hasLoaded) {
            loadTabs();
        }
    }

    private void loadTabs() {
        Map<String, Object> params = params("home/classify");
        // The extra type is encoded like the route; the 9.9 and rank presenters send 3 and 4 with
        // the same route.
        params.put("type", RequestSigner.encodeParam("1"));
        subscriptions.add(api().getTodayClassify(RequestSigner.signParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify response) {
                        // The error layout is hidden on a good reply and shown on a bad one; tabs
                        // already built are left in place.
                        boolean ok = response.getStatus() == 0 && response.getData() != null;
                        view.getErrorReloadLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
                        if (ok) {
                            showTabs(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomePresenter--home/classify--HTTP_ERROR-->" + throwable);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                }));
    }

    // 第一页为精选，其后每个首页分类一页
    private void showTabs(List<Today_Classify> classifyList) {
        // New lists are assigned instead of clearing, so a grid adapter made earlier by
        // initGridData keeps showing the old titles list.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(activity.getString(R.string.base_tab_pick));
        // The pick page is always index 0 and gets the id "0".
        fragments.add(HomePickFragment.newInstance(titles.get(0), "0", 0));
        for (Today_Classify classify : classifyList) {
            titles.add(classify.getTitle());
            // fragments.size() before the add is this page's index, so the first category gets 1
            // and the second gets 2.
            fragments.add(HomeCategoryFragment.newInstance(classify.getTitle(), classify.getCid(), fragments.size()));
        }
        List<TabItem> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        // The pages are held by the home fragment's child fragment manager.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        // Static flag: once it is set, later refreshes on any instance skip loadTabs.
        IndexHomeFragment.hasLoaded = true;
    }

    // 悬浮按钮：home/modules 中有 float 模块时显示
    public void initViews() {
        // Fetches home/modules separately from HomePickPresenter, which requests the same route
        // for its grid.
        subscriptions.add(api().getHomeModules(RequestSigner.signParams(params("home/modules"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomeModules>() {
                    @Override
                    public void call(ResponseHomeModules response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            for (HomePageModulesListBean module : response.getData()) {
                                // Each float module with data overwrites floatUrl, so the last one
                                // wins; this only shows the button and never hides it.
                                if ("float".equals(module.getModule_type()) && !module.getModule_data().isEmpty()) {
                                    floatUrl = module.getModule_data().get(0).getJump_value();
                                    view.getFloatView().setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }, error("home/modules")));
    }

    public void initListeners() {
        // The reload button refetches hot search, the tabs (if they are not loaded yet) and the
        // float module.
        view.getErrorReloadLayout().findViewById(R.id.aj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
                initViews();
            }
        });
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getFloatView().setVisibility(View.GONE);
            }
        });
        view.getFloatView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // floatUrl is read at click time, so it follows the latest reply.
                openUrl(floatUrl);
            }
        });
    }

    public void initGridData() {
        // Shows the titles list as it is at this call, with the pick title first; a later showTabs
        // swaps in a list this adapter never sees.
        view.getGridView().setAdapter(new ArrayAdapter<>(activity, R.layout.home_grid_item, titles));
    }

    public void openSearch() {
        IntentUtil.open(activity, "intent_search_from_normal_start", hotKeyword);
    }

    public void openUrl(String url) {
        openUrl(activity, url);
    }

    static void openUrl(Activity activity, String url) {
        // The URI goes to whichever activity handles ACTION_VIEW for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // 页面视图销毁时取消未完成的请求，迟到的回应不再访问已释放的视图
    public void unsubscribe() {
        // clear keeps the composite reusable, so refreshData still works after this call.
        subscriptions.clear();
    }

    public BaseFragment getPageFragment(int position) {
        // Index 0 is the pick page and the categories follow in reply order; an index past the
        // built pages throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Shared error callback that only logs; the type parameter lets it fit any subscribe call,
     * where it receives the Throwable.
     */
    static <T> Action1<T> error(final String route) {
        return new Action1<T>() {
            @Override
            public void call(T throwable) {
                LogUtil.error("IndexHomePresenter--" + route + "--HTTP_ERROR-->" + throwable);
            }
        };
    }
}

/*
 * Sends one signed goods request per load and drives the list's state views around it. load hides
 * the error view, packs the route and parameters into a signed form, and posts it on the io
 * scheduler. The answer comes back on the main thread, where finish clears the spinner and the
 * refresh, and then either the adapter is filled or showError runs. showError arms the reload
 * button to call load again with the same route and parameters, so no request state is kept apart
 * from the views and the current adapter.
 */
package com.jalrotor.shoppingguide.page.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalrotor.shoppingguide.adapter.GoodsListAdapter;
import com.jalrotor.shoppingguide.model.response.ResponseGoodsList;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述：商品列表的共用加载——首次加载（70002、70004）显示加载布局，70001 为下拉刷新；
 * 成功填充列表，空数据显示空布局，失败显示错误布局，其重新加载按钮再次加载。
 */
public class GoodsListLoader {

    private final Activity activity;
    private final RecyclerView list;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View emptyLayout;
    private final View errorLayout;
    private final Button reloadButton;
    private final FloatTrio floatTrio;
    /**
     * Not final: setAdapter can swap it, and later answers fill whichever adapter is current.
     */
    private GoodsListAdapter adapter;

    public GoodsListLoader(Activity activity, RecyclerView list, SwipeToLoadLayout swipeLayout, View loadingLayout,
                           View emptyLayout, View errorLayout, Button reloadButton, FloatTrio floatTrio) {
        this.activity = activity;
        this.list = list;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.reloadButton = reloadButton;
        this.floatTrio = floatTrio;
        this.adapter = new GoodsListAdapter(activity);
        // The default adapter is installed at once, so the list has an adapter even before the
        // first answer.
        list.setAdapter(adapter);
    }

    /** Shows the list through another adapter (a GoodsListAdapter subclass). */
    public void setAdapter(GoodsListAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    /** Loads the goods of `route` with the given plain parameters (each is encoded and the whole signed). */
    public void load(final int code, final String route, final Map<String, String> params) {
        // Pull-to-refresh (70001) already shows the swipe spinner, so only other codes show the
        // loading layout.
        if (code != 70001) {
            show(loadingLayout, true);
        }
        // A retry starts with the error layout hidden; the empty layout keeps its state until the
        // answer arrives.
        show(errorLayout, false);
        Map<String, Object> maps = new HashMap<>();
        // The route travels in the parameter with the empty key and is Base64-encoded like every
        // other value.
        maps.put("", RequestSigner.encodeParam(route));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            maps.put(entry.getKey(), RequestSigner.encodeParam(entry.getValue()));
        }
        // signParams runs after the values are encoded, so the sign covers the encoded values.
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getGoodsList(RequestSigner.signParams(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // finish runs first on both paths, so neither the loading layout nor the
                        // refresh spinner stays up.
                        finish();
                        // A non-zero status or null data counts as failure, and the adapter then
                        // keeps its last items.
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            showError(code, route, params);
                            return;
                        }
                        adapter.setData(response.getData());
                        // An empty list still goes through setData, so the old rows are cleared
                        // and the empty layout appears.
                        show(emptyLayout, response.getData().isEmpty());
                        if (floatTrio != null) {
                            // floatTrio is optional; when present it gets the item count, e.g. 20
                            // for a 20-item answer.
                            floatTrio.setTotal(response.getData().size());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("GoodsListLoader--" + route + "--HTTP_ERROR-->" + throwable);
                        finish();
                        showError(code, route, params);
                    }
                });
    }

    private void finish() {
        show(loadingLayout, false);
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void showError(final int code, final String route, final Map<String, String> params) {
        show(errorLayout, true);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed pull-to-refresh retries as 70002, so the retry shows the loading
                    // layout instead of waiting on the spinner; other codes retry unchanged. Each
                    // failure replaces the listener, so one click starts one load.
                    load(code == 70001 ? 70002 : code, route, params);
                }
            });
        }
    }

    /**
     * Null views are skipped, which lets callers pass null for layouts they do not have.
     */
    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Fetches the home modules and shows each non-float module as a header row with the module name,
 * followed by that module's items, each a picture and title that opens its jump value when tapped.
 * rows is a flat list that mixes String headers with HomePageModulesDataBean items, and the
 * adapter, span lookup and FloatTrio all read it by position. The span lookup, adapter and
 * FloatTrio are attached on the first successful load; later loads refill rows in place. Requests
 * go into a CompositeSubscription that unsubscribe clears.
 */
package com.jalrotor.shoppingguide.page.index.home.presenter;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.model.response.ResponseHomeModules;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.index.home.IndexRecyclerView;
import com.jalrotor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.jalrotor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：首页精选页 Presenter——首页模块（悬浮模块除外）两列显示：模块标题占一行，其后各项（图片占位 + 标题）
 */
public class HomePickPresenter {

    public static String pushUrl = "";

    private IndexRecyclerView view;
    private FloatTrio floatTrio;
    /**
     * Entry type decides the row kind. Example: module A with items a1, a2 and module B with b1
     * give rows A, a1, a2, B, b1.
     */
    private final List<Object> rows = new ArrayList<>();
    private final ModulesAdapter adapter = new ModulesAdapter();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    public void loadData() {
        // Reuses IndexHomePresenter's client and route params, signs them with the activity, runs
        // the call on io and delivers the reply on the main thread.
        subscriptions.add(IndexHomePresenter.api().getHomeModules(RequestSigner.signParams(IndexHomePresenter.params("home/modules"), view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomeModules>() {
                    @Override
                    public void call(ResponseHomeModules response) {
                        // The refresh spinner stops on every reply, even one with a non-zero
                        // status.
                        view.getSwipeLayout().setRefreshing(false);
                        // A non-zero status or null data leaves the previous rows on screen.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showModules(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomePickPresenter--home/modules--HTTP_ERROR-->" + throwable);
                        view.getSwipeLayout().setRefreshing(false);
                    }
                }));
    }

    private void showModules(List<HomePageModulesListBean> modules) {
        // Refilled in place, so the adapter and span lookup keep pointing at the same list.
        rows.clear();
        for (HomePageModulesListBean module : modules) {
            // Float modules are left to IndexHomePresenter.initViews, which drives the float
            // button from them.
            if (!"float".equals(module.getModule_type())) {
                rows.add(module.getModule_name());
                rows.addAll(module.getModule_data());
            }
        }
        // On the first load the adapter is not attached yet, so setAdapter below is what shows the
        // rows; on later loads this notify redraws them.
        adapter.notifyDataSetChanged();
        // floatTrio doubles as a first-load flag, so the lookup, adapter and FloatTrio are each
        // set up once.
        if (floatTrio == null) {
            view.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take span size 2 and items 1; with the example rows, A fills its own
                    // row while a1 and a2 share the next.
                    return rows.get(position) instanceof String ? 2 : 1;
                }
            });
            view.getRecyclerView().setAdapter(adapter);
            // Built after the adapter is attached, over the same recycler view and grid manager.
            floatTrio = new FloatTrio(view.getRecyclerView(), view.getGridLayoutManager(), view.getFloatBtnLayout(),
                    view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(),
                    view.getFloatBtnToTopLayout());
        }
        // The total counts header rows as well as items, so the example gives 5.
        floatTrio.setTotal(rows.size());
    }

    public void setPosition(int position) {
        if (floatTrio != null) {
            floatTrio.showAt(position);
        }
    }

    // 页面视图销毁时取消未完成的请求
    public void unsubscribe() {
        // clear cancels the pending requests but leaves the composite usable, so a later loadData
        // can still add to it.
        subscriptions.clear();
    }

    public void handlePushUrl(String url) {
        IndexHomePresenter.openUrl(view.getActivity(), url);
    }

    private class ModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses one layout; onBindViewHolder switches it between the header look and
            // the item look.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_module_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            final boolean isTitle = row instanceof String;
            // The jump value is read at bind time and captured for the click; headers have none.
            final String url = isTitle ? null : ((HomePageModulesDataBean) row).getJump_value();
            TextView title = (TextView) holder.itemView.findViewById(R.id.home_module_title);
            title.setText(isTitle ? (String) row : ((HomePageModulesDataBean) row).getTitle());
            title.setTypeface(null, isTitle ? Typeface.BOLD : Typeface.NORMAL);
            // Holders are reused across both kinds, so the picture and typeface are set for every
            // row, hidden and bold for headers and shown and normal for items.
            holder.itemView.findViewById(R.id.home_module_pic).setVisibility(isTitle ? View.GONE : View.VISIBLE);
            // Headers get a null listener, which clears any listener left over from an item this
            // holder showed earlier.
            holder.itemView.setOnClickListener(isTitle ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePushUrl(url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

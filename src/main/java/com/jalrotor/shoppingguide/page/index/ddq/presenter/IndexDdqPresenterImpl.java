/*
 * Drives both rush-buy screens: the host constructor serves the round picker, and the list
 * constructor serves one round's goods list. On the host side, loadData fetches the rounds.
 * showRounds then builds a list page per round and a round strip, and select keeps the strip's
 * highlight and scroll in step with the pager. On the list side, initData builds the floating
 * buttons and the goods loader that loadData(int) and setCurrentPosition use, so it runs first.
 */
package com.jalrotor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalrotor.shoppingguide.model.RushBuyRoundBean;
import com.jalrotor.shoppingguide.model.response.ResponseRushRounds;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.common.GoodsListLoader;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.recycler.FloatTrio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：咚咚抢 Presenter——宿主页：场次指示器与 ViewPager 同步；列表页：该场次的商品及宿主的悬浮按钮
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Set only by the host constructor; a list instance leaves it null, so loadData() and the
     * round methods belong to host instances.
     */
    private IndexDdqHostView hostView;
    private IndexDdqListView listView;
    private List<RushBuyRoundBean> rounds;
    /**
     * Index of the highlighted round: written by select and read by RoundAdapter when binding.
     */
    private int selected;
    private RoundAdapter roundAdapter;
    private FloatTrio floatTrio;
    private GoodsListLoader loader;
    /**
     * Holds the rounds request so unsubscribe can cancel it; clear leaves the container usable for
     * a later loadData.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexDdqPresenterImpl(IndexDdqHostView hostView) {
        this.hostView = hostView;
    }

    public IndexDdqPresenterImpl(IndexDdqListView listView) {
        this.listView = listView;
    }

    @Override
    public void loadData() {
        hostView.getLoadingLayout().setVisibility(View.VISIBLE);
        hostView.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestSigner.encodeParam("ddq/rounds"));
        subscriptions.add(ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getRushRounds(RequestSigner.signParams(params, hostView.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushRounds>() {
                    @Override
                    public void call(ResponseRushRounds response) {
                        // A non-zero status takes the failure path: null makes showRounds show the
                        // error layout.
                        showRounds(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl--ddq/rounds-->" + throwable);
                        // Errors take the same path as a bad status, so a single retry button
                        // covers both.
                        showRounds(null);
                    }
                }));
    }

    /** 每场一页，选中进行中的场次；data 为 null 时显示错误布局 */
    private void showRounds(List<RushBuyRoundBean> data) {
        hostView.getLoadingLayout().setVisibility(View.GONE);
        // The retry listener calls loadData again, which hides this layout and shows the loading
        // one.
        if (data == null) {
            hostView.getErrorReloadLayout().setVisibility(View.VISIBLE);
            hostView.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            return;
        }
        rounds = data;
        int running = 0;
        List<String> titles = new ArrayList<>();
        List<BaseFragment> pages = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
            // Status 1 marks the running round. If several rounds have it, the last one wins; if
            // none does, page 0 is chosen.
            if (rounds.get(i).getStatus() == 1) {
                running = i;
            }
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(hostView.getHostFragmentManager(), hostView.getHostActivity());
        adapter.setData(titles, pages);
        roundAdapter = new RoundAdapter();
        hostView.getIndicatorView().setAdapter(roundAdapter);
        ViewPager pager = hostView.getHackyPager();
        pager.setAdapter(adapter);
        // A limit equal to the round count keeps every round's page alive, so switching rounds
        // does not rebuild them.
        pager.setOffscreenPageLimit(rounds.size());
        // Swipes update the strip through select. Taps on the strip set the pager, which then
        // comes back through this listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        pager.setCurrentItem(running, false);
        // Called directly because the pager reports no page change when it already sits on the
        // chosen page, for example page 0.
        select(running);
    }

    private void select(int position) {
        selected = position;
        // Rebinds every round so the old highlight clears and the new one shows, then scrolls the
        // strip to the round.
        roundAdapter.notifyDataSetChanged();
        hostView.getIndicatorView().scrollToPosition(position);
    }

    @Override
    public void initData() {
        LinearLayout number = listView.getFloatBtnNumLayout();
        floatTrio = new FloatTrio(listView.getRecyclerGoodsList(), listView.getLayoutManager(),
                listView.getFloatBtnLayout(), number, (TextView) number.findViewById(R.id.a09),
                (TextView) number.findViewById(R.id.a0_), listView.getFloatBtnToTopLayout());
        // The loader gets this same FloatTrio, so both work on the same floating buttons.
        loader = new GoodsListLoader(listView.getHostActivity(), listView.getRecyclerGoodsList(),
                listView.getSwipeToLoadLayout(), listView.getLoadingLayout(), listView.getEmptyBaseLayout(),
                listView.getErrorReloadLayout(), listView.getErrorReloadButton(), floatTrio);
    }

    @Override
    public void loadData(int code) {
        // Passes the code on unchanged, with the goods/list path and this page's round as the only
        // extra parameter.
        loader.load(code, "goods/list", Collections.singletonMap("round", listView.getRoundBean().getRound()));
    }

    @Override
    public void setCurrentPosition(int position) {
        // Before initData there are no floating buttons, so the call is ignored.
        if (floatTrio != null) {
            floatTrio.showAt(position);
        }
    }

    @Override
    public void unsubscribe() {
        // Only the rounds request sits in this container; goods requests go through the loader.
        subscriptions.clear();
    }

    /** 场次时间及状态，选中的高亮，点击切换 */
    private class RoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ddq_item_round, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(rounds.get(position).getRound_show() + "\n"
                    + text.getResources().getStringArray(R.array.ddq_states)[rounds.get(position).getStatus()]);
            text.setTextColor(ContextCompat.getColor(text.getContext(),
                    position == selected ? R.color.widget_tab_selected : R.color.widget_tab_normal));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not at bind time, so the tap uses
                    // the holder's current place; the pager listener then calls select.
                    hostView.getHackyPager().setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // rounds is set in showRounds before this adapter is attached, so the count is read
            // only after a successful load.
            return rounds.size();
        }
    }
}

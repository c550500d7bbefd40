/*
 * Loads the rank categories (home/classify, type 4) and turns each one, in reply order, into a tab
 * with a SnapUpListFragment page tagged "rank". The request is signed with the host activity and
 * runs on io, and the reply is applied on the main thread, where the adapter and tab layout are
 * set together. A bad reply or an error leaves the pager as it was; errors are only logged.
 */
package com.jalrotor.shoppingguide.page.rank.presenter;

import com.jalrotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalrotor.shoppingguide.model.db.Today_Classify;
import com.jalrotor.shoppingguide.model.response.ResponseTodayClassify;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.rank.SnapUpListFragment;
import com.jalrotor.shoppingguide.page.rank.TabHostView;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalrotor.shoppingguide.ui.widget.tablayout.TabItem;
import com.jalrotor.shoppingguide.util.log.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：排行页 Presenter——home/classify 的排行分类（type 4）做标签，每个标签一个 SnapUpListFragment
 */
public class HostPresenterImpl implements HostPresenter {

    private TabHostView view;

    public HostPresenterImpl(TabHostView view) {
        this.view = view;
    }

    @Override
    public void loadTabs() {
        // Captured as final for the callback, which needs the activity's fragment manager.
        final BaseActivity activity = view.getBaseActivity();
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestSigner.encodeParam("home/classify"));
        params.put("type", RequestSigner.encodeParam("4"));
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getTodayClassify(RequestSigner.signParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify response) {
                        // A null reply, a non-zero status or null data leave any existing tabs
                        // untouched, and no error layout is shown.
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            return;
                        }
                        List<String> titles = new ArrayList<>();
                        List<BaseFragment> fragments = new ArrayList<>();
                        List<TabItem> tabItems = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            Today_Classify classify = response.getData().get(i);
                            titles.add(classify.getTitle());
                            // i is the page's position in the pager; the id and title come from
                            // the category.
                            fragments.add(SnapUpListFragment.newInstance(classify.getCid(), classify.getTitle(), i, "rank"));
                            TabItem tabItem = new TabItem();
                            tabItem.setTitle(classify.getTitle());
                            tabItems.add(tabItem);
                        }
                        // The pages are held by the activity's own fragment manager, not by a
                        // child manager as on the home page.
                        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                        adapter.setData(titles, fragments);
                        view.getViewPager().setAdapter(adapter);
                        // Tab items come from the same loop as the pages, so tab i and page i
                        // always name the same category.
                        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HostPresenterImpl--home/classify--HTTP_ERROR-->" + throwable);
                    }
                });
    }
}

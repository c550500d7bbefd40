/*
 * Loads the goods categories from the server and turns them into a tabbed pager with one
 * DiscountListFragment per category. The constructor caches the host's activity, its intent and an
 * optional IntentDataBean extra. loadCategories signs the request, sends it off the main thread,
 * and builds the fragments, tabs and adapter on the main thread when the response has status 0.
 * getCurrentPage then picks the starting tab from the intent's sub_column, and the loaded flag
 * limits that jump to the first successful load.
 */
package com.jalrotor.shoppingguide.page.discount.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalrotor.shoppingguide.model.db.Today_Classify;
import com.jalrotor.shoppingguide.model.response.ResponseTodayClassify;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.discount.DiscountListFragment;
import com.jalrotor.shoppingguide.page.discount.DiscountPageHost;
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

public class DiscountPagePresenter implements CategoryLoader {

    private DiscountPageHost host;
    private BaseActivity activity;
    private Context context;
    private Intent intent;
    private IntentDataBean intentData;
    private String fromStr;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Stays 0 until the first successful load finishes, then becomes 1; getCurrentPage honours the
     * intent's target tab only while it is 0.
     */
    private int loaded = 0;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<Today_Classify> classifyList = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * host must already return its activity, whose intent is read once here. intentData stays null
     * when the intent has no "intentBean" extra.
     */
    public DiscountPagePresenter(DiscountPageHost host) {
        this.host = host;
        activity = host.getHostActivity();
        context = activity.getApplicationContext();
        intent = activity.getIntent();
        loaded = 0;
        intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");
    }

    /**
     * Returns the index of the category whose cid, as text, equals sub_column, or the given
     * default when nothing matches. The loop does not stop early, so with duplicate cids the last
     * match wins: cids 3, 8, 15 with sub_column "8" give 1.
     */
    private int getCurrentPage(int currentPage) {
        if (intentData != null) {
            String jumpPage = intentData.getSub_column();
            LogUtil.debug("DiscountAcPresenter---getCurrentPage--jumpPage-->" + jumpPage);
            if (loaded == 0) {
                if (classifyList != null && classifyList.size() > 0) {
                    if (!TextUtils.isEmpty(jumpPage)) {
                        for (int i = 0; i < classifyList.size(); i++) {
                            if (("" + classifyList.get(i).getCid()).equals(jumpPage)) {
                                currentPage = i;
                            }
                        }
                    }
                }
            }
        }
        LogUtil.debug("DiscountAcPresenter---getCurrentPage--currentPage-->" + currentPage);
        return currentPage;
    }

    @Override
    public void loadCategories() {
        // Reset first so that, without an intent bean, each fragment receives an empty from value.
        fromStr = "";
        if (intentData != null)
            fromStr = intentData.getFromStr();
        Map<String, Object> paramsTodayClassify = new HashMap<>();
        paramsTodayClassify.put("", RequestSigner.encodeParam("home/classify"));
        paramsTodayClassify.put("type", RequestSigner.encodeParam("2"));
        // The request runs on the io scheduler, and both callbacks run on the Android main thread,
        // which the pager and fragment manager calls below need.
        ApiClientFactory.create("http://mapi.example/")
                .getTodayClassify(RequestSigner.signParams(paramsTodayClassify, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    public void handleResponse(ResponseTodayClassify responseTodayClassify) {
                        // A null response or any other status leaves the current pages untouched.
                        if (responseTodayClassify != null && responseTodayClassify.getStatus() == 0) {
                            fragments = new ArrayList<>();
                            classifyList = responseTodayClassify.getData();
                            List<String> tagList = new ArrayList<>();
                            // Fragments, tab titles and tab items are built in classifyList order,
                            // so pager page i, tab i and category i are the same entry, and each
                            // fragment gets i as its page index.
                            for (int i = 0; i < classifyList.size(); i++) {
                                Today_Classify todayClassify = classifyList.get(i);
                                tagList.add(todayClassify.getTitle());
                                fragments.add(DiscountListFragment.newInstance(todayClassify.getCid(),
                                        todayClassify.getTitle(), i, todayClassify.getApp_pic(),
                                        fromStr));
                            }
                            tabItems = new ArrayList<>();
                            for (String tab : tagList) {
                                TabItem tabItem = new TabItem();
                                tabItem.setTitle(tab);
                                tabItems.add(tabItem);
                            }
                            pagerAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                            pagerAdapter.setData(tagList, fragments);
                            host.getViewPager().setAdapter(pagerAdapter);
                            host.getTabLayout().setViewPager(host.
                                            getViewPager(),
                                    tabItems);
                            // Keeps every page alive: the limit is at least 10 and grows with the
                            // tab count, so 4 tabs give 10 and 15 tabs give 15.
                            host.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                            // Runs before loaded becomes 1, so the intent's target tab applies to
                            // the first load only; later reloads open at tab 0.
                            int currentPage = getCurrentPage(0);
                            host.getViewPager().setCurrentItem(currentPage);
                            loaded = 1;
                        }
                    }

                    @Override
                    public void call(ResponseTodayClassify responseTodayClassify) {
                        handleResponse(responseTodayClassify);
                    }
                }, new Action1<Throwable>() {
                    public void handleError(Throwable throwable) {
                        // Failures are only printed and logged; no error view is shown and loaded
                        // keeps its value.
                        throwable.printStackTrace();
                        LogUtil.debug("IndexTodayFgPresenter_addViewPagerTodayNew_call--HTTP_ERROR-->" + "异常");
                    }

                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }
}

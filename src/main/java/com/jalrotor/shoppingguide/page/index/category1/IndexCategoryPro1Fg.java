/*
 * Shows a two-level category browser: a vertical tab list of top-level categories beside a
 * vertical pager with one sub-category page per tab. Once the fragment is both prepared and
 * visible, lazyLoad sets the search hint from IndexHomePresenter.hotSearchList and, if the pager
 * has no adapter yet, requests category data on the io scheduler and handles the result on the
 * main thread. Each response entry becomes one tab (CategoryLevel1) and one page
 * (CategoryLevel2Base), which are passed to the static setupTabs and setSubCategories. Listeners
 * keep the tab and the pager in step in both directions. The loading, content and error panels are
 * switched as the request starts, succeeds or fails, and the error panel's button reruns the
 * request.
 */
package com.jalrotor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.jalrotor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.jalrotor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.jalrotor.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.jalrotor.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.jalrotor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.jalrotor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.jalrotor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItemView;
import com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.jalrotor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalrotor.shoppingguide.util.common.DensityUtil;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.intent.IntentUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment
        implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    @Bind(R.id.a4q)
    TextView tvSearch;
    @Bind(R.id.mh)
    LinearLayout linearCategoryBase;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.sm)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * These are static, so every instance shares them. The most recent inflateLayout overwrites
     * them, onDestroyView on any instance sets them to null, and the static setupTabs and
     * setSubCategories read them.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;

    static CategoryLevel2FgAdapter adapter;
    static FragmentActivity activity;

    /**
     * setHotSearchText chooses this keyword, and a tap on the search bar passes it to the search
     * screen. It stays null until lazyLoad has run once.
     */
    Goods_Search_Hot_New hotSearchKeyword;
    /**
     * Holds only the latest category request. Each loadCategoryData call replaces it, and
     * onDestroyView cancels it.
     */
    private Subscription subscription;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bg,container,false);

        // The tab layout and the pager are not @Bind fields, so they are looked up by hand here
        // and stored in the static fields.
        tabLayout= (VerticalTabLayout) rootView.findViewById(R.id.y_);
        viewPager= (VerticalViewPager) rootView.findViewById(R.id.a6t);
        activity = getActivity();

        // isPrepared is set before lazyLoad is called, but lazyLoad also needs isVisible. If the
        // fragment is not visible yet, nothing is loaded at this point.
        isPrepared =true;
        lazyLoad();
    }

    @Override
    protected void initView() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.open(activity, "intent_search_from_normal_start", hotSearchKeyword);
            }
        });

        //Tab和ViewPager Listener
        initListeners();
    }

    public void refreshPage() {
    }

    @Override
    public void onRefresh() {
        // A refresh builds a new empty adapter and sends the category request again.
        loadCategoryData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        return view;
    }

    @Override
    protected void lazyLoad() {
        if ( isVisible && isPrepared) {
            setHotSearchText();
            try {
                // Once loadCategoryData has set an adapter, later lazyLoad calls only update the
                // hint text and send no new request. Exceptions thrown here, for example after the
                // static pager has been cleared, are logged rather than rethrown.
                if(viewPager.getAdapter()==null){
                    loadCategoryData();
                }
            }catch (Exception e){
                LogUtil.error("IndexFragments-error-->"+e.toString());
            }
        }
    }

    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name each time the fragment becomes visible.
        AnalyticsTracker.trackPage(getContext(),"");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if ( isLoaded) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding first nulls the @Bind views. Cancelling the subscription next stops a late
        // response or error from reaching callbacks that use those views.
        ButterKnife.unbind(this);
        // 视图已销毁：取消未完成的请求，放开静态持有的视图、适配器与 Activity
        if (subscription != null) {
            subscription.unsubscribe();
        }
        tabLayout = null;
        viewPager = null;
        adapter = null;
        activity = null;
    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    private void setHotSearchText(){
        if(tvSearch!=null){
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            // size() is called without a check, so the shared hot-search list must not be null
            // when this runs.
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->"+hotSearchList.size());
            // Starting with an empty keyword means the text is cleared when no entry is marked.
            // Otherwise the last entry with assign == 1 wins: for [A(0), B(1), C(1)], C is chosen.
            hotSearchKeyword =new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hotSearch : hotSearchList) {
                if(hotSearch.getAssign()==1){
                    hotSearchKeyword = hotSearch;
                }
            }
            String name = hotSearchKeyword.getName();
            if (!TextUtils.isEmpty(name)){
                tvSearch.setText(name);
            }else {
                tvSearch.setText("");
            }
        }
    }

    private void initListeners() {
        // Selecting a tab moves the pager, and selecting a page highlights the tab. Reselecting
        // the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout
                .OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItemView tab, int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    private void loadCategoryData(){
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE hides the content panel but keeps its layout space while the loading panel
        // shows.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> data = new ArrayList<>();
        // Setting an empty adapter at once makes viewPager.getAdapter() non-null, so lazyLoad will
        // not start a second request. The pages are filled later through setSubCategories.
        adapter= new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        // Converts the 80 dp page gap to pixels for the current screen density.
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.et)));

        // Hides the error panel so that a retry from it starts with only the loading panel
        // showing.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("", RequestSigner.encodeParam("home/agg-class"));
        maps.put("type", RequestSigner.encodeParam("0"));
        // Each parameter value is encoded, then the whole map is signed with the activity. The
        // request runs on the io scheduler and its result is delivered on the main thread.
        subscription = ApiClientFactory.create("http://mapi.shop-api.example/")
                .getCategoryPro(RequestSigner.signParams(maps,getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // A null response goes to the error view, the same as a network failure.
                        if(responseCategoryPro!=null){
                            LogUtil.debug("IndexCategoryProFragment--call---->"+responseCategoryPro.getStatus());
                            List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            // The index i is stored as parentPosition on every level-2 item,
                            // linking it to tab i.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean d = data.get(i);
                                //Category1
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(d.getCid());
                                categoryLevel1.setTitle(d.getName());
                                categoryLevel1List.add(categoryLevel1);
                                //Category2
                                String name = d.getName();
                                CategoryLevel2Base base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2s = new ArrayList<>();
                                // Rows are added in this order: a type 4 title row if the name is
                                // non-empty, a type 2 banner row if the banner is non-empty, then
                                // one type 1 row per sub-class. For example, a named entry with no
                                // banner and three sub-classes gives [4, 1, 1, 1]. The page's own
                                // id and name are set only when the name is non-empty.
                                if (!TextUtils.isEmpty(name)) {
                                    base.setC_id(d.getCid());
                                    base.setC_name(name);
                                    CategoryLevel2 categoryTitle = new CategoryLevel2();
                                    categoryTitle.setParentPosition(i);
                                    categoryTitle.setC_id(d.getCid());
                                    categoryTitle.setItem_type(4);
                                    categoryTitle.setTitle(d.getName());
                                    categoryTitle.setJump_type(d.getJump_type());
                                    categoryTitle.setJump_value(d.getJump_value());
                                    categoryLevel2s.add(categoryTitle);
                                }
                                String banner = d.getBanner();
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryBanner = new CategoryLevel2();
                                    categoryBanner.setParentPosition(i);
                                    categoryBanner.setC_id(d.getCid());
                                    categoryBanner.setItem_type(2);
                                    categoryBanner.setTitle(d.getName());
                                    categoryBanner.setPic(banner);
                                    categoryBanner.setJump_type(d.getJump_type());
                                    categoryBanner.setJump_value(d.getJump_value());
                                    categoryLevel2s.add(categoryBanner);
                                }
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = d.getSub_class();
                                // Sub-class rows take their title, icon and jump target from the
                                // sub-class but keep the parent entry's id.
                                for (ResponseCategoryPro.DataBean.SubClassBean sub : subClasses) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(d.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(sub.getName());
                                    categoryLevel2.setPic(sub.getIcon());
                                    categoryLevel2.setJump_type(sub.getJump_type());
                                    categoryLevel2.setJump_value(sub.getJump_value());
                                    categoryLevel2s.add(categoryLevel2);
                                }

                                base.setCategoryLevel2(categoryLevel2s);
                                // A page is added for every entry, so the page count equals the
                                // tab count.
                                categoryLevel2BaseList.add(base);

                            }

                            // The loading panel is swapped for the content before tabs and pages
                            // are filled, so the content appears as soon as the data arrives.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setupTabs(categoryLevel1List);
                            setSubCategories(categoryLevel2BaseList);
                        }else{
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request failure shows the error panel and logs the throwable.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->"+throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    private void showErrorView() {
        // The null check skips the panel after the views have been unbound.
        if(linearErrorReload!=null){
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            //再次加载
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategoryData();
                }
            });
        }
    }

    /**
     * Static, so it uses the shared tabLayout and activity and fails if they are already null.
     * Each tab is 45 dp high, converted to pixels.
     */
    public static void setupTabs(List<CategoryLevel1> categoryLevel1List) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        CategoryLevel1Adapter categoryLevel1Adapter = new CategoryLevel1Adapter(activity, categoryLevel1List);
        tabLayout.setTabAdapter(categoryLevel1Adapter);
    }

    public static void setSubCategories(List<CategoryLevel2Base> categoryLevel2BaseList) {
        // After onDestroyView the adapter is null, and the data is dropped.
        if (adapter != null) {
            adapter.setData(categoryLevel2BaseList);
        }
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key except back. The event argument is not read.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}

/*
 * Shows the user's favorites list as a child fragment whose views are handed to a
 * FavoritePresenter through the FavoriteView getters, so the presenter fills and toggles them.
 * initPresenter builds the presenter, inflateLayout inflates the layout and creates a subscription
 * holder, and onCreateView binds the view fields. initView then wires pull-to-refresh and asks the
 * presenter to init and load with code 70002. Afterwards, onResume, onVisible and pull-to-refresh
 * load with code 70001, and onVisible also runs a one-time login check. onDestroyView unbinds,
 * leaving every view field null.
 */
package com.jalrotor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.favorite.FavoriteView;
import com.jalrotor.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.jalrotor.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.jalrotor.shoppingguide.page.personal.login.UserLoginActivity;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.log.LogUtil;
import com.jalrotor.shoppingguide.util.common.LoginUtil;

/**
 * 收藏列表
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {

    @Bind(R.id.a0q)
    TextView tvGoodsListTitle;
    @Bind(R.id.p1)
    LinearLayout linearRightBack;
    @Bind(R.id.mm)
    LinearLayout linear_collect_manage;
    @Bind(R.id.zh)
    TextView tv_collect_manage;

    /**
     * Views for the invalid-items row: a container, a checkbox area, the checkbox, and the remind,
     * bracket and count texts, each exposed to the presenter by a getter.
     */
    @Bind(R.id.og)
    LinearLayout linear_invalid_base;
    @Bind(R.id.oh)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.b3)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.zg)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.zd)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.zf)
    TextView tv_collect_invalid_num;
    @Bind(R.id.ze)
    TextView tv_collect_invalid_bracket2;

    /**
     * The same set of views as the invalid row, here for the select-all row.
     */
    @Bind(R.id.mb)
    LinearLayout linear_all_base;
    @Bind(R.id.mc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.b2)
    CheckBox checkbox_collect_all;
    @Bind(R.id.zc)
    TextView tv_collect_all_remind;
    @Bind(R.id.z_)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.zb)
    TextView tv_collect_all_num;
    @Bind(R.id.za)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.ml)
    LinearLayout linear_collect_delete;

    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;
    /**
     * initView sets this fragment as its refresh listener, so pulling down calls onRefresh.
     */
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.va)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.n6)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a09)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a0_)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.n7)
    LinearLayout linearFloatBtnToTop;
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
    @Bind(R.id.c1)
    TextView tvLoadingMessage;
    @Bind(R.id.pb)
    LinearLayout linear_not_login;
    /**
     * Declared as a TextView despite its name; the binder casts the found view to this type.
     */
    @Bind(R.id.ao)
    TextView btn_to_login;

    /**
     * Created in initPresenter. initView, onResume, onVisible and onRefresh all dereference it, so
     * it must be set before any of them runs.
     */
    private FavoritePresenter presenter;
    /**
     * Created afresh in inflateLayout each time the layout is inflated.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    private String title = "Title";
    /**
     * Becomes true on the first checkLogin call whatever the login result, so the login screen
     * opens at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Stores the tag in the arguments Bundle, which Android restores when it re-creates the
     * fragment, unlike a plain field.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 检查用户登录状态
     */
    private void checkLogin() {
        // Example: the first time the page is visible while logged out, this launches
        // UserLoginActivity and sets the flag. Returning later, still logged out, shows nothing
        // more, since the flag stays true.
        if (!loginChecked) {
            boolean isLogin = LoginUtil.isLogin(getContext());
            if (!isLogin) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Needs an attached fragment, because getActivity() returns null once the fragment
                // is detached.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else loginChecked = true;
        }
    }

    /**
     * Getters like this one only return the bound field. They yield null before onCreateView binds
     * or after onDestroyView unbinds, so the presenter can use them only within that window.
     */
    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isActive comes from the base class; while it is false, resuming does not reload.
        if (isActive) {
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void initView() {
        isPrepared = true;
        // Uses mSwipeToLoadLayout and tvGoodsListTitle, so binding must already be done, and
        // presenter must already exist.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isLoaded || !isPrepared) return;
        try {
            isLoaded = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the page becomes visible while active, it reloads, then checks login, then
        // records a page view, in that order.
        if (isActive) {
            // 页面可见后执行的代码
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 检测用户当前登录状态
            checkLogin();
            AnalyticsTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {
            // 页面不可见执行的代码
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife looks up each @Bind ID inside the view returned by the base class and throws
        // if a required one is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bh, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same load code as onResume and onVisible.
        presenter.loadData(70001);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every view field, so later getter calls from the presenter
        // return null.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }
}

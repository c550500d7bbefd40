/*
 * Runs the favorite page: init builds a GoodsListLoader over the page's views with a
 * FavoriteGoodsAdapter, and loadData either shows the not-logged-in layout or loads favorite/list
 * with the user's token. The presenter is the click listener for the login view, the manage text,
 * both group check boxes and the delete layout, and onClick tells them apart by identity. Deleting
 * posts the checked ids and then reloads the list; the new data clears the checks and refreshes
 * the counts.
 */
package com.jalrotor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.model.NormGoodsBean;
import com.jalrotor.shoppingguide.model.response.ResponseFavoriteDelete;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.common.GoodsListLoader;
import com.jalrotor.shoppingguide.page.favorite.FavoriteGoodsAdapter;
import com.jalrotor.shoppingguide.page.favorite.FavoriteView;
import com.jalrotor.shoppingguide.page.personal.login.UserLoginActivity;
import com.jalrotor.shoppingguide.util.common.LoginUtil;
import com.jalrotor.shoppingguide.util.log.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述：收藏页 Presenter——未登录布局（去登录），收藏列表及全部 / 失效数，管理模式（全选、选失效、删除）
 */
public class FavoritePresenterImpl implements FavoritePresenter, View.OnClickListener {

    private FavoriteView view;
    private GoodsListLoader loader;
    private FavoriteGoodsAdapter adapter;
    /**
     * Manage mode is tracked here and copied into the adapter on each toggle.
     */
    private boolean manage;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        RecyclerView list = view.getGoodsListView();
        // A LinearLayoutManager makes the shared adapter use the plain row layout, not the grid
        // card.
        list.setLayoutManager(new LinearLayoutManager(activity));
        // There is no empty layout and no FloatTrio: the loader skips both nulls, so an empty
        // answer shows only an empty list.
        loader = new GoodsListLoader(activity, list, view.getSwipeToLoadLayout(), view.getLoadingLayout(), null,
                view.getErrorReloadLayout(), view.getErrorReloadButton(), null);
        adapter = new FavoriteGoodsAdapter(activity);
        // The adapter is swapped in before any load, so every answer fills the
        // FavoriteGoodsAdapter.
        loader.setAdapter(adapter);
        // each answer: the counts of all and of invalid favorites
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires on setData's notifyDataSetChanged, not on the range changes sent
                // by the manage and check toggles. Example: 3 items with one invalid set the texts
                // to "3" and "1".
                int invalid = 0;
                for (NormGoodsBean goods : adapter.getData()) invalid += goods.getInvalid() == 1 ? 1 : 0;
                view.getAllNumText().setText(String.valueOf(adapter.getItemCount()));
                view.getInvalidNumText().setText(String.valueOf(invalid));
                // Both group boxes are reset because setData has already emptied the adapter's
                // checked set.
                view.getAllCheckBox().setChecked(false);
                view.getInvalidCheckBox().setChecked(false);
            }
        });
        // Any click that onClick does not match is this login view, and it opens
        // UserLoginActivity.
        view.getNotLoginLayout().findViewById(R.id.ao).setOnClickListener(this);
        view.getCollectManageText().setOnClickListener(this);
        view.getAllCheckBox().setOnClickListener(this);
        view.getInvalidCheckBox().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
    }

    @Override
    public void loadData(int code) {
        Activity activity = view.getHostActivity();
        // Login is checked on every load, so a user who logs in later sees the list on the next
        // load.
        boolean login = LoginUtil.isLogin(activity);
        show(view.getNotLoginLayout(), !login);
        show(view.getSwipeToLoadLayout(), login);
        if (login) {
            // The token goes through the shared loader, which encodes it and signs it together
            // with the route.
            loader.load(code, "favorite/list", Collections.singletonMap("token", LoginUtil.getToken(activity)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == view.getCollectManageText()) {
            // Leaving manage mode keeps the checked ids; only new data clears them.
            manage = !manage;
            view.getCollectManageText().setText(manage ? R.string.favorite_done : R.string.base_manage);
            show(view.getCollectDeleteLayout(), manage);
            show(view.getAllBaseLayout(), manage);
            show(view.getInvalidBaseLayout(), manage);
            adapter.setManage(manage);
        } else if (v == view.getAllCheckBox() || v == view.getInvalidCheckBox()) {
            // The box has already toggled when onClick runs, so its state is the one wanted; the
            // invalid box changes invalid items only.
            adapter.setChecked(v == view.getInvalidCheckBox(), ((CheckBox) v).isChecked());
        } else if (v == view.getCollectDeleteLayout()) {
            delete();
        } else {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
        }
    }

    /** Deletes the checked favorites through the server, then reloads; nothing checked deletes nothing. */
    private void delete() {
        // With nothing checked, no request is sent and nothing reloads.
        if (adapter.getChecked().isEmpty()) return;
        Activity activity = view.getHostActivity();
        Map<String, Object> maps = new HashMap<>();
        maps.put("", RequestSigner.encodeParam("favorite/delete"));
        maps.put("token", RequestSigner.encodeParam(LoginUtil.getToken(activity)));
        // Ids are joined with commas, e.g. {4, 9} gives "4,9"; the set's order is not fixed.
        maps.put("ids", RequestSigner.encodeParam(TextUtils.join(",", adapter.getChecked())));
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .deleteFavorites(RequestSigner.signParams(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFavoriteDelete>() {
                    @Override
                    public void call(ResponseFavoriteDelete response) {
                        // The answer is not inspected: success and failure both reload with 70002,
                        // which shows the loading layout, and the new data clears the checks.
                        loadData(70002);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("FavoritePresenterImpl--favorite/delete--HTTP_ERROR-->" + throwable);
                        loadData(70002);
                    }
                });
    }

    private static void show(View v, boolean shown) {
        // Unlike GoodsListLoader.show this has no null check, so every view passed must exist.
        v.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}

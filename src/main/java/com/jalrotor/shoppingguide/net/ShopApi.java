package com.jalrotor.shoppingguide.net;

import com.jalrotor.shoppingguide.model.response.ResponseFavoriteDelete;
import com.jalrotor.shoppingguide.model.response.ResponseGoodsList;
import com.jalrotor.shoppingguide.model.response.ResponseHomeModules;
import com.jalrotor.shoppingguide.model.response.ResponseHotSearch;
import com.jalrotor.shoppingguide.model.response.ResponseRushRounds;
import com.jalrotor.shoppingguide.model.response.ResponseTodayClassify;
import com.jalrotor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The shopping API: every call posts the signed form (route in the "" parameter) to the base URL.
 * Build the parameters with RequestSigner.encodeParam and sign them with RequestSigner.signParams.
 */
public interface ShopApi {

    /** home/classify (type) */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseTodayClassify> getTodayClassify(@FieldMap Map<String, Object> params);

    /** home/agg-class (type) */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseCategoryPro> getCategoryPro(@FieldMap Map<String, Object> params);

    /** goods/list (cid or round, sort) */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseGoodsList> getGoodsList(@FieldMap Map<String, Object> params);

    /** ddq/rounds */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseRushRounds> getRushRounds(@FieldMap Map<String, Object> params);

    /** home/modules */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseHomeModules> getHomeModules(@FieldMap Map<String, Object> params);

    /** search/hot */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseHotSearch> getHotSearch(@FieldMap Map<String, Object> params);

    /** favorite/list (token) */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseGoodsList> getFavoriteList(@FieldMap Map<String, Object> params);

    /** favorite/delete (token, ids) */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseFavoriteDelete> deleteFavorites(@FieldMap Map<String, Object> params);
}

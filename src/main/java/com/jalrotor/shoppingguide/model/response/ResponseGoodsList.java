/*
 * Wraps a goods answer; GoodsListLoader accepts it only when status is 0 and data is non-null.
 */
package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/** Answer of goods/list and favorite/list: goods items. */
public class ResponseGoodsList {

    private int status;
    private List<NormGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }
}

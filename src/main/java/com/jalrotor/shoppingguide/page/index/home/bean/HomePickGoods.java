/*
 * Pairs a saving amount, held as a long, with the NormGoodsBean goods listed under it. Both are
 * plain read/write fields with no defaults, so the list is null until it is set.
 */
package com.jalrotor.shoppingguide.page.index.home.bean;

import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
    省钱专区
 **/
public class HomePickGoods {
    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }
}

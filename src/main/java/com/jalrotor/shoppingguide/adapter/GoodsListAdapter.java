/*
 * Binds goods items to rows and picks the card layout from the list's layout manager: a
 * GridLayoutManager gets the grid card, and any other manager gets the plain row. Each row shows
 * the title, then price, coupon and sales formatted through string resources. The data list can be
 * replaced as a whole and read back by subclasses.
 */
package com.jalrotor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有商品列表共用的适配器：图片占位、标题、价格、券、销量（网格中为上图下文的卡片）
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Context context;
    private List<NormGoodsBean> data = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NormGoodsBean> data) {
        // Null becomes an empty list, so getItemCount and getData never see null.
        this.data = data == null ? new ArrayList<NormGoodsBean>() : data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so subclasses read the same items the rows show.
     */
    public List<NormGoodsBean> getData() {
        return data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent handed in is the RecyclerView itself, so its layout manager decides the
        // layout for each new holder.
        int layout = ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager
                ? R.layout.item_goods_grid : R.layout.item_goods;
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        NormGoodsBean goods = data.get(position);
        holder.title.setText(goods.getTitle());
        // Price, coupon and sales go into their string resources as format arguments; the doubles
        // are passed as they are.
        holder.price.setText(context.getString(R.string.widget_goods_price, goods.getPrice()));
        holder.coupon.setText(context.getString(R.string.widget_goods_coupon, goods.getCoupon()));
        holder.sales.setText(context.getString(R.string.widget_goods_sales, goods.getSales()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        final TextView title, price, coupon, sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_goods_title);
            price = (TextView) itemView.findViewById(R.id.item_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.item_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.item_goods_sales);
        }
    }
}

/*
 * Extends the shared goods rows with a check box and an invalid marker, added at the start of each
 * row. Checked items are kept by goods id in one set that survives rebinding and recycling. The
 * set is emptied whenever new data arrives and is read by the presenter to build a delete request.
 */
package com.jalrotor.shoppingguide.page.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.adapter.GoodsListAdapter;
import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：收藏列表适配器——共用商品条目，管理模式下每条带勾选框，失效商品标出
 */
public class FavoriteGoodsAdapter extends GoodsListAdapter {

    /**
     * Holds ids, not positions, so checks follow the items; getChecked returns this set itself.
     */
    private final Set<Integer> checked = new HashSet<>();
    private boolean manage;

    public FavoriteGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<NormGoodsBean> data) {
        // Cleared before the new list is shown, so ids from the previous answer never reach a
        // delete.
        checked.clear();
        super.setData(data);
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        // The range change rebinds every row to show or hide its box; it does not reach an
        // observer's onChanged.
        notifyItemRangeChanged(0, getItemCount());
    }

    /** Checks (or unchecks) every item, or only the invalid ones. */
    public void setChecked(boolean onlyInvalid, boolean check) {
        for (NormGoodsBean goods : getData()) {
            // With onlyInvalid, only items with invalid == 1 change: for ids 1 (valid) and 2
            // (invalid), checking all and then unchecking invalid leaves {1}.
            if (!onlyInvalid || goods.getInvalid() == 1) {
                if (check) checked.add(goods.getId());
                else checked.remove(goods.getId());
            }
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    public Set<Integer> getChecked() {
        return checked;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup item = (ViewGroup) holder.itemView;
        // The row root must be a ViewGroup; the favorite views go in as its first child.
        item.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item, item, false), 0);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NormGoodsBean goods = getData().get(position);
        final int id = goods.getId();
        CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.favorite_item_check);
        box.setVisibility(manage ? View.VISIBLE : View.GONE);
        box.setChecked(checked.contains(id));
        // The listener is set on every bind because holders are recycled, and it captures this
        // row's id, not its position.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) checked.add(id);
                else checked.remove(id);
            }
        });
        holder.itemView.findViewById(R.id.favorite_item_invalid)
                .setVisibility(goods.getInvalid() == 1 ? View.VISIBLE : View.GONE);
    }
}

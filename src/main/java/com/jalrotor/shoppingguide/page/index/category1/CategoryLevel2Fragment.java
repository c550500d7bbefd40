/*
 * Shows one level-1 category's items in a three-column grid. newInstance takes the item list from
 * a CategoryLevel2Base. onCreateView builds a RecyclerView with a span lookup and an ItemAdapter,
 * and both of them read the same items list by position. Tapping a sub-category cell opens search
 * with that cell's title as the keyword.
 */
package com.jalrotor.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.jalrotor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.jalrotor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.jalrotor.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页右侧的一页：一个一级分类的标题(4)、横幅(2)和二级分类(1)，点击二级分类按其名称搜索
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * Starts empty, so a null base or a null list gives an empty grid; otherwise newInstance puts
     * the base's own list here, not a copy.
     */
    private List<CategoryLevel2> items = new ArrayList<>();

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        if (base != null && base.getCategoryLevel2() != null) {
            fragment.items = base.getCategoryLevel2();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Three spans per row, and getSpanSize returns 1 only for item_type 1. Example: a title
        // followed by five sub-categories lays out as one full row, then a row of three cells and
        // a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ItemAdapter());
        return recyclerView;
    }

    private void openSearch(CategoryLevel2 item) {
        Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
        keyword.setName(item.getTitle());
        // The sub-category title travels as the name of a Goods_Search_Hot_New keyword, passed
        // with the category-search key.
        IntentUtil.open(getActivity(), "intent_search_from_category", keyword);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // item_type doubles as the view type, so onCreateViewHolder picks the layout from it:
            // 4 gives a title, 2 a banner, any other value a sub-category cell.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 4 ? R.layout.item_category_title
                    : viewType == 2 ? R.layout.item_category_banner : R.layout.item_category_sub;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 item = items.get(position);
            // findViewById returns null when the inflated layout has no such view; the title is
            // then simply not set.
            TextView name = (TextView) holder.itemView.findViewById(R.id.item_category_name);
            if (name != null) {
                name.setText(item.getTitle());
            }
            // Only sub-category cells get a listener. Holders are reused only within one view
            // type, so title and banner rows never carry one.
            if (item.getItem_type() == 1) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSearch(item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

/*
 * Feeds the level-1 category list to VerticalTabLayout: one tab per item, labelled with its title,
 * with no groups and a single item type.
 */
package com.jalrotor.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.jalrotor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout.TabEntry;
import com.jalrotor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;

import java.util.List;

/**
 * 分类页左侧一级分类标签的适配器
 */
public class CategoryLevel1Adapter implements VerticalTabAdapter {

    private List<CategoryLevel1> list;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs. VerticalTabLayout calls getTabItem only for positions
        // below this count, so getTabItem is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    // 0: 使用 VerticalTabLayout 的标签高度
    @Override
    public int getItemHeight(int position) {
        return 0;
    }

    @Override
    public TabEntry.TabEntryItem getTabItem(int position) {
        return new TabEntry.TabEntryItem(list.get(position).getTitle());
    }

    @Override
    public TabEntry.TabEntryGroup getTabGroup(int position) {
        return null;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}

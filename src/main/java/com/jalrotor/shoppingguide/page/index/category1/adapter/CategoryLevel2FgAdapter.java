/*
 * Pages the right side of the category screen: getItem builds a new CategoryLevel2Fragment from
 * the list entry at each position.
 */
package com.jalrotor.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrotor.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.jalrotor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页右侧：每个一级分类一页，显示其二级分类
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        // A null list here becomes an empty one, so getCount gives 0; setData stores whatever it
        // is given as it is.
        this.data = data == null ? new ArrayList<CategoryLevel2Base>() : data;
    }

    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        // With getItemPosition returning POSITION_NONE, this makes the pager drop every page and
        // ask getItem again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    // 数据更新后重建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Spaces the items of a RecyclerView with one fixed inset, computed once from dp.
 */
package com.jalrotor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：每项四周各留 dp/2，项与项之间为 dp；type 为调用方的列表类型码
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public SpaceItemDecoration(Context context, int type, int dp) {
        // Half the gap in pixels, rounded: 8 dp at density 3 gives 8 × 3 / 2 + 0.5 = 12.5, so 12.
        this.halfSpace = (int) (dp * context.getResources().getDisplayMetrics().density / 2 + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}

/*
 * Drives the floating controls over a goods list from the list's scroll events. update shows root
 * once the list has scrolled past about a screen of items and writes the last visible position
 * into current. The scroll state shows the position box while moving and the to-top button when
 * idle. Any view or the layout manager may be null, and each step skips what is missing. attach
 * points the shared to-top click and total at this list.
 */
package com.jalrotor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;

/**
 * 商品列表的悬浮三件套：滚过第一屏后显示 root；滚动时显示位置 (当前/总数)，停止时显示回到顶部，点击回到顶部。
 * 视图可为 null；几页共用一组视图时，显示的那页调用 attach()。
 */
public class FloatTrio {

    private final RecyclerView list;
    private final LinearLayoutManager lm;
    private final RelativeLayout root;
    private final LinearLayout numberLayout;
    private final TextView current;
    private final TextView total;
    private final LinearLayout toTop;

    public FloatTrio(RecyclerView list, LinearLayoutManager lm, RelativeLayout root, LinearLayout numberLayout,
                     TextView current, TextView total, LinearLayout toTop) {
        this.list = list;
        this.lm = lm;
        this.root = root;
        this.numberLayout = numberLayout;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    show(FloatTrio.this.numberLayout, !idle);
                    show(FloatTrio.this.toTop, idle);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    update();
                }
            });
        }
        // attach runs once from the constructor, so the to-top click and the numbers are set
        // before the first scroll.
        attach();
    }

    /** Takes the shared views over for this list (the shown page): its to-top click, position and total. */
    public void attach() {
        if (toTop != null) {
            toTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list != null) {
                        list.scrollToPosition(0);
                    }
                    show(root, false);
                }
            });
        }
        if (list != null && list.getAdapter() != null) {
            // The total is read only here; later count changes need a setTotal call.
            setTotal(list.getAdapter().getItemCount());
        }
        update();
    }

    private void update() {
        if (lm == null) {
            return;
        }
        // Shown when the first visible position is at least the number of laid-out children, e.g.
        // 6 children on screen and the first visible at position 6 or more.
        show(root, lm.findFirstVisibleItemPosition() >= lm.getChildCount());
        // Positions count from 0, so a last visible position of 19 reads as 20.
        setCurrent(lm.findLastVisibleItemPosition() + 1);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTotal(int count) {
        if (total != null) {
            total.setText(total.getResources().getString(R.string.widget_float_total, count));
        }
    }

    /** A page sharing the views is shown again: it takes them over and shows its number. */
    public void showAt(int position) {
        attach();
        // The given position replaces the one update just wrote.
        setCurrent(position);
    }

    public void setCurrent(int position) {
        if (current != null) {
            current.setText(String.valueOf(position));
        }
    }
}

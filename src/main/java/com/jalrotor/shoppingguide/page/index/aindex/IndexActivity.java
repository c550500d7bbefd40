/*
 * Hosts five tab pages in one container. initView looks up the five tab labels, builds the five
 * fragments once and shows the first. showPage then switches pages: it adds a fragment on its
 * first visit, and after that it only hides the current page and shows the chosen one, so each
 * page keeps its state while another tab is on screen. New intents and key presses go to the page
 * on screen. notifyRefresh and updateAfterRefresh let other code refresh the home page and return
 * to its tab.
 */
package com.jalrotor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.jalrotor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.jalrotor.shoppingguide.page.index.home.IndexHomeFragment;
import com.jalrotor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.jalrotor.shoppingguide.ui.activity.base.BaseActivity;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 描述：首页（启动页）——底部五个标签：首页、咚咚抢、9.9、分类、收藏；
 * 五个页面只创建一次，在同一容器中显示 / 隐藏
 */
public class IndexActivity extends BaseActivity {

    /**
     * Order sets the page index: position i here matches pages[i] in initView and the case numbers
     * in onKeyDown.
     */
    private static final int[] TAB_IDS = {R.id.page_tab_home, R.id.page_tab_rush, R.id.page_tab_nine,
            R.id.page_tab_category, R.id.page_tab_favorite};

    private final TextView[] tabs = new TextView[TAB_IDS.length];
    private final BaseChildFragment[] pages = new BaseChildFragment[TAB_IDS.length];
    /**
     * Marks pages already placed in the container, so showPage adds each page once and afterwards
     * only shows it.
     */
    private final boolean[] added = new boolean[TAB_IDS.length];
    /**
     * -1 until the first showPage, so that call has no page to hide.
     */
    private int currentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.page_index;
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = (TextView) findViewById(TAB_IDS[i]);
        }
        pages[0] = IndexHomeFragment.newInstance("home");
        pages[1] = IndexDdqNewFragment.newInstance("ddq");
        pages[2] = IndexNineNewFragment.newInstance("nine");
        pages[3] = IndexCategoryPro1Fg.newInstance();
        pages[4] = IndexCollectFragment.newInstance("collect");
        showPage(0);
    }

    @Override
    protected void initEvents() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                showPage(i);
            }
        }
    }

    /**
     * 显示第 index 个页面：首次显示时 add，之后 show；当前页面 hide
     */
    private void showPage(int index) {
        // Choosing the tab already shown skips the transaction, but the colours below are still
        // redrawn. Example: with tab 2 on screen, tapping tab 0 hides page 2, then shows page 0,
        // or adds it if it has never been added.
        if (index != currentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentIndex >= 0) {
                transaction.hide(pages[currentIndex]);
            }
            if (added[index]) {
                transaction.show(pages[index]);
            } else {
                transaction.add(R.id.page_index_container, pages[index]);
                added[index] = true;
            }
            transaction.commit();
            currentIndex = index;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.page_tab_current : R.color.page_tab_normal));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent stores the new intent for later getIntent calls; only the page on screen is
        // then told about it.
        setIntent(intent);
        if (currentIndex >= 0) {
            pages[currentIndex].onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first four tabs have a key check; on the collect tab, or before any page is
        // shown, handled stays false.
        switch (currentIndex) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexNineNewFragment.shouldInterceptKey(keyCode, event);
                break;
            case 3:
                handled = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
        }
        // A true from the page's check ends handling here; otherwise the base activity handles the
        // key.
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新首页的热搜词
     */
    public void notifyRefresh() {
        IndexHomeFragment.refresh();
    }

    /**
     * 刷新之后回到首页标签
     */
    public void updateAfterRefresh() {
        // Goes through showPage, so if home is already on screen only the tab colours are redrawn.
        showPage(0);
    }
}

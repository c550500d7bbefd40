package com.jalrotor.shoppingguide;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.adapter.GoodsListAdapter;
import com.jalrotor.shoppingguide.model.NormGoodsBean;
import com.jalrotor.shoppingguide.page.index.aindex.IndexActivity;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the stub API server in-process (the app's base URLs point at it), waiting, and page look-ups. */
public abstract class AppTestSupport {

    protected static ApiServer server;
    protected ActivityController<IndexActivity> controller;

    /** Stops the running server, if any, and points the app at a new one on a free port. */
    @BeforeClass
    public static void restartServer() throws Exception {
        restartServer(Clock.systemDefaultZone());
    }

    public static void restartServer(Clock clock) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(0, clock);
        server.start();
        System.setProperty("shoppingguide.api", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on RxJava's io thread); 30 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + 30_000_000_000L;
        Throwable last = null;
        do {
            shadowOf(getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) { // the view or page is not there yet
                last = e;
            }
            Thread.sleep(25);
        } while (System.nanoTime() < deadline);
        throw new AssertionError("condition not met in time", last);
    }

    /** Starts the app, waits for the home page's search keyword, stops the server if asked, taps bottom-bar tab n. */
    protected <T extends Fragment> T openTab(int n, Class<T> type, boolean serverDown) throws Exception {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.a4q)).length() > 0);
        if (serverDown) {
            server.stop();
        }
        ((ViewGroup) activity.findViewById(R.id.page_index_bar)).getChildAt(n).performClick();
        shadowOf(getMainLooper()).idle();
        return page(activity.getSupportFragmentManager(), type);
    }

    /** The page of this type in fm that is visible to the user: for a pager, the one it shows. */
    public static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        for (Fragment page : fm.getFragments()) {
            if (type.isInstance(page) && page.getUserVisibleHint()) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    /** The ids of the goods the list's GoodsListAdapter holds (none before it has one). */
    public static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (NormGoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    /** The texts of the shown TextViews below root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, false);
        return texts;
    }

    /** Those of them that have a visible area on the window (a pager's kept pages beside the shown one have none). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onWindow) {
        if (!view.isShown() || onWindow && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onWindow);
            }
        }
    }
}

/*
 * Checks the main IndexActivity under Robolectric. It must be the launcher entry, each tab of its
 * bottom bar must show only its own page, and back on tab 1 must finish it. Leaving while requests
 * are still pending must crash nothing. PAGES lists the five page classes in bar order, so bar
 * child i must show PAGES[i]. The second test holds every IO request on a TestScheduler, tears the
 * activity down, and only then releases the answers; RxJava's hook and the thread's handler are
 * put back in a finally block.
 */
package com.jalrotor.shoppingguide.page.index.aindex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.jalrotor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.jalrotor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.jalrotor.shoppingguide.page.index.home.HomePickFragment;
import com.jalrotor.shoppingguide.page.index.home.IndexHomeFragment;
import com.jalrotor.shoppingguide.page.index.nine.IndexNineNewFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {

    /**
     * Order matters: index i is the page opened by bar child i, and the last entry is the tab the
     * first test starts on.
     */
    private static final Class<?>[] PAGES = {IndexHomeFragment.class, IndexDdqNewFragment.class,
            IndexNineNewFragment.class, IndexCategoryPro1Fg.class, IndexCollectFragment.class};

    @Test
    public void launcherStartsAndEachTabShowsItsPageAndBackOnRushFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(IndexActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        openTab(PAGES.length - 1, IndexCollectFragment.class, false);
        IndexActivity activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.page_index_bar);
        // Walking from the last tab down to the first clicks every tab once, each time coming from
        // a different tab.
        for (int i = PAGES.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            // Idling the main looper runs the fragment transactions that the click posted, before
            // any visibility is read.
            shadowOf(getMainLooper()).idle();
            int shown = 0;
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // A page whose view is not created yet counts as hidden.
                boolean isShown = page.getView() != null && page.getView().isShown();
                // Fragments whose class is not in PAGES are left out of both the check and the
                // count.
                if (Arrays.asList(PAGES).contains(page.getClass())) {
                    assertEquals(page.getClass().getSimpleName(), PAGES[i].isInstance(page), isShown);
                    shown += isShown ? 1 : 0;
                }
            }
            // Exactly one page may show; zero or two would mean a page left stale or never shown.
            assertEquals(1, shown);
        }
        // Bar child 1 is IndexDdqNewFragment's tab, and back is sent there as a down and then an
        // up event.
        bar.getChildAt(1).performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The user leaves while the pages still load: answers that come later crash nothing, and the pages' views go. */
    @Test
    public void leavingWhilePagesLoadCrashesNothingAndLetsTheirViewsGo() throws Exception {
        TestScheduler io = new TestScheduler(); // holds each request until triggered
        // The IO scheduler is swapped for the test one, so no request goes on until triggerActions
        // is called.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        Thread main = Thread.currentThread();
        // The thread's own handler is saved so the finally block can restore it, because the main
        // thread outlives this test.
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        IndexNineNewFragment nine;
        main.setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError(e); }); // RxJava's fatal errors
        try {
            IndexHomeFragment.hasLoaded = false; // static, left set by activities of earlier tests in this JVM
            controller = Robolectric.buildActivity(IndexActivity.class).setup();
            IndexActivity activity = controller.get();
            waitFor(() -> { // the home tabs are there and the pick page's request is held
                if (activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                        .getFragments().stream().anyMatch(HomePickFragment.class::isInstance)) {
                    return true;
                }
                // Each miss releases the requests queued so far, letting the home page load far
                // enough to add its pick page.
                io.triggerActions();
                return false;
            });
            ViewGroup bar = activity.findViewById(R.id.page_index_bar);
            // Tabs 1 to 3 are opened so that their pages exist and have requests held when the
            // activity goes.
            for (int i = 1; i <= 3; i++) {
                bar.getChildAt(i).performClick();
                shadowOf(getMainLooper()).idle();
            }
            nine = page(activity.getSupportFragmentManager(), IndexNineNewFragment.class);
            // Destroying first and triggering after delivers the held answers to pages that are
            // already gone.
            controller.pause().stop().destroy();
            io.triggerActions();
            shadowOf(getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
            // Resetting the hooks brings back the real IO scheduler for later tests in the same
            // JVM.
            RxJavaHooks.reset();
        }
        // After destroy the static float layouts must be null and the nine page must no longer
        // hold its activity.
        assertNull(IndexHomeFragment.getFloatBtnLayout());
        assertNull(IndexDdqNewFragment.getFloatBtnLayout());
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
        assertNull(nine.getHostActivity());
    }
}

/*
 * Tests the favorites tab, IndexCollectFragment, against a stub server restarted before each test.
 * Without a saved token the page shows its not-logged-in layout and opens UserLoginActivity, but
 * not again on a return to the tab until that layout is tapped. Once the login page finishes and
 * the host resumes, the list loads. With token demo-token the tests check the counts, the invalid
 * marks, check-all, check-invalid and delete in manage mode, and the reload after an error.
 * deleteThroughNet signs a favorite/delete request by hand, so the server's data can be changed or
 * checked outside the page.
 */
package com.jalrotor.shoppingguide.page.index.favorite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.model.response.ResponseFavoriteDelete;
import com.jalrotor.shoppingguide.net.ApiClientFactory;
import com.jalrotor.shoppingguide.net.RequestSigner;
import com.jalrotor.shoppingguide.page.favorite.FavoriteGoodsAdapter;
import com.jalrotor.shoppingguide.page.personal.login.UserLoginActivity;
import com.jalrotor.shoppingguide.util.common.LoginUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();
    private IndexCollectFragment page;

    @Before
    public void freshServer() throws Exception {
        // A fresh server for each test keeps deletes made by one test from showing in the next.
        restartServer();
    }

    private void openFavorites(boolean serverDown) throws Exception {
        page = openTab(4, IndexCollectFragment.class, serverDown);
    }

    private FavoriteGoodsAdapter adapter() {
        return (FavoriteGoodsAdapter) page.getGoodsListView().getAdapter();
    }

    private void waitForCount(final int count) throws Exception {
        // Both must agree: the adapter's row count and the all-count label, read as text, so a
        // label left behind by an older answer fails the wait.
        waitFor(() -> adapter().getItemCount() == count && page.getAllNumText().getText().toString().equals("" + count));
    }

    @Test
    public void notLoggedInOpensLoginOnceAndTheStandInLoginLoadsFavorites() throws Exception {
        openFavorites(false);
        // Opening the tab while logged out starts the login page at once.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(page.getNotLoginLayout().isShown());
        assertEquals(View.GONE, page.getSwipeToLoadLayout().getVisibility());
        ViewGroup bar = controller.get().findViewById(R.id.page_index_bar);
        // Leaving for tab 0 and coming back must not start login again, so the next started
        // activity must be null.
        bar.getChildAt(0).performClick();
        bar.getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        page.getNotLoginLayout().findViewById(R.id.ao).performClick();
        opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());

        // The login activity is built from the very intent the page sent, and its button must
        // finish it.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, opened).setup().get();
        login.findViewById(R.id.page_login_button).performClick();
        assertTrue(login.isFinishing());
        // Pause then resume acts as the return from the login page, after which the six favorites
        // must load.
        controller.pause().resume();
        waitForCount(6);
        assertTrue(page.getGoodsListView().isShown() && !page.getNotLoginLayout().isShown());
    }

    @Test
    public void loggedInListsTheFavoritesWithCountsAndPullDownReloads() throws Exception {
        LoginUtil.saveToken(context, "demo-token");
        openFavorites(false);
        waitForCount(6);
        // Two of the six are invalid, ids 29 and 15, as the invalid check in the manage test also
        // shows.
        assertEquals("2", page.getInvalidNumText().getText().toString());
        assertEquals(Arrays.asList(1, 29, 34, 16, 15, 2), goodsIds(page.getGoodsListView()));
        assertEquals(Arrays.asList(false, true), Arrays.asList(invalidMarkShown(0), invalidMarkShown(1)));
        // Status 0 means success; deleting id 34 on the server without the page knowing makes the
        // refresh drop to five.
        assertEquals(0, deleteThroughNet("demo-token", "34").getStatus());
        page.onRefresh();
        waitForCount(5);
    }

    @Test
    public void manageModeChecksAllOrInvalidAndDeletesTheChecked() throws Exception {
        LoginUtil.saveToken(context, "demo-token");
        openFavorites(false);
        waitForCount(6);
        page.getCollectManageText().performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Done", page.getCollectManageText().getText().toString());
        assertTrue(page.getCollectDeleteLayout().isShown() && page.getAllBaseLayout().isShown()
                && page.getInvalidBaseLayout().isShown());
        assertTrue(page.getGoodsListView().getChildAt(0).findViewById(R.id.favorite_item_check).isShown());

        page.getAllCheckBox().performClick();
        // The first tap on the all box checks every id and the second clears them all.
        assertEquals(new HashSet<>(Arrays.asList(1, 29, 34, 16, 15, 2)), adapter().getChecked());
        page.getAllCheckBox().performClick();
        assertTrue(adapter().getChecked().isEmpty());
        page.getInvalidCheckBox().performClick();
        // The invalid box checks only ids 29 and 15, the two marked invalid.
        assertEquals(new HashSet<>(Arrays.asList(29, 15)), adapter().getChecked());
        // Deleting removes the two checked ids and leaves the other four in their old order.
        page.getCollectDeleteLayout().performClick();
        waitForCount(4);
        assertEquals(Arrays.asList(1, 34, 16, 2), goodsIds(page.getGoodsListView()));
    }

    @Test
    public void theServerDropsOnlyTheTokensOwnFavorites() throws Exception {
        // A token that does not hold id 1 gets a non-zero status.
        assertTrue(deleteThroughNet("other-token", "1").getStatus() != 0);
        // Of ids 1 and 3 only one is counted as deleted, so the server drops only the ids
        // demo-token holds.
        assertEquals(1, deleteThroughNet("demo-token", "1,3").getData().getDeleted());
    }

    @Test
    public void anErrorShowsTheReloadWhichLoadsAgain() throws Exception {
        LoginUtil.saveToken(context, "demo-token");
        openFavorites(true);
        waitFor(() -> page.getErrorReloadLayout().isShown());
        restartServer();
        page.getErrorReloadButton().performClick();
        // The loading layout must show as soon as the button is clicked, before any answer
        // arrives.
        assertTrue(page.getLoadingLayout().isShown());
        assertEquals("Loading…", page.getLoadingMessageText().getText().toString());
        waitForCount(6);
        assertTrue(!page.getErrorReloadLayout().isShown() && !page.getLoadingLayout().isShown());
    }

    private boolean invalidMarkShown(int child) {
        return page.getGoodsListView().getChildAt(child).findViewById(R.id.favorite_item_invalid).isShown();
    }

    private ResponseFavoriteDelete deleteThroughNet(String token, String ids) {
        Map<String, Object> params = new HashMap<>();
        // The path and both values are encoded one by one before signing, as for the goods list.
        params.put("", RequestSigner.encodeParam("favorite/delete"));
        params.put("token", RequestSigner.encodeParam(token));
        params.put("ids", RequestSigner.encodeParam(ids));
        // This request is signed with the application context, where the goods list test passes
        // null.
        return ApiClientFactory.create("http://mapi.example/")
                .deleteFavorites(RequestSigner.signParams(params, context)).toBlocking().first();
    }
}

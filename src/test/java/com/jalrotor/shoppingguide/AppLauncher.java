/*
 * Launches one screen of the app under Robolectric and reports what it shows. System properties
 * choose the screen and optional taps; the activity is built and set up, queued work is run by
 * settle, and the visible texts and a bitmap of the window are written out. AppTestSupport starts
 * the local API server before the test and points the app at it. A login tap, if asked for, comes
 * first, so it happens before the chosen screen starts.
 */
package com.jalrotor.shoppingguide;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.page.discount.DiscountActivity;
import com.jalrotor.shoppingguide.page.personal.login.UserLoginActivity;
import com.jalrotor.shoppingguide.page.rank.SnapUpNewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (its host here), with the stub API server: run only when asked,
 * `mvn -q test -Dtest=AppLauncher [-Dscreen=index|rank|discount] [-Dtitle=..] [-Dcid=..] [-Dtab=0..4] [-Dhometab=N] [-Dlogin=true]`.
 * Prints the texts of the shown screen and writes its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppLauncher extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property "login" and is true only when it equals
        // "true", ignoring case.
        if (Boolean.getBoolean("login")) {
            Robolectric.buildActivity(UserLoginActivity.class).setup().get().findViewById(R.id.page_login_button).performClick();
        }
        Intent intent;
        switch (System.getProperty("screen", "index")) {
            case "rank":
                intent = new Intent(context, SnapUpNewActivity.class)
                        .putExtra("intent_title", System.getProperty("title", "Rank"));
                break;
            case "discount":
                IntentDataBean bean = new IntentDataBean();
                bean.setSub_column(System.getProperty("cid", ""));
                intent = new Intent(context, DiscountActivity.class).putExtra("intentBean", bean);
                break;
            default:
                // The default screen is the app's launcher activity, found from the package the
                // way the home screen finds it.
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // One window-sized bitmap is drawn into again at each settle, so it ends up holding the
        // last frame.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        settle(decor, bitmap);
        String tab = System.getProperty("tab");
        if (tab != null) {
            ViewGroup bar = activity.findViewById(R.id.page_index_bar);
            // tab is a child index in the bottom bar, e.g. -Dtab=2 taps the third item; a value
            // that is not a number throws.
            bar.getChildAt(Integer.parseInt(tab)).performClick();
            settle(decor, bitmap);
        }
        String homeTab = System.getProperty("hometab");
        if (homeTab != null) {
            // The home tab strip is the first child of view c3, and -Dhometab picks a tab there by
            // index.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.c3)).getChildAt(0);
            tabs.getChildAt(Integer.parseInt(homeTab)).performClick();
            settle(decor, bitmap);
        }
        System.out.println("== " + type.getSimpleName() + " shows:");
        for (String text : visibleTexts(decor)) {
            System.out.println("  " + text);
        }
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }

    /** Lets queued work settle: io answers, what they post to the main looper, and scrolls (they move on as drawn). */
    private static void settle(View decor, Bitmap bitmap) throws Exception {
        // Twenty rounds of about 25 ms each, roughly half a second plus the work itself, run the
        // main looper, draw the window and give background threads time to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            decor.draw(new Canvas(bitmap));
            Thread.sleep(25);
        }
    }
}

/*
 * Robolectric tests of the Dashboard inside Home, run against edited account data. They cover the
 * first load's amounts, news, banner slides, service grid and stored session codes; hidden
 * sections for empty lists; Home closing when the session is emptied; the AEPS row and the stored
 * two-factor record; a balance answer arriving after Home is destroyed; and a refused balance. The
 * helpers send the app's "Reciver" broadcasts, read session values and register activities so that
 * started intents resolve.
 */
package com.quanelio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.*;
import com.google.gson.*;
import com.quanelio.DatabaseHandler.Factor_Auth_DB;
import com.quanelio.UI.Activity.Home;
import com.quanelio.UI.Fragments.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

/** Dashboard load through Home: balance, news, banners, services grid, profile, refusals. */
@RunWith(RobolectricTestRunner.class)
public class DashboardLoadTest extends AppHarness {

    /**
     * Builds one banner per title, with an image address ending in the banner's index. Repeating a
     * title shows how duplicates are merged.
     */
    private static JsonArray banners(String... t) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < t.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("title", t[i]);
            b.addProperty("image", "http://x/" + i);
            a.add(b);
        }
        return a;
    }

    private String get(String key) {
        return session().getUserDetails().get(key);
    }

    private Factor_Auth_DB db() {
        return new Factor_Auth_DB(home);
    }

    private void send(String type) {
        // Limiting the broadcast to this package lets a receiver registered as not exported get
        // it, and idling delivers it at once.
        home.sendBroadcast(new Intent("Reciver").setPackage(home.getPackageName()).putExtra("type", type));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first service cell and returns the next activity the app started, or null if it
     * started none.
     */
    private Intent tapService() {
        RecyclerView rv = view(R.id.rv_servicesList);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Registers an activity with a default-category filter for the action and optional scheme.
     * With checkActivities on, an intent aimed at it then resolves instead of failing.
     */
    private void resolve(ComponentName c, String action, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            f.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(c, f);
    }

    @Test
    public void loadShowsBalanceNewsBannersServicesAndStoresCodes() throws Exception {
        startApp(a -> {
            a.addProperty("kyc_status", 2);
            a.addProperty("onboarding_status", 0);
            a.addProperty("factor_reg", 1);
            a.add("banners", banners("A", "B", "A"));
        });
        assertEquals("₹ 12500.50", text(R.id.txt_amount));
        assertEquals("₹ 345.75", text(R.id.txt_earning_amount));
        await(() -> text(R.id.txt_news).startsWith("Scheduled maintenance"));
        SliderLayout slider = view(R.id.slider_banner);
        SliderAdapter slides = ((InfinitePagerAdapter) ((ViewPagerEx) slider.findViewById(
                com.daimajia.slider.library.R.id.daimajia_slider_viewpager)).getAdapter()).getRealAdapter();
        // Banners titled A, B, A give two slides, one per title. For the repeated A, the later
        // entry's image (index 2) is the one kept.
        assertEquals(2, slides.getCount());
        assertEquals("ImageA", slides.getSliderView(0).getDescription());
        assertEquals("http://x/2", slides.getSliderView(0).getUrl());
        assertEquals("ImageB", slides.getSliderView(1).getDescription());
        ((TextView) view(R.id.txt_news)).setText("");
        // The news is blanked and a reload is broadcast, so the await proves the dashboard
        // reloaded. The count staying at two proves the banners were not added a second time.
        send("UpdateBal_Dashboard");
        await(() -> !text(R.id.txt_news).isEmpty());
        assertEquals(2, slides.getCount());
        // The session codes arrive after the balance, so the test waits for factor_reg before
        // reading the other codes.
        await(() -> "1".equals(get("factor_reg")));
        assertEquals("2", get("kyc_status"));
        assertEquals("0", get("kyc_onboarding"));
        assertEquals("0", get("factor_auth"));
        assertEquals("234567890123", get("aadhar"));
        try (Factor_Auth_DB db = db()) {
            assertEquals("0", db.Auth_Status());
        }

        RecyclerView rv = view(R.id.rv_servicesList);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // With checkActivities on, starting an intent that matches no registered activity throws.
        // Each tap below therefore first registers the activity it expects.
        shadowOf(home.getApplication()).checkActivities(true);
        resolve(new ComponentName("android", "Chooser"), Intent.ACTION_CHOOSER, null);
        // With only a chooser registered, the first service opens a chooser wrapping a view intent
        // that names no package.
        Intent chooser = tapService();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(target.getPackage());
        assertEquals("https://insurance.example.com/", target.getDataString());
        resolve(new ComponentName("com.android.chrome", "Main"), Intent.ACTION_VIEW, "https");
        // Once an activity in that package handles https views, the same tap targets that package
        // directly.
        Intent view = tapService();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.android.chrome", view.getPackage());
        assertEquals("https://insurance.example.com/", view.getDataString());
    }

    @Test
    public void emptyListsHideSectionsAndEmptiedSessionClosesHome() throws Exception {
        startApp(a -> {
            a.add("banners", new JsonArray());
            a.add("services", new JsonArray());
        });
        // Empty banner and service arrays hide the slider and the services section instead of
        // leaving them blank.
        await(() -> view(R.id.slider_banner).getVisibility() == View.GONE
                && view(R.id.services_layout).getVisibility() == View.GONE);
        assertFalse(home.isFinishing());
        session().logoutSession();
        send("UpdateBal_Dashboard");
        await(home::isFinishing);
    }

    @Test
    public void profileRowOpensAepsAndIsReadBackByANewDashboard() throws Exception {
        session().updateUserKyc("1");
        startApp(a -> {
            a.addProperty("factor_reg", 1);
            a.addProperty("factor_auth", 1);
        });
        await(() -> "1".equals(get("factor_auth")));
        assertEquals("1", get("factor_reg"));
        assertEquals("1", get("kyc_onboarding"));
        tap(R.id.Aeps_layout);
        assertTrue(shown() instanceof AEPS);
        home.getSupportFragmentManager().popBackStackImmediate();
        // factor_auth is cleared and a new Dashboard is built, so the await proves it fetched the
        // code again. The table then holds one fact_auth row with today's date in dd-MM-yyyy.
        session().updateFactAuth("");
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new Dashboard()).commitNow();
        await(() -> "1".equals(get("factor_auth")));
        try (Factor_Auth_DB db = db()) {
            assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "fact_auth"));
            assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), db.Auth_Date());
            assertEquals("1", db.Auth_Status());
        }
        tap(R.id.Aeps_layout);
        assertTrue(shown() instanceof AEPS);
    }

    @Test
    public void balanceAnsweredAfterHomeIsDestroyedIsDropped() throws Exception {
        startApp(a -> { });
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        home.sendBroadcast(new Intent("Reciver").setPackage(home.getPackageName()).putExtra("type", "UpdateBal_Dashboard"));
        // Tasks run one at a time until the reload's dialog is up, so the request is out but
        // unanswered when Home is destroyed. The await then checks that the late answer still
        // hides the dialog.
        while (!ShadowDialog.getLatestDialog().isShowing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        controller.pause().stop().destroy();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedBalanceShowsErrorAndEndsSession() throws Exception {
        // The refusal test starts Home without startApp, because startApp's wait for a balance
        // would time out.
        startServer(a -> a.addProperty("refused", "Account blocked"));
        home = Robolectric.buildActivity(Home.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        LinearLayout t = (LinearLayout) ShadowToast.getLatestToast().getView();
        // The error toast is a custom view with a red background, the title in its first child and
        // the server's message in its second.
        assertEquals(0xFFC62828, ((android.graphics.drawable.ColorDrawable) t.getBackground()).getColor());
        assertEquals("Error Message", ((TextView) t.getChildAt(0)).getText().toString());
        assertEquals("Account blocked", ((TextView) t.getChildAt(1)).getText().toString());
        assertEquals("", get("kyc_status"));
        assertEquals("", text(R.id.txt_amount));
    }
}

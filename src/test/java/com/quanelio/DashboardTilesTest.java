/*
 * Robolectric tests of the Dashboard's tiles inside Home. They check how the server's KYC codes
 * choose between a dialog, a toast and a screen; which tiles open the bill picker or a web page by
 * GET or POST; the AEPS two-factor registration and authentication; and the coming-soon toasts,
 * show-all row, balance broadcast and back key. Post shadows WebView to record posted bodies. The
 * helpers restart the server on new data and wait for the reload that a dialog button or broadcast
 * sets off.
 */
package com.quanelio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quanelio.Dialog.KycPending_Dailog;
import com.quanelio.Dialog.Kyc_Dailog;
import com.quanelio.Dialog.Two_Factor_AUTH;
import com.quanelio.UI.Fragments.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The Dashboard's tiles, their gates, dialogs and broadcasts, as Home hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DashboardTilesTest.Post.class)
public class DashboardTilesTest extends AppHarness {

    /**
     * postUrl is replaced so a posted page leaves url?body in posted, while plainly loaded URLs
     * are still read from the shadow.
     */
    @Implements(WebView.class)
    public static class Post extends ShadowWebView {
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            posted = url + "?" + new String(data);
        }
    }

    private DialogFragment dialog() {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private String toast() {
        // Reads the app's custom toast as "title: message" from its two text children.
        ViewGroup v = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) v.getChildAt(0)).getText() + ": " + ((TextView) v.getChildAt(1)).getText();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The balance is blanked first, so the await passes only after the action has caused a fresh
     * load.
     */
    private void reload(Runnable action) {
        ((TextView) view(R.id.txt_amount)).setText("");
        action.run();
        await(() -> !text(R.id.txt_amount).isEmpty());
    }

    private void closeKycAndReload(int kyc) throws Exception {
        server.stop();
        startServer(a -> {
            a.addProperty("kyc_status", kyc);
            a.addProperty("onboarding_status", 0);
        });
        reload(() -> ((AlertDialog) dialog().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick());
    }

    private void broadcast(String type) {
        reload(() -> home.sendBroadcast(new Intent("Reciver").setPackage(home.getPackageName()).putExtra("type", type)));
    }

    private void back() {
        home.getSupportFragmentManager().popBackStackImmediate();
        idle();
    }

    /**
     * The page fragment's view holds the title at child 0 and the WebView at child 1.
     */
    private Post web() {
        return (Post) shadowOf((WebView) ((ViewGroup) shown().getView()).getChildAt(1));
    }

    private String prompt() {
        tap(R.id.Aeps_layout);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed)).getText().toString();
    }

    /**
     * Presses proceed on the prompt, which opens the two-factor dialog. It presses that dialog's
     * proceed too unless proceed is false, and returns the dialog.
     */
    private DialogFragment twoFactor(boolean proceed) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        idle();
        DialogFragment two = dialog();
        if (proceed) {
            two.getView().findViewById(R.id.btn_proceed).performClick();
        }
        return two;
    }

    @Test
    public void kycGateFollowsTheServersCodeAsDialogBackRechecksIt() throws Exception {
        startApp(a -> {
            a.addProperty("kyc_status", 2);
            a.addProperty("onboarding_status", 0);
        });
        // With onboarding 0, kyc_status 2 gives the pending dialog and 0 the KYC dialog. With 1
        // the wallet tile opens, while AEPS still asks for merchant eKYC.
        tap(R.id.walletTrns_layout);
        assertTrue(dialog() instanceof KycPending_Dailog);
        closeKycAndReload(0);
        tap(R.id.walletTrns_layout);
        assertTrue(dialog() instanceof Kyc_Dailog);
        closeKycAndReload(1);
        tap(R.id.Aeps_layout);
        assertEquals("Info Msg: Update Marchent eKYC from Profile!", toast());
        tap(R.id.walletTrns_layout);
        assertTrue(shown() instanceof WalletTransfer);
        // The wallet screen is a single back-stack entry, so one back returns to the dashboard.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void billCmsAndBusTilesOpenTheirScreens() throws Exception {
        session().updateUserKyc("1");
        startApp(a -> { });
        tap(R.id.electricty_layout);
        assertTrue(shown() instanceof BBPSFragment);
        assertEquals("Electricity", shown().getArguments().getString("category"));
        assertEquals("Electricity Recharge", text(R.id.txt_title));
        back();
        tap(R.id.cms_layout);
        await(() -> shown() instanceof WebView_Fragment);
        Post web = web();
        assertEquals("https://cms.example.com/login?agent=QA1001", web.getLastLoadedUrl());
        // CMS opens by a plain load and bus by a POST, so each page shows up in only one of the
        // two recorded fields.
        assertNull(web.posted);
        back();
        tap(R.id.bus_layout);
        await(() -> shown() instanceof WebView_Fragment);
        web = web();
        assertNull(web.getLastLoadedUrl());
        assertEquals("https://bus.example.com/booking?encdata=c3R1Yi1lbmNyeXB0ZWQtc2Vzc2lvbi1kYXRh", web.posted);
        back();
        server.stop();
        // With the CMS redirect removed from the data, the tile shows the server's error and the
        // dashboard stays shown.
        startServer(a -> a.getAsJsonObject("redirects").remove("CMS"));
        tap(R.id.cms_layout);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error Message: Unknown service: CMS", toast());
        assertTrue(shown() instanceof Dashboard);
    }

    @Test
    public void aepsTwoFactorRegistrationThenSameDayAuthOpensAeps() throws Exception {
        startApp(a -> { });
        await(() -> !session().getUserDetails().get("aadhar").isEmpty());
        // A different Aadhaar number in the session makes the server refuse registration, leaving
        // factor_reg at 0. Restoring the account's number lets the second attempt succeed.
        session().updateAadhar("999999999999");
        assertEquals("Register Now", prompt());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_desc)).getText().toString().contains("register two factor"));
        DialogFragment two = twoFactor(true);
        assertTrue(two instanceof Two_Factor_AUTH);
        assertEquals("Registration", two.getArguments().getString("fact_type"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error Message: Aadhaar number does not match the account", toast());
        assertEquals("0", session().getUserDetails().get("factor_reg"));
        two.getView().findViewById(R.id.btn_close).performClick();
        session().updateAadhar("234567890123");
        assertEquals("Register Now", prompt());
        twoFactor(true);
        // Success closes the dialog and stores factor_reg 1, and the prompt turns to
        // authentication. That step's success stores factor_auth 1, and the next tap opens AEPS.
        await(() -> dialog() == null);
        assertEquals("1", session().getUserDetails().get("factor_reg"));
        assertEquals("Auth Now", prompt());
        assertEquals("Authentication", twoFactor(true).getArguments().getString("fact_type"));
        await(() -> dialog() == null);
        assertEquals("1", session().getUserDetails().get("factor_auth"));
        tap(R.id.Aeps_layout);
        assertTrue(shown() instanceof AEPS);
    }

    @Test
    public void upiShowAllKycAndBalanceBroadcastsAndBack() throws Exception {
        startApp(a -> a.addProperty("kyc_status", 0));
        tap(R.id.upi_layout);
        assertEquals("App's info: Comming Soon", toast());
        assertNull(dialog());
        server.stop();
        startServer(a -> { });
        broadcast("kyc_status");
        tap(R.id.train_layout);
        assertNull(dialog());
        // UPI and Train each show one toast and no dialog, both before and after the reload, for
        // two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount());
        tap(R.id.showAll_layout);
        assertEquals(View.GONE, view(R.id.showAll_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.allIcon_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.broadband_layout).getVisibility());
        server.stop();
        startServer(a -> a.addProperty("balance", "777.25"));
        broadcast("UpdateBal_Dashboard");
        assertEquals("₹ 777.25", text(R.id.txt_amount));
        View root = shown().getView();
        // On the dashboard, back acts on key up, not on key down, and finishes Home.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}

/*
 * Checks the AePS mini statement and the wallet report, both opened from Dashboard tiles. Before
 * start, the statement test marks KYC, onboarding and both two-factor steps as done in the session
 * and stores a two-factor row dated today. It then checks the toast shown for a blank Aadhaar
 * field, the text and colour of credit and debit rows, and the toast for an unknown number. The
 * wallet test checks the status badges and row fields on page one. It then checks that reaching
 * the end of page one loads page two, and that reaching the end of page two loads nothing more.
 */
package com.quanelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.DatabaseHandler.Factor_Auth_DB;
import com.quanelio.Model.FactAuth_Model;
import com.quanelio.UI.Fragments.AEPS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** The AePS mini statement and the wallet report, opened from the Dashboard's tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReportsTest extends AppHarness {

    /**
     * Reads the text of the TextView with the given id inside one row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes the latest toast's view as a LinearLayout and reads the text of its second child, so
     * it relies on a custom toast layout with the message at index 1. It throws if no toast has
     * been shown.
     */
    private static String toast() {
        return ((TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    /**
     * Runs 30 rounds, each giving the main looper 10 ms and then sleeping 10 ms of real time,
     * about 300 ms of each in all. Work on background threads can therefore post its results and
     * have them run. The tests call it where they need to show that nothing more arrives.
     */
    private void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void aepsMiniStatementListsTheAadhaarsRows() throws Exception {
        session().updateUserKyc("1");
        session().updateOnboardingKyc("1");
        session().updateFactReg("1");
        session().updateFactAuth("1");
        FactAuth_Model row = new FactAuth_Model();
        // Stores a row with today's date in dd-MM-yyyy form and status "1" in the factor-auth
        // table.
        row.setDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
        row.setStatus("1");
        new Factor_Auth_DB(RuntimeEnvironment.getApplication()).Insert_FactAuth(row);
        startApp(account -> {
            account.addProperty("factor_reg", 1);
            account.addProperty("factor_auth", 1);
            account.getAsJsonObject("statements").add("", account.getAsJsonObject("statements").get("345678901234"));
        });
        tap(R.id.Aeps_layout);
        assertEquals(AEPS.class, shown().getClass());
        RecyclerView rv = view(R.id.rv_statement);
        // Tapping with the Aadhaar field still blank must give the prompt toast and leave the list
        // without an adapter.
        tap(R.id.btn_statement);
        settle();
        assertEquals("Enter the customer's Aadhaar number", toast());
        assertNull(rv.getAdapter());
        ((EditText) view(R.id.edit_aadhar)).setText("234567890123");
        tap(R.id.btn_statement);
        // The number 234567890123 has five statement rows, and the wait ends once all five are
        // laid out.
        await(() -> rv.getChildCount() == 5);
        // Credit rows show their type in green and debit rows in red. The amount shows two
        // decimals between "₹" and "/-", as in "5000.00".
        int green = home.getColor(R.color.green), red = home.getColor(R.color.red);
        View c = rv.getChildAt(0), d = rv.getChildAt(1);
        assertEquals("Credit", text(c, R.id.txt_tnxType));
        assertEquals(green, ((TextView) c.findViewById(R.id.txt_tnxType)).getCurrentTextColor());
        assertEquals("Date\n2024-05-02", text(c, R.id.txt_date));
        assertEquals("Amount: ₹ 5000.00 /-", text(c, R.id.txt_amount));
        assertEquals("Salary credit", text(c, R.id.txt_narration));
        assertEquals("Debit", text(d, R.id.txt_tnxType));
        assertEquals(red, ((TextView) d.findViewById(R.id.txt_tnxType)).getCurrentTextColor());
        ((EditText) view(R.id.edit_aadhar)).setText("999999999999");
        // A number with no statement gives the failure message as a toast.
        tap(R.id.btn_statement);
        await(() -> toast().equals("No statement for this Aadhaar number"));
    }

    @Test
    public void walletReportShowsPageOneThenLoadsPageTwoAtTheEnd() throws Exception {
        session().updateUserKyc("1");
        startApp(account -> { });
        tap(R.id.walletTrns_layout);
        // The wallet report fragment's root view is the RecyclerView itself.
        RecyclerView rv = (RecyclerView) shown().getView();
        // Waits for the ten rows of page one, with at least four laid out for the badge checks
        // below.
        await(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 3);
        String[] badges = {"Success", "Success", "Pending", "Failed"};
        // Success uses the green circle, Pending the orange one and Failed the red one. The
        // resource id is read back through the Robolectric shadow of the drawable.
        int[] bgs = {R.drawable.circular_green_bg, R.drawable.circular_green_bg, R.drawable.circular_orange_bg, R.drawable.circular_red_bg};
        for (int i = 0; i < 4; i++) {
            TextView badge = rv.getChildAt(i).findViewById(R.id.txt_tnxStatus);
            assertEquals(badges[i], badge.getText().toString().trim());
            assertEquals(bgs[i], shadowOf(badge.getBackground()).getCreatedFromResId());
        }
        View first = rv.getChildAt(0);
        assertEquals("01-05-2024", text(first, R.id.txt_date));
        // The receiver cell joins three values with line breaks.
        assertEquals("QA1001\nRavi Testkumar\nRavi Mobile Point", text(first, R.id.txt_reciver));
        assertEquals("WT240501001", text(first, R.id.txt_rrno));
        assertEquals("Wallet top-up", text(first, R.id.txt_remark));
        assertEquals("₹ 1000.00", text(first, R.id.txt_amount));
        // Without any scrolling, settling must not fetch more rows, so the count stays at 10.
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        // Showing position 9, the last row of page one, loads page two's four rows, for 14 in all.
        rv.scrollToPosition(9);
        await(() -> rv.getAdapter().getItemCount() == 14);
        // Reaching position 13, the end of page two, must not load anything more, so the count
        // stays at 14.
        rv.scrollToPosition(13);
        settle();
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals("07-05-2024", text(rv.findViewHolderForAdapterPosition(13).itemView, R.id.txt_date));
    }
}

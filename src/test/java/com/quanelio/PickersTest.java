/*
 * Checks the lists that the Dashboard's bill, mobile, DTH and FASTag tiles open. For each list it
 * checks which rows appear, how the search box narrows them, and what a tap writes into the
 * selection text. It also checks that back returns to the Dashboard. rows() reads only laid-out
 * child views, so the h1200dp qualifier gives a screen tall enough to lay out every row of these
 * short lists.
 */
package com.quanelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.UI.Fragments.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bill operator, circle, DTH and FASTag pickers opened from the Dashboard's tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PickersTest extends AppHarness {

    /**
     * Pops the back stack first, so each call starts from the Dashboard even when another picker
     * is still shown. It then taps the tile and waits for the list to get an adapter, because
     * callers read the adapter's item count straight away.
     */
    private RecyclerView open(int tile) {
        home.getSupportFragmentManager().popBackStackImmediate();
        tap(tile);
        RecyclerView rv = view(R.id.rv_list);
        await(() -> rv.getAdapter() != null);
        return rv;
    }

    /**
     * Gives the main looper 100 ms so pending filtering and layout run first. It then collects the
     * titles of the laid-out children in order, so a row outside the laid-out views would be
     * missing.
     */
    private List<String> rows(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the details area of the row at a position in the current, possibly filtered, adapter.
     * It runs the main looper so the click's work completes, then returns the selection text. It
     * throws a NullPointerException if that position has no laid-out view holder.
     */
    private String pick(RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.details_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(R.id.txt_selected);
    }

    @Test
    public void billTileListsItsCategorySearchNarrowsTapSelectsTapBeforeLayoutIsIgnoredAndBackReturns() throws Exception {
        session().updateUserKyc("1");
        startApp(account -> { });
        // The landline category has no operators, so its list gets an adapter that holds zero
        // rows.
        assertEquals(0, open(R.id.landline_layout).getAdapter().getItemCount());
        RecyclerView rv = open(R.id.electricty_layout);
        assertEquals("Electricity Recharge", text(R.id.txt_title));
        assertEquals(Arrays.asList("Northern Power Ltd", "Eastern Grid Supply", "Lakeside Electric", "Hillview Energy"), rows(rv));
        ((EditText) view(R.id.edit_search)).setText("ER");
        // The query "ER" keeps the three names that contain "er" and drops "Lakeside Electric". So
        // matching is a substring test that ignores case, as "lake" matching "Lakeside" below also
        // shows.
        assertEquals(Arrays.asList("Northern Power Ltd", "Eastern Grid Supply", "Hillview Energy"), rows(rv));
        // Position 2 is Hillview Energy in the filtered list but Lakeside Electric in the full
        // one, so the selection follows the filtered positions.
        assertEquals("Operator: Hillview Energy", pick(rv, 2));
        // A broadcast for the DTH type must not overwrite the selection made in the electricity
        // picker.
        Intent other = new Intent("Reciver").setPackage(home.getPackageName()).putExtra("type", "DTH_Services").putExtra("operator_name", "X");
        home.sendBroadcast(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Operator: Hillview Energy", text(R.id.txt_selected));
        ((EditText) view(R.id.edit_search)).setText("lake");
        // This click comes right after the search text changes, before the looper has run, and it
        // must leave the selection unchanged. rows() then shows that the filter was applied.
        rv.getChildAt(0).findViewById(R.id.details_layout).performClick();
        assertEquals("Operator: Hillview Energy", text(R.id.txt_selected));
        assertEquals(Arrays.asList("Lakeside Electric"), rows(rv));
        // Back, with a second of looper time for the fragment change, must return to the
        // Dashboard.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown() instanceof Dashboard);
    }

    @Test
    public void mobileDthAndFastagTilesListAndSelect() throws Exception {
        session().updateUserKyc("1");
        startApp(account -> { });
        // Each open() pops back to the Dashboard, so one app start visits all three pickers in
        // turn. The mobile tile lists circles, and its selection text starts with "Circle:" rather
        // than "Operator:".
        RecyclerView rv = open(R.id.mobile_layout);
        assertEquals(Arrays.asList("Delhi NCR", "Mumbai", "Karnataka", "Tamil Nadu", "West Bengal", "Punjab"), rows(rv));
        assertEquals("Circle: Mumbai", pick(rv, 1));
        rv = open(R.id.dth_layout);
        assertEquals(Arrays.asList("SkyBeam DTH", "StarDish TV", "Orbit Digital", "BlueWave Satellite"), rows(rv));
        assertEquals("Operator: Orbit Digital", pick(rv, 2));
        rv = open(R.id.fasttag_layout);
        assertEquals(Arrays.asList("Highway Bank FASTag", "TollPass FASTag", "RoadLink FASTag"), rows(rv));
        assertEquals("Operator: TollPass FASTag", pick(rv, 1));
    }
}

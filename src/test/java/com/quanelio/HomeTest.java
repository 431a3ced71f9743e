/*
 * Checks that starting the app with the account left unchanged shows the Dashboard fragment, with
 * both the toolbar and the bottom navigation visible.
 */
package com.quanelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quanelio.UI.Fragments.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    @Test
    public void startShowsDashboardWithToolbarAndBottomNavigation() throws Exception {
        // The empty lambda makes no change to the account before start.
        startApp(account -> { });
        assertTrue(shown() instanceof Dashboard);
        assertEquals(View.VISIBLE, view(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bottom_navigation).getVisibility());
    }
}

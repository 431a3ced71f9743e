package com.quanelio.UI.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quanelio.Custom.Session_management;
import com.quanelio.R;
import com.quanelio.UI.Fragments.Dashboard;

/**
 * The app's start: hosts the Dashboard and the screens it opens in frame_layout, under its own
 * toolbar and above the bottom navigation.
 */
public class Home extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, new Dashboard())
                    .commit();
        }
    }

    public void showToolbar() {
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
    }

    public void showBottomNavigation() {
        findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
    }

    public void setCloseApp() {
        finish();
    }

    /** Closes the app once logoutSession() has emptied the session. */
    public void checkUser() {
        if (new Session_management(this).getUserDetails().get("kyc_status").isEmpty()) {
            finish();
        }
    }
}

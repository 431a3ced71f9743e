/*
 * Drives the home screen: it binds the balance, earnings, banner and news views and gives most
 * service tiles a click handler that checks the KYC status code before opening a fragment or
 * dialog. onCreateView starts three independent network calls: the online-services grid, a KYC
 * check that chains into balance, then banners and news, then Home.checkUser, and a profile fetch
 * that rewrites session flags and the stored two-factor row. The AePS, Micro ATM and Aadhar Pay
 * tiles add onboarding, registration and same-day two-factor checks read at tap time. A broadcast
 * receiver, live between onResume and onPause, lets other screens trigger refreshes or open a
 * link.
 */
package com.quanelio.UI.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.quanelio.API.APIClient;
import com.quanelio.Adapter.Services_Adapter;
import com.quanelio.Custom.DialogLoader;
import com.quanelio.Custom.Session_management;
import com.quanelio.Custom.Toaster;
import com.quanelio.Custom.Utilities;
import com.quanelio.DatabaseHandler.Factor_Auth_DB;
import com.quanelio.Dialog.AccountOpen_Dialog;
import com.quanelio.Dialog.AddMoney_Dialog;
import com.quanelio.Dialog.CreditCard.CreditCard_Dialog;
import com.quanelio.Dialog.KycPending_Dailog;
import com.quanelio.Dialog.Kyc_Dailog;
import com.quanelio.Dialog.LIC_Pay_Dialog;
import com.quanelio.Dialog.Two_Factor_AUTH;
import com.quanelio.Model.BannerNews_Model.AnnouncementsList;
import com.quanelio.Model.BannerNews_Model.BannerList;
import com.quanelio.Model.BannerNews_Model.HomeData;
import com.quanelio.Model.BannerNews_Model.HomeDetails;
import com.quanelio.Model.Bus_Model.BusURLData;
import com.quanelio.Model.CMS_Model.CMSData;
import com.quanelio.Model.FactAuth_Model;
import com.quanelio.Model.KYC_Model.CheckKYCData;
import com.quanelio.Model.KYC_Model.KYCDetails;
import com.quanelio.Model.OnlineServices_Model.ServicesData;
import com.quanelio.Model.OnlineServices_Model.ServicesDetails;
import com.quanelio.Model.Profile_Model.ProfileData;
import com.quanelio.Model.User_Model.UserData;
import com.quanelio.Model.User_Model.UserInfo;
import com.quanelio.R;
import com.quanelio.UI.Activity.Home;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home-screen fragment. It shows balance, earnings, banners, news and a grid of service tiles, and
 * routes each tile through a KYC gate. It must be hosted by Home, because the toolbar, back-key
 * and checkUser calls cast getActivity() to it.
 */
public class Dashboard extends Fragment {

    /**
     * Filled only from network results: the two amounts by DisplayUserData and the news line by
     * DisplayBanner with the first announcement's description.
     */
    TextView txt_amount, txt_earning_amount, txt_news;
    /**
     * Rebuilt by setupBannerSliderTop on every banner load and hidden when the server returns an
     * empty banner list.
     */
    SliderLayout slider_banner;
    /**
     * Tile containers looked up in onCreateView; services_layout and allIcon_layout are only shown
     * or hidden, while the rest act as buttons whose click handlers mostly branch on KYC_Status.
     */
    LinearLayout bankTrns_layout, upi_layout, walletTrns_layout, addMoney_layout,
            moneyTrns_layout,cms_layout, expressTrns_layout, mobile_layout, dth_layout,
            electricty_layout, account_layout, fasttag_layout, water_layout,services_layout,
            gas_layout, cc_layout, landline_layout, broadband_layout, cable_layout,
            datacard_layout, digital_layout, challan_layout, postpaid_layout, lpg_layout,
            hospital_layout, municipality_layout, EMI_layout, insurance_layout,
            bus_layout, train_layout, hotel_layout, flight_layout,Aeps_layout,
            micro_atm_layout,AadharPay_layout,showAll_layout,lic_layout,allIcon_layout;

    /**
     * Replaced wholesale by DisplayBanner. The field is named like its element type; Java tells
     * the two apart by context, so a rename must touch both uses consistently.
     */
    private List<BannerList> BannerList;
    private List<AnnouncementsList> AnnouncementsLists;
    /**
     * Grid of server-defined services; its adapter and four-column layout manager are attached
     * only once the services call returns a non-empty list.
     */
    RecyclerView rv_servicesList;
    Services_Adapter servicesAdapter;

    /**
     * One loader shared by the balance, banner, CMS and bus calls; each shows it before enqueueing
     * and hides it in both the response and failure callbacks, so overlapping calls share the same
     * dialog.
     */
    DialogLoader dialogLoader;
    /**
     * Source of the kyc_status, kyc_onboarding, factor_reg and factor_auth codes; processCheckKYC
     * and processMyProfile write them back after each server response.
     */
    Session_management session_management;
    /**
     * Local table holding the two-factor status and the date it was recorded; processMyProfile
     * clears it and inserts one fresh row per successful profile fetch.
     */
    Factor_Auth_DB factor_auth_db;
    /**
     * Set in the balance callback immediately before DisplayUserData reads it, so DisplayUserData
     * must not be called before a successful balance response.
     */
    private UserInfo userInfo;
    private HomeDetails homeDetails;

    /**
     * String status codes compared against "1" (done) and, for KYC only, "2" (pending); any other
     * value, including an empty string, falls to the KYC dialog or registration prompt.
     */
    String KYC_Status,Onboarding_Status,Fact_reg,Fact_Auth,Fact_Auth_Date;

    /**
     * Kept as a field so the back-key listener and the focus request act on the same inflated
     * view.
     */
    View rootView;

    /**
     * Starts empty and is replaced by the server's list reference in DisplayServicesList, so an
     * empty server list leaves the services section hidden.
     */
    List<ServicesDetails> ServiceList = new ArrayList<>();

    boolean ServicClick=false;

    /**
     * The pattern is day, month and four-digit year with hyphens; Factor_Auth_DB dates are
     * compared to CurrentDate by plain string equality, so both sides must use this exact pattern.
     */
    SimpleDateFormat df_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    Calendar cal = Calendar.getInstance();
    /**
     * Computed once when the fragment object is created, not per tap; a fragment instance kept
     * alive past midnight still compares against its creation day.
     */
    String CurrentDate = df_date.format(cal.getTime());

    /**
     * Builds the view, wires every tile, then starts the three network loads; the handlers it
     * installs read the status fields at tap time, so later updates from callbacks or broadcasts
     * take effect without rebinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Closes any soft keyboard left open by the previous screen before the dashboard is shown.
        hideKeybaord(rootView);

        ((Home)getActivity()).showToolbar();
        ((Home) getActivity()).showBottomNavigation();

        Log.e("IP Address","!"+ Utilities.getIPInfo(getActivity()));

        // The root view must be focusable in touch mode and hold focus, otherwise its key listener
        // would not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed; Home.setCloseApp decides what leaving looks
                // like, so back from the dashboard does not simply pop the fragment stack. The
                // matching key-down returns false and passes on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    ((Home) getActivity()).setCloseApp();

                    return true;
                }
                // Every other key, and the key-down of back, is left for the default handling.
                return false;
            }
        } );


        // These helpers must exist before the status reads below, which all go through
        // session_management and factor_auth_db.
        session_management = new Session_management(getActivity());
        dialogLoader = new DialogLoader(getActivity());
        factor_auth_db = new Factor_Auth_DB(getActivity());

        // getUserDetails() is called once per key; each call reads the session afresh rather than
        // reusing one map.
        KYC_Status = session_management.getUserDetails().get("kyc_status");
        Onboarding_Status = session_management.getUserDetails().get("kyc_onboarding");
        Fact_reg = session_management.getUserDetails().get("factor_reg");

        // A stored two-factor row takes priority over the session value. Only that branch assigns
        // Fact_Auth_Date here; the AePS, Micro ATM and Aadhar Pay handlers read it again on each
        // tap.
        if(factor_auth_db.Auth_Status().isEmpty()){
            Fact_Auth = session_management.getUserDetails().get("factor_auth");
        }else{
            Fact_Auth = factor_auth_db.Auth_Status();
            Fact_Auth_Date = factor_auth_db.Auth_Date();
        }

        // Logs the KYC and onboarding codes as read at view creation; processCheckKYC may replace
        // the KYC value moments later.
        Log.e("Status",KYC_Status+" - "+Onboarding_Status);

        // Views are looked up after the status reads but before any listener is attached; every
        // handler below assumes these fields are non-null.
        txt_amount = rootView.findViewById(R.id.txt_amount);
        txt_earning_amount = rootView.findViewById(R.id.txt_earning_amount);
        slider_banner = rootView.findViewById(R.id.slider_banner);
        txt_news = rootView.findViewById(R.id.txt_news);


        // Each id must exist in fragment_dashboard, or the setOnClickListener call on the matching
        // field throws when the view is built.
        bankTrns_layout = rootView.findViewById(R.id.bankTrns_layout);
        upi_layout = rootView.findViewById(R.id.upi_layout);
        walletTrns_layout = rootView.findViewById(R.id.walletTrns_layout);
        addMoney_layout = rootView.findViewById(R.id.addMoney_layout);
        moneyTrns_layout = rootView.findViewById(R.id.moneyTrns_layout);
        cms_layout = rootView.findViewById(R.id.cms_layout);
        expressTrns_layout = rootView.findViewById(R.id.expressTrns_layout);
        Aeps_layout = rootView.findViewById(R.id.Aeps_layout);
        micro_atm_layout = rootView.findViewById(R.id.micro_atm_layout);
        AadharPay_layout = rootView.findViewById(R.id.AadharPay_layout);
        mobile_layout = rootView.findViewById(R.id.mobile_layout);
        dth_layout = rootView.findViewById(R.id.dth_layout);
        electricty_layout = rootView.findViewById(R.id.electricty_layout);
        fasttag_layout = rootView.findViewById(R.id.fasttag_layout);
        water_layout = rootView.findViewById(R.id.water_layout);
        gas_layout = rootView.findViewById(R.id.gas_layout);
        cc_layout = rootView.findViewById(R.id.cc_layout);
        landline_layout = rootView.findViewById(R.id.landline_layout);
        broadband_layout = rootView.findViewById(R.id.broadband_layout);
        cable_layout = rootView.findViewById(R.id.cable_layout);
        datacard_layout = rootView.findViewById(R.id.datacard_layout);
        digital_layout = rootView.findViewById(R.id.digital_layout);
        challan_layout = rootView.findViewById(R.id.challan_layout);
        postpaid_layout = rootView.findViewById(R.id.postpaid_layout);
        lpg_layout = rootView.findViewById(R.id.lpg_layout);
        hospital_layout = rootView.findViewById(R.id.hospital_layout);
        municipality_layout = rootView.findViewById(R.id.municipality_layout);
        EMI_layout = rootView.findViewById(R.id.EMI_layout);
        // showAll_layout is the expand button and allIcon_layout the group it reveals.
        showAll_layout = rootView.findViewById(R.id.showAll_layout);
        allIcon_layout = rootView.findViewById(R.id.allIcon_layout);

        lic_layout = rootView.findViewById(R.id.lic_layout);
        insurance_layout = rootView.findViewById(R.id.insurance_layout);
        bus_layout = rootView.findViewById(R.id.bus_layout);
        train_layout = rootView.findViewById(R.id.train_layout);
        hotel_layout = rootView.findViewById(R.id.hotel_layout);
        flight_layout = rootView.findViewById(R.id.flight_layout);
        account_layout = rootView.findViewById(R.id.account_layout);

        services_layout = rootView.findViewById(R.id.services_layout);
        // The grid's adapter is set later in DisplayServicesList, after the services call
        // succeeds.
        rv_servicesList = rootView.findViewById(R.id.rv_servicesList);


        // Template for most tiles: KYC "1" opens the service, "2" shows the pending-KYC dialog,
        // and any other code shows the KYC dialog. KYC_Status is read at tap time, so a value
        // refreshed by processCheckKYC or the receiver applies to the next tap.
        addMoney_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    // All dialogs here are shown with the same tag "dialog" on the activity's
                    // fragment manager.
                    DialogFragment dialogFragment = AddMoney_Dialog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }
            }
        });

        // The transaction replaces the shared frame_layout container and is added to the back
        // stack, so back returns to this dashboard; each tap creates a fresh WalletTransfer.
        walletTrns_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new WalletTransfer();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Same three-way gate as wallet transfer, opening BankTransfer_Service on KYC "1".
        bankTrns_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new BankTransfer_Service();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // UPI is not gated by KYC; every tap only shows the info toast.
        upi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WarningMsg("Comming Soon");

            }
        });

        // AePS gate, checked in order: KYC "1", onboarding "1", factor registration "1", stored
        // two-factor date equal to CurrentDate, factor_auth "1". Unlike the simpler tiles there is
        // no "2" branch, so a pending KYC also gets the KYC dialog.
        Aeps_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flags are re-read from the session on every tap, so profile or broadcast
                // updates made after onCreateView count here. This replaces the Factor_Auth_DB
                // status with the session's factor_auth. Fact_Auth_Date is re-read from
                // Factor_Auth_DB, which the profile fetch may have written since onCreateView.
                Onboarding_Status = session_management.getUserDetails().get("kyc_onboarding");
                Fact_reg = session_management.getUserDetails().get("factor_reg");
                Fact_Auth = session_management.getUserDetails().get("factor_auth");
                Fact_Auth_Date = factor_auth_db.Auth_Date();

                // KYC_Status is not re-read here; it comes from the field, which processCheckKYC
                // and the receiver keep current.
                if(KYC_Status.equals("1")){

                    if(Onboarding_Status.equals("1")){

                        // Registration is checked before the date, so an unregistered user is
                        // offered "Registration" even when an auth row exists for today.
                        if(Fact_reg.equals("1")){

                            // Example: registered, factor_auth "1", but the stored row carries
                            // yesterday's date, so the strings differ and the user is sent to
                            // "Authentication". With no row, Auth_Date() gives a value that is not
                            // today's string, with the same result.
                            if(CurrentDate.equals(Fact_Auth_Date)){

                                if(Fact_Auth.equals("1")){

                                    Fragment fragment = new AEPS();
                                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    fragmentManager.beginTransaction().
                                            replace(R.id.frame_layout, fragment).
                                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            .addToBackStack(null)
                                            .commit();

                                }else {

                                    // The date matches but the session's factor_auth is not "1",
                                    // so today's authentication is still required.
                                    FactRegister("Authentication");
                                }

                            }else {

                                FactRegister("Authentication");
                            }

                        }else {

                            // The factor_reg code is anything but "1", so the two-factor prompt is
                            // opened in registration mode.
                            FactRegister("Registration");

                        }

                    }else {

                        // KYC is complete but merchant onboarding is not, so no two-factor prompt
                        // is shown; the user is sent to the profile screen's eKYC step by message
                        // only.
                        Errormsg("Info Msg","Update Marchent eKYC from Profile!");
                    }

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Identical gate to AePS, re-reading the same session and table values; only the
        // destination, MicroATM, differs.
        micro_atm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Re-read for the same reason as in the AePS handler: values written after
                // onCreateView by processMyProfile or other screens must count.
                Onboarding_Status = session_management.getUserDetails().get("kyc_onboarding");
                Fact_reg = session_management.getUserDetails().get("factor_reg");
                Fact_Auth = session_management.getUserDetails().get("factor_auth");
                Fact_Auth_Date = factor_auth_db.Auth_Date();

                if(KYC_Status.equals("1")){

                    if(Onboarding_Status.equals("1")){

                        if(Fact_reg.equals("1")){

                            if(CurrentDate.equals(Fact_Auth_Date)){

                                if(Fact_Auth.equals("1")){

                                    Fragment fragment = new MicroATM();
                                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    fragmentManager.beginTransaction().
                                            replace(R.id.frame_layout, fragment).
                                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            .addToBackStack(null)
                                            .commit();

                                }else {

                                    FactRegister("Authentication");
                                }

                            }else {

                                FactRegister("Authentication");
                            }

                        }else {

                            FactRegister("Registration");

                        }

                    }else {

                        Errormsg("Info Msg","Update Marchent eKYC from Profile!");
                    }

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Third copy of the AePS gate, opening AadharPay; a change to the gating rules must be
        // made in all three handlers.
        AadharPay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Onboarding_Status = session_management.getUserDetails().get("kyc_onboarding");
                Fact_reg = session_management.getUserDetails().get("factor_reg");
                Fact_Auth = session_management.getUserDetails().get("factor_auth");
                Fact_Auth_Date = factor_auth_db.Auth_Date();

                if(KYC_Status.equals("1")){

                    if(Onboarding_Status.equals("1")){

                        if(Fact_reg.equals("1")){

                            if(CurrentDate.equals(Fact_Auth_Date)){

                                if(Fact_Auth.equals("1")){

                                    Fragment fragment = new AadharPay();
                                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    fragmentManager.beginTransaction().
                                            replace(R.id.frame_layout, fragment).
                                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            .addToBackStack(null)
                                            .commit();

                                }else {

                                    FactRegister("Authentication");
                                }

                            }else {

                                FactRegister("Authentication");
                            }

                        }else {

                            FactRegister("Registration");

                        }

                    }else {

                        Errormsg("Info Msg","Update Marchent eKYC from Profile!");
                    }

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Standard three-way KYC gate opening MoneyTransfer_Service.
        moneyTrns_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new MoneyTransfer_Service();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }

            }
        });

        // CMS first fetches a redirect URL through processCMS; nothing opens until that call
        // returns successfully.
        cms_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    processCMS();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }


            }
        });

        // Gated by KYC like the live tiles, but a verified user only sees the info toast.
        expressTrns_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    WarningMsg("Comming Soon");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // One-way expansion: the button hides itself and the extra icons plus the broadband tile
        // appear; no handler here collapses them again.
        showAll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAll_layout.setVisibility(View.GONE);
                allIcon_layout.setVisibility(View.VISIBLE);
                broadband_layout.setVisibility(View.VISIBLE);
            }
        });

        // Standard three-way KYC gate opening Mobile_Service.
        mobile_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new Mobile_Service();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Standard three-way KYC gate opening DTH_Service.
        dth_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new DTH_Service();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Bill tiles all open the same BBPSFragment, told apart only by its Title and category
        // arguments; the category string must match what BBPSFragment expects.
        electricty_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Electricity Recharge");
                    args.putString("category","Electricity");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
                }

            }
        });

        // Standard three-way KYC gate opening FastTag_Service without arguments.
        fasttag_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Fragment fragment = new FastTag_Service();
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }

            }
        });

        // BBPSFragment with title "Water Bill" and category "Water".
        water_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Water Bill");
                    args.putString("category","Water");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Credit card payments open as a dialog over the dashboard rather than replacing it.
        cc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    DialogFragment dialogFragment = CreditCard_Dialog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }

            }
        });

        // BBPSFragment with title "Gas Bill" and category "Gas".
        gas_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Gas Bill");
                    args.putString("category","Gas");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // BBPSFragment with title "Landline Recharge" and category "Landline".
        landline_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Landline Recharge");
                    args.putString("category","Landline");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // This tile starts hidden behind "show all" in practice, since showAll_layout's handler
        // makes it visible; once shown it follows the standard gate.
        broadband_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Broadband Recharge");
                    args.putString("category","Broadband");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {

                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // BBPSFragment with title "Cable Bill" and category "Cable".
        cable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Cable Bill");
                    args.putString("category","Cable");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Here title and category are the same string, "Datacard Prepaid".
        datacard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Datacard Prepaid");
                    args.putString("category","Datacard Prepaid");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Title and category are both "Digital Voucher".
        digital_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Digital Voucher");
                    args.putString("category","Digital Voucher");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Title and category are both "Traffic Challan".
        challan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Traffic Challan");
                    args.putString("category","Traffic Challan");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // BBPSFragment with title "Postpaid Recharge" and category "Postpaid".
        postpaid_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Postpaid Recharge");
                    args.putString("category","Postpaid");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // BBPSFragment with title "LPG Booking" and category "LPG".
        lpg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","LPG Booking");
                    args.putString("category","LPG");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // BBPSFragment with title "Hospital Bill" and category "Hospital".
        hospital_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Hospital Bill");
                    args.putString("category","Hospital");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Title and category are both "Municipality".
        municipality_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Municipality");
                    args.putString("category","Municipality");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Title and category are both "EMI".
        EMI_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","EMI");
                    args.putString("category","EMI");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // LIC premium payment opens as a dialog, like the credit card and add-money tiles.
        lic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    DialogFragment dialogFragment = LIC_Pay_Dialog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Title and category are both "Insurance".
        insurance_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    Bundle args = new Bundle();
                    args.putString("Title","Insurance");
                    args.putString("category","Insurance");
                    Fragment fragment = new BBPSFragment();
                    fragment.setArguments(args);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().
                            replace(R.id.frame_layout, fragment).
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addToBackStack(null)
                            .commit();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Bus booking needs a server-issued URL and payload first, so it goes through
        // processBusBooking instead of opening a fragment directly.
        bus_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    processBusBooking();

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }

            }
        });

        // Train, hotel and flight share this pattern: KYC-gated, but a verified user only sees the
        // info toast.
        train_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    WarningMsg("Comming Soon");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        hotel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KYC_Status.equals("1")){

                    WarningMsg("Comming Soon");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        flight_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    WarningMsg("Comming Soon");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // Account opening is a dialog and follows the standard three-way KYC gate.
        account_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KYC_Status.equals("1")){

                    DialogFragment dialogFragment = AccountOpen_Dialog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else if(KYC_Status.equals("2")){

                    DialogFragment dialogFragment = KycPending_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }else {
                    DialogFragment dialogFragment = Kyc_Dailog.newInstance();
                    dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");

                }
            }
        });

        // The three calls run concurrently and their callbacks may arrive in any order; only the
        // KYC call chains further, into balance, banners and Home.checkUser.
        processOnlineServices();

        processCheckKYC();

        // The profile call writes the two-factor row that the AePS-style tiles check, so those
        // tiles see fresh data only after it returns.
        processMyProfile();

        return rootView;
    }

    /**
     * Loads the server-defined service grid with no loader dialog; a failure or non-1 status
     * leaves the section as laid out in XML.
     */
    private void processOnlineServices() {

        Call<ServicesData> call = APIClient.getAPIClient().getOnlineServicesList();
        call.enqueue(new Callback<ServicesData>() {
            @Override
            public void onResponse(Call<ServicesData> call, Response<ServicesData> response) {
                if (response.isSuccessful()) {
                    // Only status 1 is treated as success; other statuses are ignored silently
                    // here, unlike the balance and banner calls.
                    if (response.body().getStatus() == 1) {

                        DisplayServicesList(response.body());

                    }
                }
            }

            @Override
            public void onFailure(Call<ServicesData> call, Throwable t) {

            }
        });

    }

    /**
     * A list with at least one item gets a four-column grid; for example 10 services lay out as
     * rows of 4, 4 and 2. An empty list hides the whole services section.
     */
    private void DisplayServicesList(ServicesData servicesData) {

        ServiceList = servicesData.getData();

        if(ServiceList.size()<=0){
            services_layout.setVisibility(View.GONE);
        }else {

            // A new adapter is built on each call, so repeated loads replace rather than append
            // items.
            servicesAdapter = new Services_Adapter(ServiceList);
            rv_servicesList.setAdapter(servicesAdapter);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(), 4);
            rv_servicesList.setLayoutManager(gridLayoutManager);
            rv_servicesList.setItemAnimator(new DefaultItemAnimator());
            rv_servicesList.setHasFixedSize(true);
            // Up to ten off-screen item views are kept ready, avoiding rebinds when the grid
            // scrolls.
            rv_servicesList.setItemViewCacheSize(10);
            rv_servicesList.setDrawingCacheEnabled(true);
            servicesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Refreshes the KYC and onboarding codes in the session, then always moves on to the balance
     * once the HTTP call succeeds or fails on the network. On an HTTP error the chain stops here
     * and the balance is never requested.
     */
    private void processCheckKYC() {

        Call<CheckKYCData> call = APIClient.getAPIClient().getCheckKYC();
        call.enqueue(new Callback<CheckKYCData>() {
            @Override
            public void onResponse(Call<CheckKYCData> call, Response<CheckKYCData> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        KYCDetails kycDetails = response.body().getData();
                        // The server's codes are turned into strings, so a numeric 1 becomes "1"
                        // and matches the equals("1") checks in the tile handlers.
                        String UserKYC = String.valueOf(kycDetails.getKyc_status());
                        String OnbpardingKYC = String.valueOf(kycDetails.getOnboarding_status());
                        // The session and the KYC_Status field the tile handlers read both take
                        // the server's code.
                        session_management.updateUserKyc(UserKYC);
                        KYC_Status = UserKYC;
                        // Onboarding is stored in the session only; the AePS-style handlers read
                        // it back from the session on each tap.
                        session_management.updateOnboardingKyc(OnbpardingKYC);
                        processBalance();

                    } else {

                        // A non-1 status leaves the stored KYC codes as they were and still loads
                        // the balance.
                        processBalance();

                    }
                }
            }

            @Override
            public void onFailure(Call<CheckKYCData> call, Throwable t) {
                // A network failure still moves on to the balance, so the dashboard fills in even
                // when the KYC check cannot reach the server.
                processBalance();
            }
        });

    }

    /**
     * Reached from processCheckKYC and the UpdateBal_Dashboard broadcast; a success continues into
     * DisplayUserData and from there into the banner load.
     */
    private void processBalance() {

        dialogLoader.showProgressDialog();

        Call<UserData> call = APIClient.getAPIClient().getMyBalance();
        call.enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {

                // The loader is hidden before the detach check, so it is dismissed even when the
                // fragment has left its activity.
                dialogLoader.hideProgressDialog();
                // A null activity means the fragment was detached while the call ran; returning
                // avoids touching views and resources that need a context.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        userInfo = response.body().getData();
                        DisplayUserData();

                    } else {

                        // A non-1 status is treated as an ended session: the server's message is
                        // shown and the local session is logged out.
                        String msg = response.body().getMessage();
                        Errormsg("Error Message",msg);
                        session_management.logoutSession();

                    }
                } else {
                    // An HTTP error is only logged; the amounts keep their previous text and the
                    // banner chain does not start.
                    Log.e("response", response.message());
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
            }
        });
    }

    /**
     * Shows the currency string resource, a space, then the server's text, so a balance of 250.00
     * appears as that resource followed by " 250.00"; the values are shown as received, without
     * parsing or formatting.
     */
    private void DisplayUserData() {

        String balance = userInfo.getUser_balance();
        String earning = userInfo.getTodays_earning();
        txt_amount.setText(getActivity().getResources().getString(R.string.currency)+" "+balance);
        txt_earning_amount.setText(getActivity().getResources().getString(R.string.currency)+" "+earning);

        // Banners reload after every balance refresh, which is why setupBannerSliderTop clears old
        // slides first.
        processHomeBannerNews();

        ((Home)getActivity()).checkUser();

    }

    /**
     * Last link of the KYC, balance chain; it shows the loader again, so two loader cycles run
     * back to back during start-up.
     */
    private void processHomeBannerNews() {

        dialogLoader.showProgressDialog();

        Call<HomeData> call = APIClient.getAPIClient().getHomeBanner_News();
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {

                dialogLoader.hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        DisplayBanner(response.body());

                    } else {

                        // As with the balance call, a non-1 status logs the session out after
                        // showing the message.
                        String msg = response.body().getMessage();
                        Errormsg("Error Message",msg);
                        session_management.logoutSession();

                    }
                } else {
                    Log.e("response", response.message());
                }
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
            }
        });

    }

    /**
     * Both lists are replaced by the server's lists.
     */
    private void DisplayBanner(HomeData homeData) {

        homeDetails = homeData.getData();
        BannerList = homeDetails.getBanners();
        AnnouncementsLists = homeDetails.getAnnouncements();

        // An empty banner list hides the slider; a non-empty one rebuilds it through
        // setupBannerSliderTop.
        if(BannerList.size()<=0){
            slider_banner.setVisibility(View.GONE);
        }else {

            setupBannerSliderTop(BannerList);

        }

        // Only the first announcement is shown; when the list is null or empty, txt_news keeps
        // whatever text it had.
        if(AnnouncementsLists != null && !AnnouncementsLists.isEmpty() && !AnnouncementsLists.equals("null") && AnnouncementsLists.size()>0){
            txt_news.setText(AnnouncementsLists.get(0).getDescription());
        }

    }

    /**
     * Builds a plain Dialog whose text depends on type: "Registration" gets the register message,
     * any other value the daily-authentication message. Proceed passes type on as "fact_type" to
     * Two_Factor_AUTH, so that dialog must accept both strings.
     */
    private void FactRegister(String type){

        TextView txt_desc;
        Button btn_close,btn_proceed;

        Dialog bottom_dialog = new Dialog(getActivity());
        bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_dialog.setContentView(R.layout.fact_register_dialog);
        txt_desc       = bottom_dialog.findViewById(R.id.txt_desc);
        btn_close    = bottom_dialog.findViewById(R.id.btn_close);
        btn_proceed    = bottom_dialog.findViewById(R.id.btn_proceed);

        if(type.equals("Registration")){

            txt_desc.setText("Keeping your AePS Services secure you need to register two factor authentication ");
            btn_proceed.setText("Register Now");

        }else {

            txt_desc.setText("Today's two factor authentication for AePS Services not completed. AePS Services not able to use. ");
            btn_proceed.setText("Auth Now");
        }


        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This dialog is dismissed before the two-factor dialog opens, so only one prompt
                // is on screen at a time.
                bottom_dialog.dismiss();

                Bundle args = new Bundle();
                args.putString("fact_type",type);
                DialogFragment dialogFragment = Two_Factor_AUTH.newInstance();
                dialogFragment.setArguments(args);
                dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottom_dialog.dismiss();

            }
        });

        // Width, background, animation and gravity are applied after show(); the transparent
        // background lets the layout's own shape show instead of the default dialog frame.
        bottom_dialog.show();
        bottom_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//Controlling width and height.
        bottom_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottom_dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;//Setting the animations to dialog
        bottom_dialog.getWindow().setGravity(Gravity.CENTER);
        // Outside touches and back do not dismiss it; only the two buttons close the prompt.
        bottom_dialog.setCanceledOnTouchOutside(false);
        bottom_dialog.setCancelable(false);


    }

    // Handles "Reciver" broadcasts that refresh balance, KYC and two-factor state or open a service link
    BroadcastReceiver mReciver = new BroadcastReceiver() {
        // Every broadcast must carry a "type" extra; a value matching no branch is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {

            String type = intent.getStringExtra("type");

            if (type.contentEquals("UpdateBal_Dashboard")) {

                // Balance refresh reruns the full balance, banners, checkUser chain.
                processBalance();

            }else if(type.contentEquals("kyc_status")){

                // The field takes the session value at once, so taps before the server answers
                // already use it; processCheckKYC then replaces it with the server's code.
                KYC_Status = session_management.getUserDetails().get("kyc_status");
                processCheckKYC();

            }else if(type.contentEquals("Auth_status")){

                // Only the registration and auth flags are refreshed; the AePS-style tiles re-read
                // these and the stored date on each tap anyway.
                Fact_reg = session_management.getUserDetails().get("factor_reg");
                Fact_Auth = session_management.getUserDetails().get("factor_auth");

            }else if(type.contentEquals("dialog_back")){

                // Same refresh as the kyc_status branch, triggered when a dialog reports it was
                // closed.
                KYC_Status = session_management.getUserDetails().get("kyc_status");
                processCheckKYC();

            }else if(type.contentEquals("dashboard_services")){

                // The "link" extra is parsed as a URI and opened in the browser package named on
                // the intent; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                String Link = intent.getStringExtra("link");

                Intent loadintent = new Intent(Intent.ACTION_VIEW, Uri.parse(Link));
                loadintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loadintent.setPackage("com.android.chrome");
                try {

                    startActivity(loadintent);

                } catch (ActivityNotFoundException ex) {

                    // When that browser is not installed, the package restriction is cleared and a
                    // chooser lets the user pick any app that can view the link.
                    loadintent.setPackage(null);
                    startActivity(Intent.createChooser(loadintent,"Select Browser"));

                }

            }


        }
    };

    /**
     * Fetches a redirect URL under the "CMS" key and, on status 1, opens it in WebView_Fragment
     * with an empty encode value; a non-1 status only shows the server's message.
     */
    private void processCMS() {

        dialogLoader.showProgressDialog();

        Call<CMSData> call = APIClient.getAPIClient().getCMS("CMS");
        call.enqueue(new Callback<CMSData>() {
            @Override
            public void onResponse(Call<CMSData> call, Response<CMSData> response) {

                dialogLoader.hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        String url = response.body().getData().getRedirect_url();

                        Bundle web_data = new Bundle();
                        web_data.putString("URL",url);
                        web_data.putString("Title","CMS");
                        // An empty encode string tells WebView_Fragment there is no payload to
                        // send with the URL, unlike the bus flow below.
                        web_data.putString("encode","");
                        Fragment fragment = new WebView_Fragment();
                        fragment.setArguments(web_data);
                        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction().
                                replace(R.id.frame_layout, fragment).
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .addToBackStack(null)
                                .commit();


                    } else {

                        String msg = response.body().getMessage();
                        Errormsg("Error Message",msg);

                    }
                } else {
                    Log.e("response", response.message());
                }
            }

            @Override
            public void onFailure(Call<CMSData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
            }
        });
    }

    /**
     * Same flow as processCMS but passes the server's encdata as "encode", so WebView_Fragment
     * receives both the URL and the payload.
     */
    private void processBusBooking() {

        dialogLoader.showProgressDialog();

        Call<BusURLData> call = APIClient.getAPIClient().getBusBooking();
        call.enqueue(new Callback<BusURLData>() {
            @Override
            public void onResponse(Call<BusURLData> call, Response<BusURLData> response) {

                dialogLoader.hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        String url = response.body().getData().getRedirect_url();
                        String encode = response.body().getData().getEncdata();

                        Bundle web_data = new Bundle();
                        web_data.putString("URL",url);
                        web_data.putString("Title","Bus Booking");
                        web_data.putString("encode",encode);
                        Fragment fragment = new WebView_Fragment();
                        fragment.setArguments(web_data);
                        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction().
                                replace(R.id.frame_layout, fragment).
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .addToBackStack(null)
                                .commit();

                    } else {

                        String msg = response.body().getMessage();
                        Errormsg("Error Message",msg);

                    }
                } else {
                    Log.e("response", response.message());
                }
            }

            @Override
            public void onFailure(Call<BusURLData> call, Throwable t) {
                dialogLoader.hideProgressDialog();
            }
        });
    }

    /**
     * Refreshes onboarding, Aadhar and two-factor flags from the profile with no loader; a failure
     * or non-1 status leaves the session and the stored row unchanged.
     */
    private void processMyProfile() {

        Call<ProfileData> call = APIClient.getAPIClient().getMyProfile();
        call.enqueue(new Callback<ProfileData>() {
            @Override
            public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        String onBoarding = response.body().getData().getOnboarding_status();
                        int twoFact_reg = response.body().getData().getFactor_reg();
                        int twoFact_auth = response.body().getData().getFactor_auth();
                        String aadhar = response.body().getData().getProfile_details().getAadhar();
                        session_management.updateOnboardingKyc(onBoarding);
                        session_management.updateAadhar(aadhar);
                        // The int flags are stored as strings, so 1 becomes "1", matching the
                        // equals("1") checks in the AePS-style tiles.
                        session_management.updateFactAuth(String.valueOf(twoFact_auth));
                        session_management.updateFactReg(String.valueOf(twoFact_reg));
                        // Clearing before the insert keeps at most one row in the table, stamped
                        // with this fragment's CurrentDate. Auth_Status() and Auth_Date() in
                        // onCreateView and the AePS taps therefore describe the latest profile
                        // fetch. The date written is the fragment's creation day, not the server's.
                        factor_auth_db.clear_Auth();

                        FactAuth_Model auth_model = new FactAuth_Model();
                        auth_model.setDate(CurrentDate);
                        auth_model.setStatus(String.valueOf(twoFact_auth));
                        factor_auth_db.Insert_FactAuth(auth_model);


                    }
                } else {
                    Log.e("response", response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileData> call, Throwable t) {

            }
        });

    }

    /**
     * Unregisters the receiver registered in onResume; each pause matches one earlier resume, and
     * broadcasts sent while paused are not delivered to this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mReciver);
    }

    /**
     * Registered for the "Reciver" action as not exported, so only broadcasts from this app reach
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(getActivity(), mReciver, new IntentFilter("Reciver"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Info-style toast with a fixed "App's info" title, used for the tiles not yet enabled.
     */
    private void WarningMsg(String msg_detail) {
        new Toaster.Builder(getActivity())
                .setTitle("App's info")
                .setDescription(msg_detail)
                .setDuration(Toast.LENGTH_LONG)
                .setStatus(Toaster.Status.INFO)
                .show();
    }

    /**
     * Error-style toast shown for server error messages and the onboarding prompt.
     */
    private void Errormsg(String msg_title,String msg_detail) {
        new Toaster.Builder(getActivity())
                .setTitle(msg_title)
                .setDescription(msg_detail)
                .setDuration(Toast.LENGTH_LONG)
                .setStatus(Toaster.Status.ERROR)
                .show();
    }

    /**
     * Hides the soft keyboard for the window the given view belongs to; it needs an attached
     * activity for the system service.
     */
    private void hideKeybaord(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    /**
     * Banner titles become map keys as "Image" plus title, in server order. Duplicate titles
     * collapse: two banners titled "Offer" share the key "ImageOffer", the later image wins, and
     * only one slide is added.
     */
    private void setupBannerSliderTop(List<BannerList> BannerList) {

        // Each balance reload sets the banners up again, so the earlier slides go first.
        slider_banner.removeAllSliders();
        LinkedHashMap<String, String> slider_covers = new LinkedHashMap<String, String>();

        for (int i = 0; i <BannerList.size(); i++) {

            BannerList bannerDetails = BannerList.get(i);

            String image = bannerDetails.getImage();

            slider_covers.put("Image" + bannerDetails.getTitle(), image);

        }


        for (String name : slider_covers.keySet()) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            // The key, not the raw title, is set as the slide's description, and the banner image
            // URL is scaled to fit.
            defaultSliderView
                    .description(name)
                    .image(slider_covers.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);

            slider_banner.addSlider(defaultSliderView);

        }

        // The Accordion transition is set first and then replaced for small lists.
        slider_banner.setPresetTransformer(SliderLayout.Transformer.Accordion);

        // With zero or one cover, a no-op transformer replaces Accordion and the page indicator is
        // hidden, since there is nothing to page between.
        if(slider_covers.size() < 2){

            slider_banner.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float v) {

                }
            });
            slider_banner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }

    }

}

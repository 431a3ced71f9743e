/*
 * Keeps the merchant's KYC code, onboarding code, two-factor flags and Aadhaar number in a private
 * SharedPreferences file. Each setter writes one key, and getUserDetails() reads all five back
 * into a new map.
 */
package com.quanelio.Custom;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in merchant's session, kept in SharedPreferences. Every code is stored as text; one
 * never stored reads as an empty string.
 */
public class Session_management {

    private static final String PREF_NAME = "quanelio_session";
    private static final String KEY_KYC = "kyc_status";
    private static final String KEY_ONBOARDING = "kyc_onboarding";
    private static final String KEY_FACTOR_REG = "factor_reg";
    private static final String KEY_FACTOR_AUTH = "factor_auth";
    private static final String KEY_AADHAR = "aadhar";

    private final SharedPreferences prefs;

    public Session_management(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // The map keys are the preference keys themselves, so callers look values up by
        // "kyc_status", "aadhar" and the like. A key that was never written, or that
        // logoutSession() cleared, gives "".
        for (String key : new String[]{KEY_KYC, KEY_ONBOARDING, KEY_FACTOR_REG, KEY_FACTOR_AUTH, KEY_AADHAR}) {
            user.put(key, prefs.getString(key, ""));
        }
        return user;
    }

    public void updateUserKyc(String kyc_status) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getUserDetails() call right after this one already sees the new value.
        prefs.edit().putString(KEY_KYC, kyc_status).apply();
    }

    public void updateOnboardingKyc(String onboarding_status) {
        prefs.edit().putString(KEY_ONBOARDING, onboarding_status).apply();
    }

    public void updateFactReg(String factor_reg) {
        prefs.edit().putString(KEY_FACTOR_REG, factor_reg).apply();
    }

    public void updateFactAuth(String factor_auth) {
        prefs.edit().putString(KEY_FACTOR_AUTH, factor_auth).apply();
    }

    public void updateAadhar(String aadhar) {
        prefs.edit().putString(KEY_AADHAR, aadhar).apply();
    }

    public void logoutSession() {
        prefs.edit().clear().apply();
    }
}

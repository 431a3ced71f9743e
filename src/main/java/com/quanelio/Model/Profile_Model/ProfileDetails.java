/*
 * Profile data: the onboarding status as text, and the two-factor registration and authentication
 * flags as numbers that read 0 when absent. A nested PersonalDetails carries the Aadhaar number.
 */
package com.quanelio.Model.Profile_Model;

public class ProfileDetails {

    private String onboarding_status;
    private int factor_reg;
    private int factor_auth;
    private PersonalDetails profile_details;

    public String getOnboarding_status() {
        return onboarding_status;
    }

    public int getFactor_reg() {
        return factor_reg;
    }

    public int getFactor_auth() {
        return factor_auth;
    }

    public PersonalDetails getProfile_details() {
        return profile_details;
    }
}

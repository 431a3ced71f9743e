/*
 * KYC and onboarding codes as numbers; Gson leaves either at 0 when the answer omits it.
 */
package com.quanelio.Model.KYC_Model;

public class KYCDetails {

    private int kyc_status;
    private int onboarding_status;

    public int getKyc_status() {
        return kyc_status;
    }

    public int getOnboarding_status() {
        return onboarding_status;
    }
}

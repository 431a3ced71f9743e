/*
 * Nested part of the profile that holds the merchant's Aadhaar number as text.
 */
package com.quanelio.Model.Profile_Model;

public class PersonalDetails {

    private String aadhar;

    public String getAadhar() {
        return aadhar;
    }
}

/*
 * KYC check answer whose data is one KYCDetails object.
 */
package com.quanelio.Model.KYC_Model;

import com.quanelio.Model.ResponseData;

public class CheckKYCData extends ResponseData<KYCDetails> {
}

/*
 * Profile answer whose data is a single ProfileDetails object.
 */
package com.quanelio.Model.Profile_Model;

import com.quanelio.Model.ResponseData;

public class ProfileData extends ResponseData<ProfileDetails> {
}

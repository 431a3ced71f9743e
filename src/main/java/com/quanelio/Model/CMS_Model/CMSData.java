/*
 * Redirect answer for a service, whose data is one CMSDetails object.
 */
package com.quanelio.Model.CMS_Model;

import com.quanelio.Model.ResponseData;

public class CMSData extends ResponseData<CMSDetails> {
}

/*
 * Online services answer whose data is a list of ServicesDetails entries.
 */
package com.quanelio.Model.OnlineServices_Model;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class ServicesData extends ResponseData<List<ServicesDetails>> {
}

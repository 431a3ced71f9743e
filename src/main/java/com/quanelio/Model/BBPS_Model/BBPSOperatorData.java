/*
 * Bill operator answer whose data is a list of BBPSOperatorListData entries.
 */
package com.quanelio.Model.BBPS_Model;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class BBPSOperatorData extends ResponseData<List<BBPSOperatorListData>> {
}

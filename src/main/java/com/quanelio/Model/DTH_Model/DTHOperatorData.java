/*
 * DTH operator answer whose data is a list of DTHOperatorListData entries.
 */
package com.quanelio.Model.DTH_Model;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class DTHOperatorData extends ResponseData<List<DTHOperatorListData>> {
}

/*
 * Recharge circle answer whose data is a list of CircleListData entries.
 */
package com.quanelio.Model.Recharge_Model;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class CircleData extends ResponseData<List<CircleListData>> {
}

package com.quanelio.Model.Fasttag_Model;

import com.quanelio.Model.BBPS_Model.BBPSOperatorListData;

/**
 * A FASTag operator: the same fields as a bill operator.
 */
public class FastTagDetails extends BBPSOperatorListData {
}

/*
 * Bus booking answer whose data is a single BusURLDetails object.
 */
package com.quanelio.Model.Bus_Model;

import com.quanelio.Model.ResponseData;

public class BusURLData extends ResponseData<BusURLDetails> {
}

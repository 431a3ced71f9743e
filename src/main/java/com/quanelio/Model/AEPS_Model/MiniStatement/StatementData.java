/*
 * Mini statement answer whose data is a list of StatementDetails rows.
 */
package com.quanelio.Model.AEPS_Model.MiniStatement;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class StatementData extends ResponseData<List<StatementDetails>> {
}

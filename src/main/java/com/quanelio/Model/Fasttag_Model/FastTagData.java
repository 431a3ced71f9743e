/*
 * FASTag operator answer whose data is a list of FastTagDetails entries.
 */
package com.quanelio.Model.Fasttag_Model;

import com.quanelio.Model.ResponseData;

import java.util.List;

public class FastTagData extends ResponseData<List<FastTagDetails>> {
}

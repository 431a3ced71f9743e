/*
 * Home screen answer whose data is a single HomeDetails object.
 */
package com.quanelio.Model.BannerNews_Model;

import com.quanelio.Model.ResponseData;

public class HomeData extends ResponseData<HomeDetails> {
}

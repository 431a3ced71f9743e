/*
 * Balance answer whose data is a single UserInfo object.
 */
package com.quanelio.Model.User_Model;

import com.quanelio.Model.ResponseData;

public class UserData extends ResponseData<UserInfo> {
}

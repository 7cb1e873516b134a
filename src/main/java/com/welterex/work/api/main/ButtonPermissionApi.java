/*
 * Declares fetching the button permission list, with no arguments, through a typed callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ButtonPermissionModel;

import java.util.List;

public interface ButtonPermissionApi {
    void getButtonPermissionList(ObjectCallback<List<ButtonPermissionModel>> callback);
}

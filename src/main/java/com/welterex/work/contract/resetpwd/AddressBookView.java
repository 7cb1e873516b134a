/*
 * View contract that gets address book data through the shared data callback methods.
 */
package com.welterex.work.contract.resetpwd;

import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.base.DataCallback;

public interface AddressBookView extends DataCallback<AddressBookModel> {
}

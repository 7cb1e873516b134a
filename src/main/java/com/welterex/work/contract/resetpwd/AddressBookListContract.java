/*
 * Entry point that starts an address book list load from a parameter map.
 */
package com.welterex.work.contract.resetpwd;

import java.util.Map;

public interface AddressBookListContract {
    void loadAddressBookList(Map<String, Object> params);
}

/*
 * Entry point that starts an address book load from a parameter map.
 */
package com.welterex.work.contract.resetpwd;

import java.util.Map;

public interface AddressBookContract {
    void loadAddressBook(Map<String, Object> params);
}

/*
 * Contract for loading the HideTel list, taking no parameters.
 */
package com.welterex.work.contract.mine;

public interface HideTelPresenter {
    void loadHideTelList();
}

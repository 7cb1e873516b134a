/*
 * Three parameterless actions that TogglePresenter maps onto the share-switch requests.
 */
package com.welterex.work.management;

public interface ToggleContract {

    void enableAll();

    void enable();

    void disable();

}

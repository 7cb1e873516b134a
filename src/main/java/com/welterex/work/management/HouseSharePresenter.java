/*
 * Contract for requesting share data for a house and a plartType value.
 */
package com.welterex.work.management;

public interface HouseSharePresenter {
    void share(String id,String plartType);
}

/*
 * Marker-style interface type that declares no methods of its own.
 */
package com.welterex.work.api.house;

public interface HouseApi {
}

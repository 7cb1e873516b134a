/*
 * Marker interface for the house package that adds nothing to DataCallback.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.base.DataCallback;

public interface HouseDataCallback<T> extends DataCallback<T> {
}

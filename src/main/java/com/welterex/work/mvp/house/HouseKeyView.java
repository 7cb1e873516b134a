package com.welterex.work.mvp.house;

import com.welterex.work.base.DataCallback;

/**
 * Shows pages of a house's key records.
 */
public interface HouseKeyView<T> extends DataCallback<T> {
}

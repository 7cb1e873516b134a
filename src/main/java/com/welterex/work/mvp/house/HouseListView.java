package com.welterex.work.mvp.house;

import com.welterex.work.base.DataCallback;

/**
 * A screen that shows pages of houses from HouseListPresenter.
 */
public interface HouseListView<T> extends DataCallback<T> {
}

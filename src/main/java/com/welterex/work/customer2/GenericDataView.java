/*
 * A data callback view that works with any result type and adds no methods of its own.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.DataCallback;

public interface GenericDataView<T> extends DataCallback<T> {

}

/*
 * Generic view that receives one data type through the DataCallback methods.
 */
package com.welterex.work.management;

import com.welterex.work.base.DataCallback;

public interface DataView<T> extends DataCallback<T> {
}

/*
 * View contract that gets customer call records through the shared data callback methods.
 */
package com.welterex.work.customer2;

import com.welterex.work.data.model.CustomerTelRecordModel;
import com.welterex.work.base.DataCallback;

public interface CustomerTelRecordView extends DataCallback<CustomerTelRecordModel> {
}

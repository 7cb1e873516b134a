/*
 * List screen that receives a bargain list model through the shared data callbacks.
 */
package com.welterex.work.bargain2;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.BargainListModel;

public interface BargainListView extends DataCallback<BargainListModel> {}

/*
 * View that receives training list data through the DataCallback methods.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.TrainingListModel;
import com.welterex.work.base.DataCallback;

public interface TrainingListView extends DataCallback<TrainingListModel> {
}

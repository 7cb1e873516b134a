/*
 * View that receives reply record lists through the ListDataCallback methods.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.base.ListDataCallback;

public interface ReplyRecordView extends ListDataCallback<ReplyRecordListModel> {
}

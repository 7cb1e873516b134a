/*
 * Contract for loading reply records from a query map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface ReplyRecordPresenter {
    void loadReplyRecords(Map<String, Object> map);
}

package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.PrintContractListModel;

/**
 * Declares a paged query for the print contract list, taking a page index and a page size.
 */
public interface PrintContractListApi {
    void getPrintContractList(int pageIndex, int pageSize, ObjectCallback<PrintContractListModel> callback);
}

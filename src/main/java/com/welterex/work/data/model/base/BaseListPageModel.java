package com.welterex.work.data.model.base;

import java.util.List;

/**
 * One page of a list: total records, total pages and the items of this page. The page models pass
 * themselves as T, so the items share the page's class.
 */
public class BaseListPageModel<T> {

    private int total;
    private int totalPage;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}

/*
 * Holds search text, page number, page size and a counter index. getText turns null or empty text
 * into "", and advance adds one to index, which has no setter or reset.
 */
package com.welterex.work.data.local;

import android.text.TextUtils;

public class PageState {

    private int index;
    private String text;
    private int pageNo;
    private int pageSize;

    public String getText() {
        return TextUtils.isEmpty(text)? "": text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIndex() {
        return index;
    }

    public void advance() {
        index++;
    }
}

// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout.api.RefreshLayout), not served by
// a registry: only the member the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}

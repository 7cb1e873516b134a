/*
 * Contract for loading articles from a caller-built parameter map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface MicroMarketingArticleContract {

    void loadList(Map<String, Object> map);
}

/*
 * Asks for the bargain list with caller-supplied query parameters.
 */
package com.welterex.work.bargain2;

import java.util.Map;

public interface BargainListActionListener {
    void loadList(Map<String, Object> params);
}

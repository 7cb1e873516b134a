package com.welterex.work.customer2;

import java.util.Map;

/**
 * A submit action plus a detach call for the implementing presenter.
 */
public interface CustomerSubmitActionListener {
    void submit(Map<String, Object> params);
    void detach();
}

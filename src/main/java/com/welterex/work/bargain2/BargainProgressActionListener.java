package com.welterex.work.bargain2;

/**
 * Loads the flow list for a bargain code and submits an action for that code.
 */
public interface BargainProgressActionListener {
    void loadProgress(String code);
    void submitProgress(String action, String code);
}

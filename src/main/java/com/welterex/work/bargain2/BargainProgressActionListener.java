package com.welterex.work.bargain2;

/**
 * Loads the flow list for a bargain code and submits an action (the path data/TBargainModule/<path>)
 * for one flow step id.
 */
public interface BargainProgressActionListener {
    void loadProgress(String code);
    void submitProgress(String id, String path);
}

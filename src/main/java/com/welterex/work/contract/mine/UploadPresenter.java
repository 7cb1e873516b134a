/*
 * Contract for the fixed approval form: file upload, three fixed approval load variants keyed by
 * base_type, and edit submission.
 */
package com.welterex.work.contract.mine;

import java.io.File;
import java.util.Map;

public interface UploadPresenter {
    void uploadFile(File file);

    void loadFixedApproval(String base_type);

    void editApproval(Map<String, Object> params);

    void loadFixedApprovalSecond(String base_type);

    void loadFixedApprovalThird(String base_type);
}

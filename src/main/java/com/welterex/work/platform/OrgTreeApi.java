/*
 * Declares one callback-based call that delivers an organisation tree as a list of TreeModel
 * items.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TreeModel;

import java.util.List;
import java.util.Map;

public interface OrgTreeApi {
    void loadOrgTree(Map<String, Object> parnent, final ObjectCallback<List<TreeModel>> callback);
}

package com.welterex.work.contract.mine;

import java.util.Map;

/**
 * Presenter to show Hide tel list
 *
 * @see HouseHideTelView
 */

public interface HouseHideTelPresenter {
    /**
     * Loads the house phone data first, then the hidden-number list.
     */
    void loadHideTelList(Map<String, Object> map);
}

package com.welterex.work.contract.mine;

import java.util.Map;

/**
 * Presenter to show Hide tel list
 *
 * @see HideTelView2
 */

public interface HideTelPresenter2 {
    /**
     * Loads the house phone data first, then the hidden-number list.
     */
    void loadHideTelList(Map<String, Object> map);
}

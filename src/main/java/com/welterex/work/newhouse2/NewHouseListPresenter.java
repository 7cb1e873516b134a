package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.a_2;

import java.util.Map;

public interface NewHouseListPresenter {
    /**
     * Loads a page of new houses; the map goes to the API unchanged.
     */
    void loadList(a_2<String> lifecycle,Map<String, Object> map);
}

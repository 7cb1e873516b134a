package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.a_2;

/**
 * Loads one new-house detail by id; lifecycle goes to the API unchanged.
 */
public interface NewHouseDetailPresenter {
    void loadDetail(a_2<String> lifecycle,String id);
}

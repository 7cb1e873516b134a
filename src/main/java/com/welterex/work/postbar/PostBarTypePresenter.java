/*
 * Action to load the list of post bar types.
 */
package com.welterex.work.postbar;

public interface PostBarTypePresenter {
    void loadPostBarTypes();
}

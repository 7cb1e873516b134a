package com.welterex.work.contract.mine;

import java.io.File;

/**
 * Presenter to show {@link ProfileView}
 *
 * @see ProfileView
 */

public interface ProfilePresenter {

    void loadEmpConfig();

    void uploadProfileImage(File file);

    /**
     * profileUrl may be empty and coverage may be null. The implementation handles both.
     */
    void saveProfile(String nickName, String profileUrl, String phone, String coverage);
}

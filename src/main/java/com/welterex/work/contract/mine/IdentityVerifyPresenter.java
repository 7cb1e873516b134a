package com.welterex.work.contract.mine;

/**
 * Presenter for {@link IdentityVerifyView}
 *
 * @see IdentityVerifyView
 */

public interface IdentityVerifyPresenter {

    /**
     * Both inputs must be non-empty before the password reset request is sent.
     */
    void verifyIdentity(String account, String identity);
}

package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * The requests of an add-listing form.
 */
public interface HouseFormRequester {
    /** The estate's form info (doorplate modes and options). */
    void requestFormById(String houseDicId);

    /** Checks that no listing holds the chosen doorplate yet. */
    void submitForm(Map<String, Object> doorplate);

    /** Saves the listing. */
    void requestForm(Map<String, Object> params);
}

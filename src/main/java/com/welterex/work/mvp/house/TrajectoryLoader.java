package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Loads the estates where the user's organisation held the viewings that the filters name, and the
 * viewings at one estate.
 */
public interface TrajectoryLoader {
    void loadTrajectories(Map<String, Object> params);

    void loadTrajectoriesFor(String houseDicId);
}

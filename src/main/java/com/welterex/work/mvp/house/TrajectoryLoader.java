package com.welterex.work.mvp.house;

/**
 * Loads the estates where the user's organisation held viewings, and the viewings at one estate.
 */
public interface TrajectoryLoader {
    void loadTrajectories();

    void loadTrajectoriesFor(String houseDicId);
}

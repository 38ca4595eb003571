/*
 * Holds the shared state of one detection run, created from its config. Synchronized methods
 * change the current action and record stats.
 */
package com.megvii.livenessdetection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次活体检测; the tasks that handle its frames share its state.
 */
public final class DetectionSession {

    final State state;

    public DetectionSession(DetectionConfig config) {
        state = new State(config);
    }

    static final class State {
        /**
         * Taken when the session is created.
         */
        final long startTime = System.currentTimeMillis();
        final DetectionConfig config;
        final List<FrameSource> frameLog = new ArrayList<>();
        DetectionLog actionLog = new DetectionLog();
        final Stats stats = new Stats();
        ActionType currentAction = ActionType.NONE;

        State(DetectionConfig config) {
            this.config = config;
        }

        /**
         * Makes next the action to check and logs it.
         */
        synchronized void advance(ActionType next) {
            // Both steps run under one lock, so the current action and the action log change
            // together.
            currentAction = next;
            actionLog.appendAction(next);
        }
    }

    static final class Stats {
        private final Map<String, String> values = new HashMap<>();

        synchronized void record(String key, String value) {
            // A later value for the same key replaces the earlier one.
            values.put(key, value);
        }
    }
}

package dev.journey.base.task;

/**
 * Marker of the listeners a BaseTask reports to.
 */
public interface TaskListener {
}

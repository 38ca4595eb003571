/*
 * Reports the remaining time, then asks the listener for the next action and either marks the
 * session's current action DONE or advances the session to that action.
 */
package com.megvii.livenessdetection;

/***
 * 活体动作的验证
 */
final class ActionCheckTask implements Runnable {

	private DetectionSession session;

	private DetectionListener listener;

	private JpegFrameSource frame;

	ActionCheckTask(DetectionSession session, DetectionListener listener, JpegFrameSource frame) {
		this.session = session;
		this.listener = listener;
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Goes negative once the timeout has passed. With start 1000, timeout 10000 and now 4000
		// it is 7000 ms.
		long remaining = session.state.startTime + session.state.config.timeoutMs - System.currentTimeMillis();
		listener.handleTimeout(remaining, frame);
		ActionType type = listener.handleFrame(frame);
		// Null counts as DONE: the frame log is cleared, and any action log gets DONE appended and
		// is recorded in the stats.
		if (type == null || type == ActionType.DONE) {
			session.state.currentAction = ActionType.DONE;
			session.state.frameLog.clear();
			if (session.state.actionLog != null) {
				session.state.actionLog.appendAction(session.state.currentAction);
				session.state.stats.record("8cd0604ba33e2ba7f38a56f0aec08a54", session.state.actionLog.toString());
			}
		} else {
			session.state.advance(type);
		}
	}
}

/*
 * Delivers a failure: the listener first gets the remaining time with the frame, then the failure
 * type.
 */
package com.megvii.livenessdetection;

/***
 * 通知剩余时间和失败类型
 */
final class TimeoutTask implements Runnable {

	private DetectionSession session;
	private DetectionListener listener;
	private FrameSource frame;
	private FailType failType;

	TimeoutTask(DetectionSession session, DetectionListener listener, FrameSource frame, FailType failType) {
		this.session = session;
		this.listener = listener;
		this.frame = frame;
		this.failType = failType;
	}

	@Override
	public final void run() {
		// Negative once the deadline has passed; for example, start 0, timeout 10000 and now 12000
		// give -2000.
		long remaining = session.state.startTime + session.state.config.timeoutMs - System.currentTimeMillis();
		listener.handleTimeout(remaining, frame);
		listener.handleFailure(failType);
	}
}

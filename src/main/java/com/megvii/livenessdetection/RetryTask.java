/*
 * Reports the session's remaining time, together with the frame, to the listener and does nothing
 * else.
 */
package com.megvii.livenessdetection;

final class RetryTask implements Runnable {

	private DetectionSession session;
	private DetectionListener listener;
	private JpegFrameSource frame;

	RetryTask(DetectionSession session, DetectionListener listener, JpegFrameSource frame) {
		this.session = session;
		this.listener = listener;
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Start plus timeout minus now, which is negative once the deadline has passed.
		long remaining = session.state.startTime + session.state.config.timeoutMs - System.currentTimeMillis();
		listener.handleTimeout(remaining, frame);
	}

}

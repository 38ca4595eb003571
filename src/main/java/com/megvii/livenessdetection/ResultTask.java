/*
 * Passes the session's remaining time and the frame to the listener's timeout callback and does
 * nothing else.
 */
package com.megvii.livenessdetection;

final class ResultTask implements Runnable {

	private DetectionSession session;

	private DetectionListener listener;

	private JpegFrameSource frame;

	ResultTask(DetectionSession session, DetectionListener listener, JpegFrameSource frame) {
		this.session = session;
		this.listener = listener;
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Start plus timeout minus now, for example 10000 - 3000 elapsed = 7000 ms.
		long remaining = session.state.startTime + session.state.config.timeoutMs - System.currentTimeMillis();
		listener.handleTimeout(remaining, frame);
	}
}

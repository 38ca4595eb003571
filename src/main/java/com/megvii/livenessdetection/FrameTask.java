/*
 * Reports the configured timeout itself as the remaining time, with the frame, without subtracting
 * any elapsed time.
 */
package com.megvii.livenessdetection;

final class FrameTask implements Runnable {

	private DetectionSession session;
	private DetectionListener listener;
	private JpegFrameSource frame;

	FrameTask(DetectionSession session, DetectionListener listener, JpegFrameSource frame) {
		this.session = session;
		this.listener = listener;
		this.frame = frame;
	}

	@Override
	public final void run() {
		listener.handleTimeout(session.state.config.timeoutMs, frame);
	}

}

// Stand-in for the detector of Megvii's liveness SDK (the public entry of this package, which the
// project lacks): it runs the camera frames it is fed through the package's classes. Each frame
// becomes a JpegFrameSource that the face model (face.ImageDecoder) measures and FrameScorer
// scores; the listener then says which action comes next (ActionCheckTask), the session logs the
// actions (DetectionLog) and the best-scored frame is kept. A failure is logged and reported
// through TimeoutTask.
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.face.ImageDecoder;

public final class Detector {
    private final DetectionSession session;
    private final DetectionListener listener;
    private final FrameScorer scorer = new FrameScorer();
    private JpegFrameSource bestFrame;

    public Detector(DetectionConfig config, DetectionListener listener) {
        this.session = new DetectionSession(config);
        this.listener = listener;
    }

    /** Checks one camera frame (NV21) and gives the action asked for next; DONE once all are done. */
    public ActionType doDetection(byte[] nv21, int width, int height, int rotation) {
        JpegFrameSource frame = new JpegFrameSource(nv21, width, height, rotation, session.state.currentAction);
        ImageDecoder.feed(nv21, width, height);
        frame.analyze(null, session.state.config, scorer);
        if (frame.isBetterThan(bestFrame)) {
            bestFrame = frame;
        }
        new ActionCheckTask(session, listener, frame).run();
        return session.state.currentAction;
    }

    public void fail(FailType type) {
        session.state.actionLog.appendFailure(type);
        new TimeoutTask(session, listener, bestFrame, type).run();
    }

    /** The best-scored frame so far; null before the first one. */
    public JpegFrameSource getBestFrame() {
        return bestFrame;
    }

    /** The log of the actions and failures, which the SDK hands on as its "delta". */
    public String getLog() {
        return session.state.actionLog.toString();
    }
}

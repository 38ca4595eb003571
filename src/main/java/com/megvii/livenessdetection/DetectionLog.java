/*
 * Builds a compact text trace of one detection attempt. After a first line holding the start time
 * in epoch seconds, each failure or action becomes a line of elapsed milliseconds, a colon and a
 * one-letter code. Every public method is synchronized, so each entry is written whole, and clear
 * starts a new trace.
 */
package com.megvii.livenessdetection;

/**
 * 简单记录每次验证过程
 * 
 */
public final class DetectionLog {
	private long startTime = -1;
	private StringBuilder log = new StringBuilder();

	/**
	 * Runs only from synchronized methods. The first entry after creation or clear sets startTime
	 * and writes the seconds line, so that entry is stamped at or near 0.
	 */
	private void appendTimestamp() {
		if (startTime == -1) {
            startTime = System.currentTimeMillis();
            log.append(System.currentTimeMillis() / 1000);
            log.append("\n");
        }
		// Later entries read like 350:E for a blink 350 ms after the first entry.
		log.append(System.currentTimeMillis() - startTime);
		log.append(":");
	}

	public synchronized final void clear() {
		log = new StringBuilder();
		startTime = -1;
	}

	public synchronized final void appendFailure(FailType type) {
		// A null type is ignored and leaves the log unchanged.
		if (type != null) {

            appendTimestamp();
            String s = "";
            switch (type) {
            case NOTVIDEO:
                s = "n";
                break;
            case ACTIONBLEND:
                s = "b";
                break;
            case TIMEOUT:
                s = "t";
                break;
            case MASK:
                s = "m";
                break;
            case TOOMANYFACELOST:
                s = "o";
                break;
            case FACELOSTNOTCONTINUOUS:
                s = "l";
                break;
            case FACENOTCONTINUOUS:
                s = "c";
                break;
            default:
                break;
            }
            log.append(s);
            log.append("\n");
        }
	}

	public synchronized final void appendAction(ActionType type) {
		if (type != null) {

            appendTimestamp();
            // An action type without a case here is written as an empty code, leaving only its
            // timestamp on the line.
            String s = "";
            switch (type) {
            case NONE:
                s = "N";
                break;
            case DONE:
                s = "O";
                break;
            case BLINK:
                s = "E";
                break;
            case MOUTH:
                s = "M";
                break;
            case POS_YAW:
                s = "Y";
                break;
            case POS_YAW_LEFT:
                s = "L";
                break;
            case POS_YAW_RIGHT:
                s = "R";
                break;
            case POS_PITCH:
                s = "P";
                break;
            case POS_PITCH_UP:
                s = "U";
                break;
            case POS_PITCH_DOWN:
                s = "D";

                break;
            case AIMLESS:
                s = "A";
                break;
            default:
                break;
            }
            log.append(s);
            log.append("\n");
        }
	}

	@Override
	public synchronized final String toString() {
		return log.toString();
	}

}

/*
 * Scores frame quality from face measurements and config thresholds, and also holds static helpers
 * for hashing, device info, file reading and native library loading. evaluateFrame multiplies
 * per-measure factors of at most 1 into a score from 0 to 100. While active, each score also
 * enters a five-slot ring, and finalScore becomes the lowest of those five, so one good frame
 * cannot lift a weak run. reset clears the ring and sets the mode.
 */
package com.megvii.livenessdetection;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import com.megvii.livenessdetection.face.FrameInfo;

/**
 * 图片评分与质量检测
 */
public class FrameScorer {

    /**
     * 历史分数
     */
    public float[] scoreHistory = new float[5];
    /**
     * Next ring slot, used modulo 5. It is advanced on every evaluateFrame call while active.
     */
    public int historyIndex = 0;
    /**
     * When false, finalScore equals the frame's own score and the ring is untouched.
     */
    public boolean active = false;

    /**
     * Doubles the value's magnitude (capped at 1) and the threshold (capped at 0.999) before
     * fusing, so larger values give smaller results. A value equal to its threshold gives 0.8.
     * Value 0.1 with threshold 0.08 becomes 0.2 and 0.16, giving about 0.75.
     */
    public float computeFrameScore(float value, float threshold, float weight) {
        float conf = Math.min(1, Math.abs(value) * 2);
        float th = Math.min(0.999f, threshold * 2);
        return fuseProbability(conf, th);
    }

    /**
     * 计算一帧的质量分数，结果写入frame
     * 
     * @param frame
     * @param cfg
     */
    public void evaluateFrame(FrameInfo frame, DetectionConfig cfg) {
        float score = 0;
        // A missing frame still puts a 0 in the ring while active. That keeps finalScore at 0
        // until the slot is overwritten five evaluations later.
        if (frame == null) {
            if (active) {
                scoreHistory[(historyIndex++) % 5] = 0;
            }
            return;
        }
        // 光照评分
        float gray = Math.abs(frame.grayMean - (cfg.minGray + cfg.maxGray) / 2) / 255f;
        float g = (cfg.maxGray - cfg.minGray) / 2 / 255f;
        // gray is grayMean's distance from the centre of the gray range (125 by default, using
        // integer division) divided by 255. g is half the range divided by 255 (45/255 ≈ 0.176). A
        // mean at the centre therefore scores 1, and one 45 away scores 0.8.
        gray = computeFrameScore(gray, g, 0.5f);

        // 分数计算
        float y = computeFrameScore(frame.yaw, cfg.minYaw, 0.5f);
        float p = computeFrameScore(frame.pitch, cfg.minPitch, 0.5f);
        float er = computeFrameScore(frame.eyeRatio, cfg.minEyeRatio, 0.5f);
        float mr = computeFrameScore(frame.mouthRatio, cfg.minMouthRatio, 0.5f);
        float fa = fuseProbability(1 - Math.min(frame.occlusionA, frame.occlusionB), 1 - cfg.maxFaceLoss);
        float ra = fuseProbability(frame.areaRatio, cfg.minAreaRatio);
        // Mask, motion and pose values at or below 0.5 halve the score. An IoU at or below
        // cfg.minIouRatio cuts it to a fifth.
        float ma = frame.maskScore > 0.5 ? 1 : 0.5f;
        float ff = frame.motionScore > 0.5 ? 1 : 0.5f;
        float iou = frame.iouRatio > cfg.minIouRatio ? 1 : 0.2f;
        float pos = frame.poseScore > 0.5 ? 1 : 0.5f;

        // Every factor is at most 1, so the score is at most 100. Because the factors multiply,
        // two factors of 0.8 already cap the score at 64.
        score = 1 * y * p * er * mr * fa * ra * gray * ma * ff * pos * 100 * iou;
        // A missing face rectangle, or one narrower than cfg.minFaceWidth (default 150), forces
        // the score to 0.
        if (frame.faceRect == null || frame.faceRect.width() < cfg.minFaceWidth) {
            score = 0;
        }

        // After a reset the ring holds five zeros, so finalScore stays 0 until five scores have
        // been recorded.
        if (active) {
            scoreHistory[(historyIndex++) % 5] = score;
            frame.score = score;
            frame.finalScore = getMinScore();
        } else {
            frame.score = score;
            frame.finalScore = score;
        }
    }

    /**
     * 融合概率与阈值，结果不超过1
     */
    public static float fuseProbability(float p, float threshold) {
        // Clamping keeps pt strictly between 0 and 1, so neither f nor k divides by zero.
        if (threshold > 0.999f) {
            threshold = 0.999f;
        } else if (threshold < 0.001f) {
            threshold = 0.001f;
        }

        float pt = 1 - threshold;
        // 80%置信 调整因子
        float f = 0.8f / pt;

        float pa = 1 - p;
        float k = (f - 1) / (pt - 1);
        // pc is quadratic in pa = 1 - p: it is 1 at p = 0, 0 at p = 1, and exactly 0.8 at p =
        // threshold, where it reduces to pt·f. For example, p 0.2 with threshold 0.16 gives pt
        // 0.84, f ≈ 0.952, k ≈ 0.298 and pc ≈ 0.752.
        float pc = pa * (1 - k) + k * pa * pa;

        pc = Math.min(1, pc);
        return pc;
    }

    /**
     * 计算数据的SHA摘要，返回大写十六进制字符串，失败返回null
     */
    public static String shaHex(byte[] data) {
        String result;
        try {
            // "SHA" is the standard Java name for SHA-1, so the digest is 20 bytes and the result
            // is 40 hex characters.
            MessageDigest digest = MessageDigest.getInstance("SHA");
            digest.update(data);
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                String hex = Integer.toHexString(b & 0xff);
                // The & 0xff stops negative bytes from sign-extending. Single-digit results are
                // zero-padded: 0x0A gives "a", which is appended as "0a" and later upper-cased to
                // "0A".
                if (hex.length() == 2) {
                    builder.append(hex);
                } else {
                    builder.append("0");
                    builder.append(hex);
                }
            }
            result = builder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 获取设备信息，失败返回null
     */
    public static JSONObject getDeviceInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("version", Build.VERSION.SDK_INT);
            object.put("release", Build.VERSION.RELEASE);
            object.put("model", Build.MODEL);
            object.put("brand", Build.BRAND);
            object.put("manufacturer", Build.MANUFACTURER);
            object.put("arch", Build.CPU_ABI);
            object.put("fingerprint", Build.FINGERPRINT);
        } catch (JSONException e) {
            object = null;
        }
        return object;
    }

    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 读取文件全部内容，失败返回null
     */
    public static byte[] readFile(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
        } catch (IOException e) {
            // A missing or unreadable file returns null, and the finally block still closes the
            // stream.
            return null;
        } finally {
            closeQuietly(in);
        }
        return out.toByteArray();
    }

    /**
     * 加载动态库
     */
    public static boolean loadLibrary(String path) {
        boolean loaded = false;
        // A null path returns false without trying to load. A link error logs a warning and also
        // returns false.
        if (path != null) {
            try {
                System.load(path);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                DebugLog.logWarning("load dynamic library failed, please check library path");
            }
        }
        return loaded;
    }

    /**
     * 重置打分
     */
    public synchronized void reset(boolean active) {
        this.active = active;
        for (int i = 0; i < 5; i++) {
            scoreHistory[i] = 0;
        }
        historyIndex = 0;
    }

    /**
     * 获取最小分
     */
    public float getMinScore() {
        // Starts at 100, the highest possible score, so the result is the smallest slot value.
        float s = 100f;
        for (float f : scoreHistory) {
            s = f < s ? f : s;
        }
        return s;
    }

}

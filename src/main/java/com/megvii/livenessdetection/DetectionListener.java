package com.megvii.livenessdetection;

/***
 * 检测回调接口
 */
public interface DetectionListener {

	/***
	 * 检测失败时回调
	 * @param type 失败类型
	 */
	void handleFailure(FailType type);

	/***
	 * @param time 剩余时间（毫秒）
	 * @param frame 当前帧
	 */
	void handleTimeout(long time, FrameSource frame);

	/***
	 * @param frame 当前帧的具体信息
	 * @return 下一个动作，null或DONE表示完成
	 */
    ActionType handleFrame(FrameSource frame);
}

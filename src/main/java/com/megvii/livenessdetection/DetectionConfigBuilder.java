/*
 * Holds default thresholds and turns them into a DetectionConfig. The fields are package-private,
 * so only same-package code can change them before build.
 */
package com.megvii.livenessdetection;

/**
 * 构造配置
 * 
 */
public final class DetectionConfigBuilder {
	float minEyeRatio = 0.17f;
	float minMouthRatio = 0.17f;
	int minGray = 80;
	int maxGray = 170;
	float minPitch = 0.10f;
	float minYaw = 0.08f;
	float minFaceWidth = 150;
	int timeoutMs = 10000;
	float maxFaceLoss = 0.3f;
	float minAreaRatio = 0.4f;
	float minIouRatio = 0.9f;

	/**
	 * 转换为DetectionConfig配置
	 */
	public final DetectionConfig build() {
		return new DetectionConfig(this);
	}
}

package com.cyrotec.libidcardocr.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scan screen: opens it into a SurfaceHolder with a preview that
 * keeps focusing, feeds preview frames to a callback, and releases it again.
 */
public class CameraManager {

	/** Largest preview size asked for; bigger frames only slow the decoder down. */
	private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

	private Camera camera;

	public boolean isOpen() {
		return camera != null;
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Opens the back camera, turns its picture to the screen's rotation and starts the preview.
	 */
	public void openCamera(SurfaceHolder holder, Activity activity) throws IOException {
		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				break;
			}
		}
		Camera.getCameraInfo(cameraId, info);
		camera = Camera.open(cameraId);

		camera.setDisplayOrientation((info.orientation - screenDegrees(activity) + 360) % 360);

		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width * size.height <= MAX_PREVIEW_PIXELS
					&& (best == null || size.width * size.height > best.width * best.height)) {
				best = size;
			}
		}
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
		}
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);

		camera.setPreviewDisplay(holder);
		camera.startPreview();
	}

	public void setPreviewCallback(Camera.PreviewCallback callback) {
		if (camera != null) {
			camera.setPreviewCallback(callback);
		}
	}

	public void stopPreview() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
		}
	}

	public void closeCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	private static int screenDegrees(Activity activity) {
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}
}

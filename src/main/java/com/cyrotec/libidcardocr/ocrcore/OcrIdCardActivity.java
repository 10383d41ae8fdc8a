/*
 * Runs a camera preview, hands every frame to the recognizer, and collects recognized cards until
 * the requested count is reached. It then returns them as a JSON array string under the
 * "OCRResult" extra. Results arrive on ScanHandler; each is parsed into IdCardInfo, dropped if its
 * number fails validation, optionally skipped as a duplicate, and answered with a vibration while
 * more cards are needed. The camera opens only once the surface exists: onResume either opens it
 * directly or registers surfaceCallback, and onPause closes it. Back press asks whether to keep
 * the cards scanned so far.
 */
package com.cyrotec.libidcardocr.ocrcore;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.libidcardocr.R;
import com.cyrotec.libidcardocr.camera.CameraManager;
import com.cyrotec.libidcardocr.camera.ViewfinderView;
import com.cyrotec.libidcardocr.util.IdNumberValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OcrIdCardActivity extends AppCompatActivity {
	private CameraManager cameraManager;
	private ViewfinderView viewfinderView;
	private boolean surfaceReady;
	private SurfaceHolder surfaceHolder;
	/**
	 * 需要扫描的数量
	 */
	private int requiredCount;
	/**
	 * true:扫描的时候会过滤，同一张身份证不会被扫描第二次
	 */
	private boolean uniqueOnly;
	private List<IdCardInfo> scannedCards;
	Vibrator vibrator;
	private Handler resultHandler;
	private SurfaceView surfaceView;
	private TextView scanCountText;
	private AlertDialog confirmDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing or non-positive scanNum is raised to 1, e.g. 0 becomes 1, so a single valid
		// card ends the screen.
		requiredCount = getIntent().getIntExtra("scanNum", 0);
		uniqueOnly = getIntent().getBooleanExtra("isUnique", false);
		requiredCount = requiredCount >= 1 ? requiredCount : 1;
		scannedCards = new ArrayList<>();
		setContentView(R.layout.idcardocr_activity_id_card_ocr);
		surfaceView = findViewById(R.id.camera_sv);
		viewfinderView = findViewById(R.id.camera_finderView);
		surfaceHolder = surfaceView.getHolder();
		scanCountText = findViewById(R.id.tv_scan_num);
		refreshScanCount();

		cameraManager = new CameraManager();

		// 初始化 CameraManager
		// 0、注册识别二代身份证的引擎
		OcrEngine.initOcrEngine(this);
		// The handler must exist before initDecoder, because it is the channel through which
		// decoded results come back.
		resultHandler = new ScanHandler(this);
		// 1、初始化身份证的图像识别
		OcrEngine.initDecoder(this, resultHandler, false);
	}

	/**
	 * 刷新识别数量显示
	 */
	private void refreshScanCount() {
		// With one required card the counter is hidden; otherwise it shows required and scanned
		// counts, reading 0 once the list has been released.
		if (requiredCount <= 1) {
			scanCountText.setVisibility(View.GONE);
			return;
		} else {
			scanCountText.setVisibility(View.VISIBLE);
		}
		int scannedCount = scannedCards == null ? 0 : scannedCards.size();
		scanCountText.setText(String.format("需扫描数量：%s\t已扫描数量：%s", requiredCount, scannedCount));
	}


	/**
	 * Holds the activity weakly so a pending message does not keep a finished activity alive;
	 * results that arrive after the activity is collected are dropped.
	 */
	private static class ScanHandler extends Handler {
		private WeakReference<OcrIdCardActivity> activityRef;

		public ScanHandler(OcrIdCardActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message message) {
			String tag = "OcrIdCardActivity";
			switch (message.what) {
				case 2:
					// 解析结果
					Intent data = (Intent) message.obj;
					// Message 2 carries an Intent whose "OCRResult" extra is the JSON text for one
					// card.
					String result = data.getStringExtra("OCRResult");
					OcrIdCardActivity activity = activityRef == null ? null : activityRef.get();
					if (activity != null) {
						activity.handleIdCardResult(result);
					}
					break;
				case 4:
					Log.e(tag, "提示重新聚焦");
					break;
				case 6:
					Log.e(tag, "解码失败");
					break;
				case 3:
					//没有授权
					Log.e(tag, "未授权");
				default:
					break;
			}
		}
	}

	//-----------------------------------生命周期
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("OcrIdCardActivity", "onDestroy------");

	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("OcrIdCardActivity", "onPause------");
		// 2、停止解码和关闭相机
		cameraManager.stopPreview();
		cameraManager.closeCamera();
		// If the surface was never created, the callback added in onResume is removed here. When
		// the surface exists, the callback stays registered and surfaceDestroyed resets the flag.
		if (!surfaceReady) {
			surfaceHolder.removeCallback(surfaceCallback);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("OcrIdCardActivity", "onResume------");
		// A surface that survived the pause can be used at once; otherwise opening waits for
		// surfaceCreated.
		if (surfaceReady) {
			// 3、开启相关功能
			openCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(surfaceCallback);
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		Log.e("OcrIdCardActivity", "onStop------");
	}

	//成员回调
	private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			final boolean isOpen = cameraManager.isOpen();
			Log.e("OcrIdCardActivity", "onPreviewFrame------cameraManager isOpen = " + isOpen);
			// Frames delivered while the manager reports the camera closed are ignored.
			if (!isOpen) {
				return;
			}

			// 4、开始解码
			Camera.Parameters parameters = camera.getParameters();
			// The viewfinder rectangle and the current preview size are read for each frame and
			// passed along with the raw bytes.
			final Rect viewFinderRect = viewfinderView.getFramingRect(camera);
			int width = parameters.getPreviewSize().width;
			int height = parameters.getPreviewSize().height;
			OcrEngine.decodeFrame(viewFinderRect, width, height, data);
		}
	};
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			if (!surfaceReady) {
				surfaceReady = true;
				openCamera(holder);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			surfaceReady = false;
		}
	};

	private void openCamera(SurfaceHolder holder) {
		if (holder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Both onResume and surfaceCreated lead here, so an already open camera returns early
		// instead of opening twice.
		if (cameraManager.isOpen()) {
			return;
		}
		try {
			cameraManager.openCamera(holder, this);//打开相机
			cameraManager.setPreviewCallback(previewCallback);//相机预览中的数据
			// 显示矩形的区域
			Camera.Size previewSize = cameraManager.getCamera().getParameters().getPreviewSize();
			viewfinderView.setPreviewSize(previewSize.width, previewSize.height, resultHandler);
		} catch (Exception e) {
			// Any failure while opening is only logged, leaving the screen without a preview.
			Log.d("OcrIdCardActivity", e.toString());
		}
	}

	private void handleIdCardResult(String ocrResult) {
		if (scannedCards == null) {
			return;
		}
		IdCardInfo info = new IdCardInfo();
		try {
			info.parseFromJson(ocrResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A record whose number fails the check is discarded without counting, vibrating or
		// refreshing; if parsing threw, the check sees an unset number.
		if (!IdNumberValidator.isValid(info.getNumber())) {
			//过滤非法数据
			return;
		}
		// In unique mode, a card already in the list (matched by number) is not added again, but
		// the refresh and finish check still run. E.g. with 3 required and two held, a repeat
		// leaves the size at 2 and the phone vibrates.
		if (!(uniqueOnly && scannedCards.contains(info))) {
			scannedCards.add(info);
		}
		refreshScanCount();
		if (scannedCards.size() < requiredCount) {
			// 还没有扫描到足够数量
			vibrate();
		} else {
			// 扫描到了足够数量
			finishWithResult(false);
		}
	}

	private void finishWithResult(boolean clearCache) {
		// clearCache is true only from the discard button; it empties the list first, so the
		// result is "[]".
		if (clearCache && scannedCards != null) {
			scannedCards.clear();
		}
		String result = null;

		if (scannedCards != null) {
			result = IdCardInfo.toJsonString(scannedCards);
		}
		Intent intent = new Intent();
		intent.putExtra("OCRResult", result);
		Log.e("OcrIdCardActivity", "返回结果： " + result);

		setResult(Activity.RESULT_OK, intent);
		finish();

		// Releasing the list makes later results a no-op, because handleIdCardResult returns when
		// the list is null.
		if (scannedCards != null) {
			scannedCards.clear();
			scannedCards = null;
		}
	}

	private void vibrate() {
		if (vibrator == null) {
			vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		}
		try {
			vibrator.vibrate(80);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showConfirmDialog() {
		int scannedCount = scannedCards == null ? 0 : scannedCards.size();
		// With nothing scanned, the screen closes at once with RESULT_OK and "[]", or with a null
		// result if the list was already released.
		if (scannedCount <= 0) {
			finishWithResult(false);
			return;
		}
		// The dialog is built once and reused; only its message is updated with the current count
		// on each back press.
		if (confirmDialog == null) {
			confirmDialog = new AlertDialog.Builder(this)
					.setCancelable(false)
					.setMessage("已扫描N张身份证，是否使用？")
					.setPositiveButton("使用", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finishWithResult(false);
						}
					})
					.setNegativeButton("丢弃", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finishWithResult(true);
						}
					})
					.create();
		}
		String msg = String.format("已扫描%s张身份证，是否使用？", scannedCount);
		confirmDialog.setMessage(msg);
		confirmDialog.show();
	}

	public void backClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {

		showConfirmDialog();
	}


	//--------------------------------------------end--
}

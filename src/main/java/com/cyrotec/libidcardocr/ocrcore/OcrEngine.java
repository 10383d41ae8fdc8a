/*
 * Static wrapper over the native recognition library. initOcrEngine starts the engine with the app
 * credentials and stores the license signature, initDecoder registers the Handler that receives
 * results, and decodeFrame passes one camera frame with its crop rectangle. The activity calls the
 * first two once in onCreate and decodeFrame for every preview frame.
 */
package com.cyrotec.libidcardocr.ocrcore;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.OcrLicenseManager;
import com.mivonia.ocr.idcard.LibraryInitOCR;
import com.ym.idcard.reg.NativeOcrIn;

class OcrEngine {
	private static String appId = "YOUR_APP_ID";
	private static String appSignature = "YOUR_APP_SIGNATURE";
	private static String apiKey = "YOUR_API_KEY";

	/**
	 * 注册engine，开启 OCR 实例分配 ，授权
	 *
	 * @param context {activity 实例}
	 */
	public static void initOcrEngine(Context context) {
		try {
			NativeOcrIn engine = new NativeOcrIn();
			try {
				// A null key or a zero return from start is only logged; execution goes on to the
				// signature step either way.
				if (apiKey == null || engine.start(appId, appSignature, apiKey) == 0) {
					Log.e("ocr", "OCR_API_KEY ERROR");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			String sig2 = OcrLicenseManager.getSignature(context);
			OcrLicenseManager.signature = sig2;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 【识别】开启 识别功能
	 */
	public static void initDecoder(Context context, Handler handler, boolean release) {
		LibraryInitOCR.initDecode(context, handler, release);
	}

	/**
	 * 【识别】每一帧的识别工作
	 *
	 * @param rect   {rect 返回一个矩形对象区域}
	 * @param width  {每帧图片预览的大小}
	 * @param height {每帧图片预览的大小}
	 * @param datas  {每帧图片预览的数据}
	 */
	public static void decodeFrame(Rect rect, int width, int height, byte[] datas) {
		LibraryInitOCR.decode(rect, width, height, datas);
	}
}

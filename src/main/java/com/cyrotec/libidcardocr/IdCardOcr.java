package com.cyrotec.libidcardocr;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrotec.libidcardocr.ocrcore.OcrIdCardActivity;

/**
 * Entry point of the ID card scanner: opens the scan screen for a result and reads the scanned
 * cards (a JSON array string) back out of the result.
 */
public class IdCardOcr {

	public static Class<?> getActivityClass() {
		return OcrIdCardActivity.class;
	}

	/**
	 * Started through the fragment, so the result comes back to the fragment's
	 * onActivityResult with requestCode.
	 */
	public static void startScan(Fragment fragment, int scanNum, int requestCode) {
		Intent intent = new Intent(fragment.getActivity(), OcrIdCardActivity.class);
		intent.putExtra("scanNum", scanNum);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * The scanned cards, or null when the scan was not completed.
	 */
	public static String parseResult(int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null) {
			return null;
		}
		return data.getStringExtra("OCRResult");
	}
}

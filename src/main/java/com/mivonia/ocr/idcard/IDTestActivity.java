/*
 * Test screen that asks for camera, storage and settings permissions at start and shows a returned
 * scan result. onActivityResult reads the "OCRResult" extra for request code 10048 as a JSON
 * object and prints nine fields, one per line; any key absent from the JSON prints as null.
 */
package com.mivonia.ocr.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二代身份证识别 ，测试Activity
 */
public class IDTestActivity extends AppCompatActivity {
	private String[] permissions = {Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_SETTINGS};
	Context context;

	private void requestCameraPermissions() {
		// All three permissions are asked for in a single request with code 321.
		ActivityCompat.requestPermissions(IDTestActivity.this, permissions, 321);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and results that are not RESULT_OK get only the superclass call.
		if (requestCode == 10048 && resultCode == Activity.RESULT_OK) {
			TextView textView = findViewById(R.id.result);
			String ocrResult = data.getStringExtra("OCRResult");
			try {
				// Text that is not a JSON object throws here and is only printed, leaving the text
				// view unchanged.
				JSONObject json = new JSONObject(ocrResult);

				StringBuffer sb = new StringBuffer();
				sb.append(String.format("正面 = %s\n", json.opt("type")));
				sb.append(String.format("姓名 = %s\n", json.opt("name")));
				sb.append(String.format("性别 = %s\n", json.opt("sex")));
				sb.append(String.format("民族 = %s\n", json.opt("folk")));
				sb.append(String.format("日期 = %s\n", json.opt("birt")));
				sb.append(String.format("号码 = %s\n", json.opt("num")));
				sb.append(String.format("住址 = %s\n", json.opt("addr")));
				sb.append(String.format("签发机关 = %s\n", json.opt("issue")));
				sb.append(String.format("有效期限 = %s\n", json.opt("valid")));
				textView.setText(sb.toString());

			} catch (JSONException e) {
				e.printStackTrace();
			}




		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_test);
		context = IDTestActivity.this;

		findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});


		// 先获取权限
		for (String permission : permissions) {
			// One request asks for all of them, so it is issued once, at the first missing one.
			if (ContextCompat.checkSelfPermission(this.getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED) {
				requestCameraPermissions();
				break;
			}
		}

		Message msg = Message.obtain();
		switch (msg.what) {
			case 2:
				//扫描成功
				Intent resultData = (Intent) msg.obj;
				String result = resultData.getStringExtra("OCRResult");//识别结果
				String headImg = resultData.getStringExtra("headImg");
				String fullImg = resultData.getStringExtra("fullImg");
				break;
		}
	}
}

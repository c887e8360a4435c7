/*
 * Shows a full-screen portrait page whose background and exit-dialog wording follow the language
 * extra, with a back4 image scaled by screen height. onCreate reads six extras from the launching
 * intent, sizes the text and image from the display height, and wires the image so that a tap
 * forwards those same extras to Main3 and finishes. The field intent addresses the service by the
 * MY_SERVICE action; it is stopped in onStop and when the exit dialog is confirmed. The back key
 * opens that dialog.
 */
package com.obrozo.brainwavemonitorsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Gamma extends Activity {
	private DisplayMetrics metrics = new DisplayMetrics();
	private RelativeLayout layout;
	private TextView gammat1;
	private ImageView gammai1;
	private Long hour, minutes, seconds;
	private int width, height;
	private String s1, s2, t1;
	private int language, textsize;
	private double imagew, imageh;
	private String cancel, definite, ask;
	/**
	 * The onCreate local named intent is the launching intent and shadows this field.
	 */
	final Intent intent = new Intent(MY_SERVICE);
	private static final String ACTIVITY_TAG = "LogDemo";
	public static final String MY_SERVICE = "com.obrozo.brainwavemonitorsystem.MY_SERVICE";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隱藏程式標題
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 隱藏狀態列
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gamma);
		// 直屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		layout = (RelativeLayout) findViewById(R.id.gammalayout);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Heights up to 480 go through the first if chain and all larger ones through the second,
		// so each height gets one setting; a 1080-pixel screen takes the 800-1280 branch, giving
		// 15 sp text and scale 1.0.
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// Minutes travel under the key minius, and Main3 receives the same key; getExtras must
		// return a bundle or these calls throw.
		hour = bundle.getLong("hour");
		minutes = bundle.getLong("minius");
		seconds = bundle.getLong("seconds");
		s1 = bundle.getString("s1");
		s2 = bundle.getString("s2");
		// Values 1, 2 and 3 pick Simplified Chinese, Traditional Chinese and English; any other
		// value leaves the layout's own background and keeps ask, definite and cancel null.
		language = bundle.getInt("language");
		// 手機螢幕高度400以內
		if (height <= 400) {
			textsize = 10;
			imagew = 0.25;
			imageh = 0.25;
		}
		// 手機螢幕高度400-480
		else if (height > 400 && height <= 480) {
			textsize = 10;
			imagew = 0.5;
			imageh = 0.5;
		}
		// 手機螢幕高度480-800
		if (height > 480 && height <= 800) {
			textsize = 10;
			imagew = 0.75;
			imageh = 0.75;
		}
		// 手機螢幕高度800-1280
		else if (height > 800 && height <= 1280) {
			textsize = 15;
			imagew = 1.0;
			imageh = 1.0;
		}
		// 手機螢幕高度1280-1920
		else if (height > 1280 && height <= 1920) {
			textsize = 20;
			imagew = 1.5;
			imageh = 1.5;
		}
		// 手機螢幕高度1920-
		else if (height > 1920) {
			textsize = 24;
			imagew = 3.0;
			imageh = 3.0;
		}
		gammat1 = (TextView) findViewById(R.id.gammat1);
		gammat1.setTextColor(Color.WHITE);
		gammat1.setTextSize(textsize);
		gammat1.setGravity(Gravity.CENTER);
		gammai1 = (ImageView) findViewById(R.id.gammai1);
		// 簡體
		if (language == 1) {
			layout.setBackgroundResource(R.drawable.gamma_ch);
			ask = "你确定离开吗?";
			definite = "确定";
			cancel = "取消";

		} // 繁體
		else if (language == 2) {
			layout.setBackgroundResource(R.drawable.gamma_tw);
			ask = "你確定離開嗎?";
			definite = "確定";
			cancel = "取消";
		} // 英文
		else if (language == 3) {
			layout.setBackgroundResource(R.drawable.gamma_en);
			ask = "Are your sure EXIT?";
			definite = "Definite";
			cancel = "Cancel";
		}
		Bitmap bm;
		bm = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
		int w = bm.getWidth(), h = bm.getHeight();
		// Each scale factor reduces to the chosen factor, so a 200x100 bitmap at scale 1.5 becomes
		// 300x150.
		double newWidth = bm.getWidth() * imageh;
		double newHeigth = bm.getHeight() * imagew;
		float scaleWidth = ((float) newWidth) / w;
		float scaleHeight = ((float) newHeigth) / h;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
		gammai1.setImageBitmap(bm);
		// Forwards the six received extras under the same keys, then finishes so this screen is
		// not returned to.
		gammai1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(Gamma.this, Main3.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hour);
				bundle.putLong("minius", minutes);
				bundle.putLong("seconds", seconds);
				bundle.putString("s1", s1);
				bundle.putString("s2", s2);
				i.putExtras(bundle);
				startActivity(i);
				Gamma.this.finish();
			}

		});
	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onStop() {
		// Runs on every stop, including after a tap has opened Main3.
		stopService(intent);
		super.onStop();
		Log.e(ACTIVITY_TAG, "onStop");
	}

	@Override
	public void onRestart() {

		super.onRestart();
	}

	@Override
	public void onDestroy() {
		finish();
		super.onDestroy();
		Log.e(ACTIVITY_TAG, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// super.onKeyDown is not called, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showMyLayoutDialog();
			// 将Dialog显示出来
		}

		return false;
	}

	private void showMyLayoutDialog() {
		// The positive button (cancel label) only closes the dialog; the negative button (confirm
		// label) stops the service and kills this process.
		new AlertDialog.Builder(this)
				.setTitle(ask)
				.setPositiveButton(cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setNegativeButton(definite,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								stopService(intent);
								// 强制结束当前应用程序
								android.os.Process.killProcess(android.os.Process
										.myPid());
								Gamma.this.finish();
							}

						}).show();
	}

}

/*
 * Acts as the entry screen that polls a background service, shows device connection status and
 * lets the user pick a display language. Once created, updateTimer makes a startService call with
 * the MY_SERVICE action one second later and every five seconds after. A receiver registered for
 * MyFilter broadcasts sets the status image from the state of myService.device. Tapping one of
 * three language images highlights it; only while the device reports connected does it open Main2
 * with the language code, stop the timer and finish. Pausing stops the timer, stopping closes the
 * device, and destroying stops the service and unregisters the receiver.
 */
package com.obrozo.brainwavemonitorsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrozo.thinkgear.TGDevice;

public class Main1 extends Activity {

	private DisplayMetrics metrics = new DisplayMetrics();

	private Bitmap bmp0,bmp1,bmp2,bmp3,bmp4,bmp5,bmp6,bmp7,bmp8,bmp9,bmp10,bmp11;	
	/**
	 * Built from the still-null named fields, so every slot starts null; onCreate fills slots 0-11
	 * by index: 0-2 the three language buttons, 3-5 their _off variants, 6-8 the log1_2, log3 and
	 * head drawables, and 9-11 disconnect, fitting and connect.
	 */
	private Bitmap[] bmp= new Bitmap[]{bmp0,bmp1,bmp2,bmp3,bmp4,bmp5,bmp6,bmp7,bmp8,bmp9,bmp10,bmp11};
	private ImageView ib3, ib4, ib5;
	private TextView t2;
	/**
	 * Status image, which the receiver sets to bmp[9], bmp[10] or bmp[11]; being static, it points
	 * at the view of the most recently created Main1.
	 */
	public static ImageView t1;
	private int width, height,textsize;
	private String ask, cancel, definite,Connect;
	private double imagew, imageh;
	boolean home = false;
	
	// 延遲Message處理程序，並每5秒執行一次
	private Handler handler = new Handler();
	private String languageCode;
	private myReceiver receiver;
	/**
	 * Given the MY_SERVICE action in onCreate before the timer first runs; startService and
	 * stopService both use it.
	 */
	final Intent intent = new Intent();

	private static final String ACTIVITY_TAG = "LogDemo";
	public static final String MY_SERVICE = "com.obrozo.brainwavemonitorsystem.MY_SERVICE";
	/**
	 * Each run sends a start command to the service (starting it if needed) and reposts itself, so
	 * it repeats every 5 s until removeCallbacks cancels it.
	 */
	private Runnable updateTimer = new Runnable() {
		public void run() {
			startService(intent);
			handler.postDelayed(this, 5000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout1);
		// 直屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ib3 = (ImageView) findViewById(R.id.la1i3);
		ib4 = (ImageView) findViewById(R.id.la1i4);
		ib5 = (ImageView) findViewById(R.id.la1i5);
		t1 = (ImageView) findViewById(R.id.la1t1);
		t2 = (TextView) findViewById(R.id.la1t2);
		ask = "你確定離開嗎?";
		definite = "確定";
		cancel = "取消";
		// 指定意圖Action
		intent.setAction(MY_SERVICE);
		// 註冊廣播接收器
		receiver = new myReceiver();
		// 設定廣播過濾器，過濾MyFilter廣播封包
		IntentFilter filter = new IntentFilter("MyFilter");
		// 註冊廣播
		registerReceiver(receiver, filter);
		// The size ifs below are independent; the 480-800 one sets only text size, leaving imagew
		// and imageh at 0.0 until the loop assigns them.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		// 移除現有未執行完畢的updateTimer，並在1秒後再執行一次。
		handler.removeCallbacks(updateTimer);
		handler.postDelayed(updateTimer, 1000);
		// 手機螢幕高度400以內
		if (height <= 400) {
			textsize = 11;
			imagew = 0.5;
			imageh = 0.5;
		}
		// 手機螢幕高度400-480
		if (height > 400 && height <= 480) {
			textsize = 12;
			imagew = 0.5;
			imageh = 0.5;
		}
		// 手機螢幕高度480-800
		if (height > 480 && height <= 800) {
			textsize = 12;
		}
		// 手機螢幕高度800-1280
		if (height > 800 && height <= 1280) {
			textsize = 15;
			imagew = 1.0;
			imageh = 1.0;
		}
		// 手機螢幕高度1280-1920
		if (height > 1280 && height <= 1920) {
			textsize = 20;
			imagew = 2.0;
			imageh = 2.0;
		}
		// 手機螢幕高度1920-
		if (height > 1920) {
			textsize = 25;
			imagew = 3.0;
			imageh = 3.0;
		}

		t2.setText("");
		t2.setTextSize(textsize);
		t2.setGravity(Gravity.CENTER);
		t2.setTextColor(Color.WHITE);

		bmp[0] = BitmapFactory.decodeResource(getResources(), R.drawable.latw);
		bmp[1] = BitmapFactory.decodeResource(getResources(), R.drawable.lach);
		bmp[2] = BitmapFactory.decodeResource(getResources(), R.drawable.laen);
		bmp[3] = BitmapFactory
				.decodeResource(getResources(), R.drawable.latw_off);
		bmp[4] = BitmapFactory
				.decodeResource(getResources(), R.drawable.lach_off);
		bmp[5] = BitmapFactory
				.decodeResource(getResources(), R.drawable.laen_off);
		bmp[6] = BitmapFactory.decodeResource(getResources(), R.drawable.log1_2);
		bmp[7] = BitmapFactory.decodeResource(getResources(), R.drawable.log3);
		bmp[8] = BitmapFactory.decodeResource(getResources(), R.drawable.head);
		bmp[9] = BitmapFactory.decodeResource(getResources(), R.drawable.disconnect);
		bmp[10] = BitmapFactory.decodeResource(getResources(), R.drawable.fitting);
		bmp[11]=BitmapFactory.decodeResource(getResources(), R.drawable.connect);
		// 依螢幕高度縮放各圖片

		for (int i = 0; i < 12; i++) {
			// 手機螢幕高度 400以內
			if (height <= 400) {
				if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4|| i == 5) {
					imagew = 0.25;
					imageh = 0.25;
				}
				if (i == 6) {
					imagew = 0.55;
					imageh = 0.55;
				}
				if (i == 7) {
					imagew = 0.125;
					imageh = 0.125;
				}
				if (i == 8) {
					imagew = 0.25;
					imageh = 0.25;
				}
			}
			// 手機螢幕高度400-480
			if (height > 400 && height <= 480) {
				if (i == 8) {
					imagew = 0.25;
					imageh = 0.25;
				}
				if (i == 7) {
					imagew = 0.125;
					imageh = 0.125;
				}
			}
			// 手機螢幕高度480-800
			if (height > 480 && height <= 800) {
				if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4|| i == 5||i == 8) {
					imagew = 0.5;
					imageh = 0.5;
				}
				if (i == 6) {
					imagew = 1.0;
					imageh = 1.0;
				}
				if (i == 7) {
					imagew = 0.25;
					imageh = 0.25;
				}
			}
			// 手機螢幕高度800-1280
			if (height > 800 && height <= 1280) {
				if (i == 7) {
					imagew = 0.25;
					imageh = 0.25;
				}
				if (i == 8) {
					imagew = 0.75;
					imageh = 0.75;
				}
			}
			// 手機螢幕高度1280-1920
			if (height > 1280 && height <= 1920) {
				if (i == 9 || i == 10|| i == 11) {
					imagew = 0.125;
					imageh = 0.125;
				}
				if (i == 8) {
					imagew = 1.0;
					imageh = 1.0;
				}
				if (i == 7) {
					imagew = 0.5;
					imageh = 0.5;
				}
			}
			// The factors are fields, so a bitmap with no case of its own inherits the previous
			// index's value; at height 1080 slots 0-6 use 1.0, slot 7 uses 0.25 and slots 8-11 use
			// 0.75, and above 1920 all twelve use 3.0.
			int w = bmp[i].getWidth(), h = bmp[i].getHeight();
			double newWidth = bmp[i].getWidth() * imagew;
			double newHeigth = bmp[i].getHeight() * imageh;
			// Each scale is just the factor itself, so a 400x200 bitmap at 0.5 becomes 200x100.
			float scaleWidth = ((float) newWidth) / w;
			float scaleHeight = ((float) newHeigth) / h;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			bmp[i] = Bitmap.createBitmap(bmp[i], 0, 0, w, h, matrix, true);
		}
		ib3.setImageBitmap(bmp[0]);
		ib4.setImageBitmap(bmp[1]);
		ib5.setImageBitmap(bmp[2]);
		// Shows bmp[3] for the tapped button, restores the other two, and switches the exit dialog
		// to Traditional Chinese wording before the connection check.
		ib3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ib3.setImageBitmap(bmp[3]);
				ib4.setImageBitmap(bmp[1]);
				ib5.setImageBitmap(bmp[2]);
				ask = "你確定離開嗎?";
				definite = "確定";
				cancel = "取消";
				languageCode = "TW";
				// Main2 opens only when myService.device reports STATE_CONNECTED, the state for which
				// the receiver shows bmp[11]. myService.device must be non-null here.
				if (languageCode != null&&myService.device.getState()==TGDevice.STATE_CONNECTED) {
					Intent i = new Intent();
					i.setClass(Main1.this, Main2.class);
					Bundle bundle = new Bundle();
					bundle.putString("name1", languageCode);
					i.putExtras(bundle);
					startActivity(i);
					// 移除現有未執行完畢的updateTimer
					handler.removeCallbacks(updateTimer);
					Main1.this.finish();
				} else {
					t2.setText("尚未連接成功");
				}
			}

		});
		// Same flow for the CH code: bmp[4] marks the choice and the dialog gets Simplified
		// Chinese wording; without a connection only t2 changes and the user stays on this screen.
		ib4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ib3.setImageBitmap(bmp[0]);
				ib4.setImageBitmap(bmp[4]);
				ib5.setImageBitmap(bmp[2]);
				ask = "你确定离开吗?";
				definite = "确定";
				cancel = "取消";
				languageCode = "CH";
				if (languageCode != null&&myService.device.getState()==TGDevice.STATE_CONNECTED) {
					Intent i = new Intent();
					i.setClass(Main1.this, Main2.class);
					Bundle bundle = new Bundle();
					bundle.putString("name1", languageCode);
					i.putExtras(bundle);
					startActivity(i);
					// 移除現有未執行完畢的updateTimer
					handler.removeCallbacks(updateTimer);
					Main1.this.finish();
				} else {
					t2.setText("尚未连接成功");
				}
				
			}
		});
		// 英文
		ib5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ib3.setImageBitmap(bmp[0]);
				ib4.setImageBitmap(bmp[1]);
				ib5.setImageBitmap(bmp[5]);
				ask = "Are your sure EXIT?";
				definite = "Definite";
				cancel = "Cancel";
				languageCode = "EN";
				// Main2 is started with name1 set to EN only while the device reports
				// STATE_CONNECTED; the timer is removed first so this screen makes no further
				// startService calls.
				if (languageCode != null&&myService.device.getState()==TGDevice.STATE_CONNECTED) {
					Intent i = new Intent();
					i.setClass(Main1.this, Main2.class);
					Bundle bundle = new Bundle();
					bundle.putString("name1", languageCode);
					i.putExtras(bundle);
					startActivity(i);
					// 移除現有未執行完畢的updateTimer
					handler.removeCallbacks(updateTimer);
					Main1.this.finish();
				} else {
					t2.setText("Not yet successful connection");
				}
			}
		});

	
	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onResume() {
		// Restarts the polling one second after each resume, since onPause removed it, and sets
		// the service's static rawEnabled flag.
		handler.postDelayed(updateTimer, 1000);
		myService.rawEnabled = true;
		super.onResume();
		Log.e(ACTIVITY_TAG, "onResume");
	}

	@Override
	public void onPause() {
		handler.removeCallbacks(updateTimer);
		super.onPause();
		Log.e(ACTIVITY_TAG, "onPause");
	}

	@Override
	public void onStop() {
		// Clears rawEnabled and closes myService.device on every stop, including after a language
		// tap has opened Main2; device must be non-null here.
		handler.removeCallbacks(updateTimer);
		home = true;
		myService.rawEnabled = false;
		myService.device.close();
		home = false;
		super.onStop();
		Log.e(ACTIVITY_TAG, "onStop");
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onDestroy() {
		home = true;
		// Stops the service and unregisters the receiver registered in onCreate, pairing that call
		// so the receiver does not outlive the activity.
		stopService(intent);
		handler.removeCallbacks(updateTimer);
		unregisterReceiver(receiver);
		finish();
		super.onDestroy();
		Log.e(ACTIVITY_TAG, "onDestroy");
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog; super.onKeyDown is not called, and false is returned for
		// every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showMyLayoutDialog();
			// 将Dialog显示出来
		}
		return false;
	}
	 /**
	  * Not an Activity override, so the framework does not call it; it sets home only when passed
	  * KEYCODE_HOME.
	  */
	 public boolean onKeyDown2(int keyCode, KeyEvent event)  
	    {  
	        if(keyCode == KeyEvent.KEYCODE_HOME) 
	        {  
	        
	        	home = true;
	        }
	       return false;  
	    }  

	private void showMyLayoutDialog() {
		// The positive button (cancel label) only closes the dialog; the negative button (confirm
		// label) stops the service, cancels the timer and kills this process, with texts from the
		// last language tapped.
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
								// 移除現有未執行完畢的updateTimer
								handler.removeCallbacks(updateTimer);
								// 强制结束当前应用程序
								android.os.Process.killProcess(android.os.Process
										.myPid());
								Main1.this.finish();
							}

						}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main1, menu);
		return true;
	}
	
	

	// 廣播接收器是類內部類別
	private class myReceiver extends BroadcastReceiver {
		/**
		 * Only the device state picks the image: connected shows connect, connecting shows fitting,
		 * anything else shows disconnect.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Copies the STATE_CONNECTING string extra into Connect; the image itself is chosen
			// from myService.device, which must be non-null when a MyFilter broadcast arrives.
			Connect = intent.getStringExtra("STATE_CONNECTING");
			if(myService.device.getState()==TGDevice.STATE_CONNECTED){
			t1.setImageBitmap(bmp[11]);
			}else if(myService.device.getState()==TGDevice.STATE_CONNECTING){
				t1.setImageBitmap(bmp[10]);
			}else{
				t1.setImageBitmap(bmp[9]);
			}
		

		}
	}

}

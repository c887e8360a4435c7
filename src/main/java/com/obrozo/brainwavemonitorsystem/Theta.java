/*
 * Shows a full-screen, portrait-locked page whose background image depends on the language code
 * passed in, with one button image that returns to Main3. onCreate reads the elapsed hour, minute
 * and second values, two strings and the language code from the launching intent. It then sizes
 * the text and the button bitmap by screen height and sets the wording of the exit dialog. Tapping
 * the button hands the same extras back unchanged, so the caller's timer values and strings
 * survive the round trip. The device back key opens a confirm dialog that can stop the service
 * named by MY_SERVICE and end the process.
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

public class Theta extends Activity {

	/**
	 * Values read from the launching intent and forwarded untouched to Main3 on tap; because they
	 * are read with getLong, a missing key yields 0.
	 */
	private Long hourValue,minuteValue,secondValue;
	private String s1,s2;
	private RelativeLayout layout;
	private int language,height,width,textsize;
	private ImageView thetai1;
	private TextView thetat1;
	private String t1,ask,definite,cancel;
	private DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Built from the MY_SERVICE action string and used only to stop that service, in onStop and
	 * from the exit dialog.
	 */
	final Intent intent = new Intent(MY_SERVICE);
	private double imagew,imageh;

/// Intent Handler
	private static final String ACTIVITY_TAG = "LogDemo";
	public static final String MY_SERVICE = "com.obrozo.brainwavemonitorsystem.MY_SERVICE";
///
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.theta);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		layout = (RelativeLayout)findViewById(R.id.thetalayout);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;	
		

		Intent myIntent = getIntent();
		Bundle myData = myIntent.getExtras();
		hourValue=myData.getLong("hour");
		minuteValue=myData.getLong("minius");
		secondValue=myData.getLong("seconds");
		s1=myData.getString("s1");
		s2=myData.getString("s2");
		language=myData.getInt("language");
		
		// Text size and bitmap scale come from the screen height in pixels, and the two if chains
		// together cover every height; for example, a height of 1000 falls in the 800 to 1280 band
		// and gives text size 15 at scale 1.0.
		if(height<=400){
			textsize = 10;
			imagew=0.25;
			imageh=0.25;
		}else if (height>400 && height <= 480){
			textsize = 10;
			imagew=0.5;
			imageh=0.5;
		}
		
		if (height>480 && height <= 800){
				textsize = 10;
				imagew = 0.75;
				imageh = 0.75;
		}else if (height>800 && height <= 1280){
				textsize = 15;
				imagew = 1.0;
				imageh = 1.0;
		}else if (height>1280 && height<= 1920){
				textsize = 20;
				imagew = 1.5;
				imageh = 1.5;
		}else if (height>1920){
				textsize = 24;
				imagew = 3.0;
				imageh = 3.0;
		}

		thetat1=(TextView)this.findViewById(R.id.thetat1);
		thetat1.setTextColor(Color.WHITE);
		thetat1.setTextSize(textsize);
		thetat1.setGravity(Gravity.CENTER);

		thetai1 = (ImageView)this.findViewById(R.id.thetai1);
		


		

		// Codes 1, 2 and 3 pick the background image and the dialog words; any other code keeps
		// the layout's own background and leaves ask, definite and cancel null.
		if(language == 1){
			layout.setBackgroundResource(R.drawable.theat_ch);
			ask = "你确定离开吗?";
			definite = "确定";
			cancel = "取消";
	}else if(language ==2){
			layout.setBackgroundResource(R.drawable.theat_tw);
			ask = "你確定離開嗎?";
			definite = "確定";
			cancel = "取消";
	}else if(language ==3){
			layout.setBackgroundResource(R.drawable.theat_en);
			ask = "Are your sure EXIT?";
			definite = "Definite";
			cancel = "Cancel";
	}
	 
		
		

		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.back4); 
		int bitmapWidth = bm.getWidth(); // 获取图片宽度
		int bitmapHeight = bm.getHeight(); //获取图片高度
		double newWidth = bm.getWidth() * imageh;//图片放大比例
		double newHeight = bm.getHeight() * imagew;//图片放大比例
		// The factor reduces to the chosen ratio itself: a 200-pixel-wide image with ratio 0.75
		// gets newWidth 150, so x is 0.75; the width uses imageh and the height uses imagew, and
		// every band sets the two equal.
		float x = (float) newWidth / bitmapWidth;
		float y = (float) newHeight / bitmapHeight;
		Matrix matrix = new Matrix(); // 设置缩放比例
		matrix.postScale(x, y); // 建立新的bitmap，其内容是对原bitmap的缩放后的图
		bm = Bitmap.createBitmap(bm, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
		thetai1.setImageBitmap(bm);
		
		// Returns to Main3 with the same extra keys this screen read, including the "minius"
		// spelling, then calls finish so this screen leaves the back stack.
		thetai1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent myIntent=new Intent();
				myIntent.setClass(Theta.this, Main3.class);
				Bundle myData = new Bundle();
				myData.putInt("language", language);
				myData.putLong("hour", hourValue);
				myData.putLong("minius", minuteValue);
				myData.putLong("seconds", secondValue);
				myData.putString("s1", s1);
				myData.putString("s2", s2);
				myIntent.putExtras(myData);
				startActivity(myIntent);
				finish();

			}
		});

	}

/// view Status
	@Override
	public void onStart()
	{
		super.onStart();

	}

	@Override
	public void onResume(){
		super.onResume();

	}

	@Override
	public void onPause()
	{
		super.onPause();

	}


	@Override
	public void onStop()
	{
		// Stops the service named by MY_SERVICE whenever this screen stops being visible, not only
		// when the user confirms exit.
		stopService(intent);
		super.onStop();
		Log.e(ACTIVITY_TAG, "onStop");
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
	}
	@Override
	public void onDestroy(){
		finish();
		super.onDestroy();
		Log.e(ACTIVITY_TAG, "onDestroy");
	}

	/// 	view Status
///	View key Press
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key only opens the exit dialog, and false is returned for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			showMyLayoutDialog();
		}
		return false;
	}
	
	/**
	 * The positive button carries the cancel label and only closes the dialog; the negative button
	 * carries the confirm label, stops the service and then kills the whole process.
	 */
	private void showMyLayoutDialog() {
		new AlertDialog.Builder(Theta.this)
			.setTitle(ask)
			.setPositiveButton(cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				}
			})
			.setNegativeButton(definite, new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					stopService(intent);
				    android.os.Process.killProcess(android.os.Process.myPid());
				    Theta.this.finish();
				}
			})
			.show();
	}
}

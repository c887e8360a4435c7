/*
 * Shows a full-screen portrait screen whose background image and exit-dialog wording follow a
 * language code, and whose scaled image, when tapped, opens Main3 and forwards the extras this
 * screen received. onCreate stores those extras in fields, chooses text size and image scale by
 * display height, and attaches the tap handler; the click handler and the back-key dialog read the
 * same fields afterwards. The service addressed by the MY_SERVICE action is stopped on onStop and
 * when the dialog's confirm button is pressed.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Delta extends Activity 
{
	private DisplayMetrics metrics = new DisplayMetrics();
	private ImageView deltai1;
	private int width,height,textsize;
	private double imagew,imageh;
	private String t1;
	private TextView deltat1;
	private  RelativeLayout layout;
	/**
	 * Dialog title and button labels; assigned only for language codes 1, 2 and 3, otherwise null.
	 */
	private String ask,definite,cancel;
	private int language;
	private String s1,s2;
	/**
	 * Boxed time values from the extras, unboxed by putLong when forwarded to Main3.
	 */
	private Long h,m,s;
	private static final String ACTIVITY_TAG = "LogDemo";
	public static final String MY_SERVICE = "com.obrozo.brainwavemonitorsystem.MY_SERVICE";
	/**
	 * Implicit intent for the MY_SERVICE action, used here only to stop that service.
	 */
	final Intent intent = new Intent(MY_SERVICE);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Has to precede setContentView below; requesting the feature afterwards throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.delta);
		
		//端屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		layout = (RelativeLayout) findViewById(R.id.deltalayout);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		// The launching intent is expected to carry extras; hour, minius, seconds, s1, s2 and
		// language are read here and forwarded unchanged on a tap.
		Intent intent1=getIntent();
		Bundle b=intent1.getExtras();
		h=b.getLong("hour");
        m=b.getLong("minius");
        s=b.getLong("seconds");
        s1=b.getString("s1");
        s2=b.getString("s2");
        language=b.getInt("language");
        //對應螢幕畫素與圖片大小
		if(height<=400)
		{
			textsize=10;
			imagew=0.25;imageh=0.25;
		}
		else if(height>400&&height<=480)
		{
			textsize=10;
			imagew=0.5;imageh=0.5;
		}
		// A new if rather than an else-if, so heights up to 480 match nothing here and keep the
		// values set above; a height of 1024 gives text size 15 and scale 1, 1600 gives 20 and
		// 1.5.
		if(height>480&&height<=800)
		{
			textsize=10;
			imagew=0.75;imageh=0.75;
		}
		else if(height>800&&height<=1280)
		{
			textsize=15;
			imagew=1;imageh=1;
		}
		else if(height>1280&&height<=1920)
		{
			textsize=20;
			imagew=1.5;imageh=1.5;
		}
		else if(height>1920)
		{
			textsize=24;
			imagew=3;imageh=3;
		}
		// The text and image views are found through the gammat1 and gammai1 ids, which the delta
		// layout set above has to contain.
		deltat1=(TextView)findViewById(R.id.gammat1);
        deltat1.setTextColor(Color.WHITE);
        deltat1.setTextSize(textsize);
        deltat1.setGravity(Gravity.CENTER);
        deltai1 = (ImageView)findViewById(R.id.gammai1);
        // Any code other than 1 to 3 keeps the layout's own background.
        if (language==1)
        {
        	layout.setBackgroundResource(R.drawable.delta_ch);
        	ask="你确定离开吗?";
            definite="确定";
            cancel="取消";
        }
        else if (language==2)
        {
        	layout.setBackgroundResource(R.drawable.delta_tw);
        	ask="你確定離開嗎?";
            definite="確定";
            cancel="取消";
        }
        else if (language==3)
        {
        	layout.setBackgroundResource(R.drawable.delta_en);
        	ask="Are your sure EXIT?";
            definite="Definite";
            cancel="Cancel";
        }
         //圖片縮放
        Bitmap BitmapOrg = BitmapFactory.decodeResource(this.getResources(),R.drawable.back4);
        int widthOrg = BitmapOrg.getWidth();
	    int heightOrg = BitmapOrg.getHeight();
		// The two factors are equal, so each scale below reduces to the factor itself and
		// proportions are kept; a 400-pixel bitmap at 0.5 becomes 200 pixels.
		double newWidth=BitmapOrg.getWidth()*imageh;
		double newHeight=BitmapOrg.getHeight()*imagew;
		float scaleWidth = ((float)newWidth)/ widthOrg;
		float scaleHeight = ((float)newHeight) / heightOrg;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// The true flag filters pixels while scaling rather than sampling the nearest one.
		Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0,widthOrg, heightOrg, matrix, true);
		deltai1.setImageBitmap(resizedBitmap);
		//圖片事件監聽
        deltai1.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View arg0)
        	{
        		// Reuses the same keys this screen read, so Main3 receives the time, strings and
        		// language exactly as they arrived.
        		Intent i1 = new Intent();
        		i1.setClass(Delta.this,Main3.class);
		        
		        Bundle b = new Bundle();
		        b.putInt("language", language);
		        b.putLong("hour", h);
			    b.putLong("minius", m);
			    b.putLong("seconds", s);
			    b.putString("s1",s1);
			    b.putString("s2",s2);
				i1.putExtras(b);
		        startActivity(i1);
		        // Finishing removes this screen from the back stack, so going back from Main3 does
		        // not return here.
		        finish();
        	}
	    });   
    }
	@Override
    public void onStart()
	{
        super.onStart();
    }
    @Override
    public void onResume()
    {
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
    	// Runs on every stop, so the service also stops when Main3 or any other activity covers
    	// this screen.
    	stopService(intent); 
    	super.onStop();
      	Log.e(ACTIVITY_TAG,"onStop");        
    }
    @Override
    public void onRestart()
    {
    	 super.onRestart();
    }
    @Override
    public void onDestroy()
    {
    	finish();
        super.onDestroy();
        Log.e(ACTIVITY_TAG, "onDestroy");
    }
    @Override   
    public boolean onKeyDown(int keyCode, KeyEvent event) {   

        //判斷是否為返回鍵,若是則顯示確定對話方塊
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the exit confirmation; returning false leaves the key event unconsumed.
            showMyLayoutDialog(); 
        }   
        return false;   
    }
    private void showMyLayoutDialog()
	{
        
       new AlertDialog.Builder( this )          
       .setTitle( ask )            
       .setPositiveButton( cancel,   //當取消按鈕被按下時
    		   new DialogInterface.OnClickListener() {
    				// The positive button carries the cancel label and does nothing except let the
    				// dialog close.
    				@Override
    			    public void onClick(DialogInterface dialog, int which) {      	    	     
    			    }
    			})
    			 
       .setNegativeButton( definite,   //當定義按鈕被按下時
    		   new DialogInterface.OnClickListener() {
    				@Override
    			    public void onClick(DialogInterface dialog, int which) {
    					// Stops the service, then kills this app's own process, which ends every
    					// one of its activities at once.
    					stopService(intent);
    			    	android.os.Process.killProcess(android.os.Process.myPid());
    					finish(); 
    			    }
    			})      
		.show();

	}
}

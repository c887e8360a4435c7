/*
 * Shows a full-screen portrait screen of four live line charts, each pairing two brain-wave band
 * values (delta/theta, low/high alpha, low/high beta, low/high gamma), above a text line that
 * rates attention and meditation. A broadcast receiver stores the latest values from each
 * "MyFilter" intent in fields. A self-reposting task sends a message every second, and its handler
 * runs the four updateChart methods; each one appends one scaled point per series and moves its x
 * window by 100 once both series hold 100 points. Two more runnables keep the elapsed session time
 * and call startService for MY_SERVICE every 10 seconds. onResume starts these loops, onPause
 * removes them and onStop stops the service. The two image buttons leave for Main3 with the
 * session times or for Main1, and the back key asks before killing the process.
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
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Every callback here (receiver, handlers, click listeners) runs on the main thread, so the band
 * fields written by myReceiver and read by the updateChart methods need no locking.
 */
public class Main2 extends Activity
{
	
	private Context context;		
	private GraphicalView chart1,chart2,chart3,chart4;
	/**
	 * Filled once in onCreate; its pixel height picks every size tier below (text size, image
	 * scale, chart height, margins).
	 */
	private DisplayMetrics metrics=new DisplayMetrics();
	private XYMultipleSeriesRenderer renderer1,renderer2,renderer3,renderer4;	        		    			
	private XYMultipleSeriesDataset mDataset1,mDataset2,mDataset3,mDataset4;
	/**
	 * language is 1, 2 or 3 for the CH, TW and EN extras and stays 0 for anything else. textsize
	 * goes to TextView.setTextSize, labtextsize to the chart axis titles and labels.
	 */
	private int height,width,language,textsize,labtextsize,titlesize;
	/**
	 * Time of day only, no date, so s1 and s2 cannot show a session that crosses midnight as such.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss"); 
	private SpannableString sp1,sp2,sp3,sp4;
	private static final String ACTIVITY_TAG = "LogDemo";
	private String s1,s2,Language,attention,meditation;
	/**
	 * Scale factors applied to each decoded bitmap; the loop in onCreate overwrites them and later
	 * indices keep the last value set.
	 */
	private double imagew,imageh;
	/**
	 * Given its MY_SERVICE action in onCreate; the same Intent is used for every startService and
	 * stopService call.
	 */
	final Intent intent1=new Intent();
	public static String connect;
	private Timer timer=new Timer();
	/**
	 * Created with the activity, so both post to the main looper; handler2 runs updateTimer1 and
	 * handler3 runs updateTimer2.
	 */
	private Handler handler2=new Handler(),handler3=new Handler();
	/**
	 * startTime is reset in onResume; hour, minius and seconds are rewritten each second by
	 * updateTimer1 and read when timeb1 is clicked.
	 */
	private long startTime,hour,minius,seconds;
	public static final String MY_SERVICE="com.obrozo.brainwavemonitorsystem.MY_SERVICE";
	/**
	 * The span offsets set in onCreate are counted against these exact strings, including the two
	 * leading spaces and the three spaces after each ampersand; editing a title means recounting
	 * them.
	 */
	private String title1="  Delta &   Theta",
			title2="  Low Alpha &   High Alpha",
			title3="  Low Beta &   High Beta",
			title4="  Low Gamma &   High Gamma",xtitle,ask,definite,cancel;	
	/**
	 * Per chart: xseries is the x of the next point, and xmin/xmax bound the visible x window,
	 * both shifted by 100 in the updateChart methods.
	 */
	private int xseries1=1,xseries2=1,xseries3=1,xseries4=1,
			xmin1=0,xmin2=0,xmin3=0,xmin4=0,
			xmax1=100,xmax2=100,xmax3=100,xmax4=100;
	private XYSeries series1,series2,series3,series4,
	series5,series6,series7,series8;
	String [] titles1 = new String[] { "Delta","Theta" };
	String [] titles2 = new String[] { "Low Alpha","High Alpha" };
	String [] titles3 = new String[] { "Low Beta","High Beta" };
	String [] titles4 = new String[] { "Low Gamma","High Gamma" };
	/**
	 * Hold the point being appended; every x starts at -1 and is overwritten before first use.
	 */
	private int addXDelta=-1,addXTheta=-1,addXLowAlpha=-1,addXHighAlpha=-1,addXLowBeta=-1,addXHighBeta=-1,addXLowGamma=-1,addXHighGamma=-1;
	private int addYDelta,addYTheta,addYLowAlpha,addYHighAlpha,addYLowBeta,addYHighBeta,addYLowGamma,addYHighGamma;
	private ImageView m2i1,m2i2,timeb1,timeb2;
	private Bitmap bmp1,bmp2,bmp3,bmp4,bmp5,bmp6,bmp7,bmp8,bmp9,bmp10,bmp11,bmp12;
	/**
	 * Built from fields that are still null, so the array starts as twelve nulls; onCreate fills
	 * the slots and the bmp1 to bmp12 fields stay null. Slots 0 to 7 hold the band icons in title
	 * order, slots 9 and 10 the two button images.
	 */
	private Bitmap[] bmp={bmp1,bmp2,bmp3,bmp4,bmp5,bmp6,bmp7,bmp8,bmp9,bmp10,bmp11,bmp12}; 
	private TextView timet2,timet3,timet4,timet5,timet6;
	/**
	 * Latest values from myReceiver; the eight band fields are what the next updateChart pass
	 * plots.
	 */
	int Attention,Meditation,Blink,z;
	int Delta,Theta,LowAlpha,HighAlpha,LowBeta,HighBeta,LowGamma,HighGamma;
	/**
	 * Scratch copies for series1 to series8 in pairs (xv1/yv1 for series1 and so on). Length 100
	 * matches the cap on how many old points an updateChart call copies, so the index never passes
	 * 99.
	 */
	int[] xv1=new int[100];
	int[] yv1=new int[100];
	int[] xv2=new int[100];
	int[] yv2=new int[100];
	int[] xv3=new int[100];
	int[] yv3=new int[100];
	int[] xv4=new int[100];
	int[] yv4=new int[100];
	int[] xv5=new int[100];
	int[] yv5=new int[100];
	int[] xv6=new int[100];
	int[] yv6=new int[100];
	int[] xv7=new int[100];
	int[] yv7=new int[100];
	int[] xv8=new int[100];
	int[] yv8=new int[100];
	int color=Color.BLACK;
	/**
	 * ARGB colors; index 0 colors the first series of a chart and its first title word, index 1
	 * the second.
	 */
	int[] color1 = new int[] { 0xFF0FC90F, 0xFFBFBF00 }; 
	int[] color2 = new int[] { 0xFFBF4040,0xFFBF7F7F };
	int[] color3 = new int[] { 0xFFBFBF40,0xFFBF9F7F  };
	int[] color4 = new int[] { 0xFF006600, 0xFF3BB58C };
	int  top, left, bottom, right;
	/**
	 * Built from four int fields that are still 0, so it starts as {0,0,0,0} in top, left, bottom,
	 * right order; onCreate overwrites the elements per height tier.
	 */
	int[] Margins={top, left, bottom, right};
	/**
	 * Created in onCreate; task reposts itself through it each second.
	 */
	private Handler handler = null;
	private TimerTask task = null;
	private myReceiver receiver;
	
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);        
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,         
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout2);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//縦に表示
    	
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        
        s1=format.format(System.currentTimeMillis());
        
        // The starting Intent is expected to carry extras with a "name1" string; getExtras returns
        // null when it carries none.
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        Language = bundle.getString("name1");
    	
        // Any value other than CH, TW or EN leaves language at 0, and then none of the
        // language-dependent texts (x title, dialog texts, status line) are set.
        if("CH".equals(Language))
    	{
        	language=1;
    	}
        else if("TW".equals(Language))
        {
        	language=2;
        }
        else if("EN".equals(Language))
        {
        	language=3;
        }
        
        // Tiers by pixel height; for example a 1920 px screen gets textsize 14, labtextsize 29 and
        // a scale of 3, before the per-image overrides below.
        if(height<=480)
        {
        	textsize=10;
        	labtextsize=10;
        	imagew=0.25;
            imageh=0.25;
        }
        
        if(height>480&&height<=800)
        {
        	textsize=10;
        	labtextsize=20;
        	imagew=0.5;
            imageh=0.5;
        }
        
        if(height>800&&height<=1280)
        {
        	textsize=13;
        	labtextsize=25;
        	imagew=1;
            imageh=1;
        }
        
        if(height>1280&&height<=1920)
        {
        	textsize=14;
        	labtextsize=29;
        	imagew=3;
            imageh=3;
        }
        
        if(height>1920)
        {
        	textsize=17;
        	labtextsize=30;
        	imagew=2;
            imageh=2;
        }
        
        intent1.setAction(Main2.MY_SERVICE);
        receiver = new myReceiver();
		// Receives broadcasts with the "MyFilter" action; this registration is paired with
		// unregisterReceiver in onDestroy.
		IntentFilter filter = new IntentFilter("MyFilter");
		this.registerReceiver(receiver, filter);	
		
		bmp[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.delta);
        bmp[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.theta);
        bmp[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.lalpha);
        bmp[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.halpha);
        bmp[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.lbeta);
        bmp[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.hbeta);
        bmp[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.lgamma);
        bmp[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.hgamma);
        bmp[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.log1_2);
        bmp[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.analysis2);
        bmp[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.back3);
        bmp[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.log3);
        // The overrides are not reset per image, so they carry forward. Above 1920 px: images 0 to
        // 7 scale by 1, image 8 keeps 1, images 9 and 10 scale by 4 and image 11 keeps 4. From
        // 1281 to 1920 px: 0 to 7 by 3, 8 to 10 by 2, 11 by 0.5. At 480 px or less: 0 to 7 by 0.25
        // and 8 to 11 by 0.5.
        for(int i=0;i<12;i++)
        {	
        	if(height<=480)
        	{
        		if(i==8||i==9||i==10)
    	        {  
        			imageh=0.5;
        		    imagew=0.5;
    	        }
        	}
        	
        	if(height>1280&&height<=1920)
        	{
        		if(i==8||i==9||i==10)
    	        {
        			imageh=2;
        		    imagew=2;
    	        }
        		else if(i==11)
    	        {
        			imageh=0.5;
        		    imagew=0.5;
    	        }
        	}
        	
        	if(height>1920)
        	{
        		if(i==0||i==1||i==2||i==3||i==4||i==5||i==6||i==7)
    	        {  
        			imageh=1;
        		    imagew=1;
    	        }
        		else if(i==9||i==10)  
        		{
        			imageh=4;
        		    imagew=4;
        		}
        	}
	        
	        int w = bmp[i].getWidth(); 
			int h = bmp[i].getHeight(); 
			// The new width is multiplied by imageh and the new height by imagew, and dividing
			// back by the original size leaves just the factor; a 100 px bitmap at 0.5 gives 50 /
			// 100 = 0.5.
			double newWidth1 = bmp[i].getWidth()*imageh; 
			double newHeight1 = bmp[i].getHeight()*imagew; 
			float scaleWidth = (float) newWidth1 / w;// 计算缩放比例 
			float scaleHeight = (float) newHeight1 / h; 
			Matrix matrix = new Matrix();// 取得想要缩放的matrix参数 
			matrix.postScale(scaleWidth, scaleHeight);// 得到新的图片 
			// Returns a scaled copy that replaces the slot, so the unscaled bitmap is no longer
			// referenced by the array.
			bmp[i] = Bitmap.createBitmap(bmp[i], 0, 0, w, h, matrix, true);
		} 
		
		// Each ImageSpan wraps one band icon; a span object is attached to one title only.
		ImageSpan mImageSpan1 = new ImageSpan(bmp[0]);
		ImageSpan mImageSpan2 = new ImageSpan(bmp[1]);
		ImageSpan mImageSpan3 = new ImageSpan(bmp[2]);
		ImageSpan mImageSpan4 = new ImageSpan(bmp[3]);
		ImageSpan mImageSpan5 = new ImageSpan(bmp[4]);
		ImageSpan mImageSpan6 = new ImageSpan(bmp[5]);
		ImageSpan mImageSpan7 = new ImageSpan(bmp[6]);
		ImageSpan mImageSpan8 = new ImageSpan(bmp[7]);
		
		sp1=new SpannableString(title1);
		// The icon replaces the space at index 0 and the third space after the ampersand (index
		// 10). The colors cover 2 to 7, which is "Delta", and 12 to 17, which is "Theta".
		sp1.setSpan(mImageSpan1,0,1,0);
		sp1.setSpan(mImageSpan2,10,11,0);
		sp1.setSpan(new ForegroundColorSpan(color1[0]),  2,   7,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp1.setSpan(new ForegroundColorSpan(color1[1]), 12,  17,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// Offsets for "  Low Alpha &   High Alpha": text 2 to 11, icon at 14, text 16 to 26.
		sp2=new SpannableString(title2);
		sp2.setSpan(mImageSpan3,0,1,0);
		sp2.setSpan(mImageSpan4,14,15,0);
		sp2.setSpan(new ForegroundColorSpan(color2[0]),  2,   11,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(color2[1]), 16,  26,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// Offsets for "  Low Beta &   High Beta": text 2 to 10, icon at 13, text 15 to 24.
		sp3=new SpannableString(title3);
		sp3.setSpan(mImageSpan5,0,1,0);
		sp3.setSpan(mImageSpan6,13,14,0);
		sp3.setSpan(new ForegroundColorSpan(color3[0]),  2,   10,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp3.setSpan(new ForegroundColorSpan(color3[1]), 15,  24,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// Offsets for "  Low Gamma &   High Gamma": icon at 14; the second color span starts at
		// 14, so it also covers the icon position and the two spaces before "High Gamma".
		sp4=new SpannableString(title4);
		sp4.setSpan(mImageSpan7,0,1,0);
		sp4.setSpan(mImageSpan8,14,15,0);
		sp4.setSpan(new ForegroundColorSpan(color4[0]),  2,   11,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp4.setSpan(new ForegroundColorSpan(color4[1]), 14,  26,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		// onResume runs right after onCreate and removes and reposts both runnables, resetting
		// startTime. The first updateTimer2 run therefore comes 5000 ms after onResume, not after
		// this 1000 ms.
		handler2.removeCallbacks(updateTimer1);
		handler2.postDelayed(updateTimer1,1000);
		startTime=System.currentTimeMillis();
		
		handler3.removeCallbacks(updateTimer2);
		handler3.postDelayed(updateTimer2,1000);

        timeb1=(ImageView)findViewById(R.id.la2i2);
        timeb2=(ImageView)findViewById(R.id.la2i3);
        timeb1.setImageBitmap(bmp[9]);
        timeb2.setImageBitmap(bmp[10]);
        timet2=(TextView)findViewById(R.id.timet2);
        timet2.setTextSize(textsize-1);
        timet2.setTextColor(Color.WHITE);
        timet3=(TextView)findViewById(R.id.la2t1);
        timet3.setTextSize(textsize);
        timet3.setText(sp1);
        timet3.setTextColor(Color.WHITE);
        timet4=(TextView)findViewById(R.id.la2t2);
        timet4.setTextSize(textsize);
        timet4.setText(sp2);
        timet4.setTextColor(Color.WHITE);
        timet5=(TextView)findViewById(R.id.la2t3);
        timet5.setTextSize(textsize);
        timet5.setText(sp3);
        timet5.setTextColor(Color.WHITE);
        timet6=(TextView)findViewById(R.id.la2t4);
        timet6.setTextSize(textsize);
        timet6.setText(sp4);
        timet6.setTextColor(Color.WHITE);
        
        // With language 0 none of these branches runs, so xtitle, ask, definite and cancel stay
        // null.
        if(language==1)
    	{
        	timet2.setText("专注力 : N/A; 放松度 : N/A");
        	xtitle="时间(s)";
        	ask="你确定离开吗?";
			definite="确定";
			cancel="取消";	
    	}
        else if(language==2)
        {
        	timet2.setText("專注力 : N/A; 放鬆度 : N/A");
        	xtitle="時間(s)";
        	ask="你確定離開嗎?";
			definite="確定";
			cancel="取消";	
        }
        else if(language==3)
        {
        	timet2.setText("Attention : N/A; Meditation : N/A");
        	xtitle="Time(s)";
        	ask="Are your sure EXIT?";
			definite="Definite";
			cancel="Cancel";
        }
        
        // 取得Context对象
		context = getApplicationContext();
		
		// 取得layout的id
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
		LinearLayout linear3 = (LinearLayout) findViewById(R.id.linear3);
		LinearLayout linear4 = (LinearLayout) findViewById(R.id.linear4);
		LinearLayout linear5 = (LinearLayout) findViewById(R.id.linear5);
		LinearLayout linear6 = (LinearLayout) findViewById(R.id.linear6);
		LinearLayout linear7 = (LinearLayout) findViewById(R.id.linear7);
		// Alpha 0 makes both backgrounds fully transparent whatever the RGB part.
		linear2.setBackgroundColor(Color.argb(0, 255, 0, 0));
		linear3.setBackgroundColor(Color.argb(0, 255, 0, 0));
		
		// Each dataset holds its two series in the same order as the two colors its renderer gets,
		// so series and renderer match by index.
		mDataset1 = buildDatset1();		
		mDataset2 = buildDatset2();
		mDataset3 = buildDatset3();
		mDataset4 = buildDatset4();
		
		PointStyle style=PointStyle.CIRCLE; 
		renderer1 = buildRenderer1(color1, style, true);
		renderer2 = buildRenderer2(color2, style, true);
		renderer3 = buildRenderer3(color3, style, true);
		renderer4 = buildRenderer4(color4, style, true);
		
		// The y range 0 to 200 matches the clamp in the updateChart methods; the x range 0 to 100
		// matches the starting xmin/xmax fields.
		setChartSettings1(renderer1, xtitle, "Y", 0.0, 100.0, 0.0, 200.0,
				Color.WHITE, Color.WHITE);
		setChartSettings2(renderer2, xtitle, "Y", 0.0, 100.0, 0.0, 200.0,
				Color.WHITE, Color.WHITE);
		setChartSettings3(renderer3, xtitle, "Y", 0.0, 100.0, 0.0, 200.0,
				Color.WHITE, Color.WHITE);
		setChartSettings4(renderer4, xtitle, "Y", 0.0, 100.0, 0.0, 200.0,
				Color.WHITE, Color.WHITE);
		
		// Each view keeps the dataset and renderer objects passed here; later changes to their
		// series and axis bounds show on the next redraw.
		chart1 = ChartFactory.getLineChartView(context, mDataset1, renderer1);
		chart2 = ChartFactory.getLineChartView(context, mDataset2, renderer2);
		chart3 = ChartFactory.getLineChartView(context, mDataset3, renderer3);
		chart4 = ChartFactory.getLineChartView(context, mDataset4, renderer4);
		
		// Chart height is a fraction of screen height; an 800 px screen gives 800 / 5 = 160 px per
		// chart, and a 450 px screen gives (int)(450 / 5.2) = 86 px.
		if(height<=400)
		{	
			Margins[0]=10;
			Margins[1]=35;
			Margins[2]=10;
			Margins[3]=25;
			linear4.addView(chart1, width, (int) (height / 5.5));
        	linear5.addView(chart2, width, (int) (height / 5.5));      
        	linear6.addView(chart3, width, (int) (height / 5.5));
        	linear7.addView(chart4, width, (int) (height / 5.5));
		}
		
		if(height>400&&height<=480)
		{	
			Margins[0]=10;
			Margins[1]=35;
			Margins[2]=10;
			Margins[3]=25;
			linear4.addView(chart1, width, (int) (height / 5.2));
        	linear5.addView(chart2, width, (int) (height / 5.2));      
        	linear6.addView(chart3, width, (int) (height / 5.2));
        	linear7.addView(chart4, width, (int) (height / 5.2));
		}
		
		if(height>480&&height<=1280)
		{
			Margins[0]=25;
			Margins[1]=70;
			Margins[2]=20;
			Margins[3]=50;
			linear4.addView(chart1, width, height / 5);
        	linear5.addView(chart2, width, height / 5);      
        	linear6.addView(chart3, width, height / 5);
        	linear7.addView(chart4, width, height / 5);
		}
		else if(height>1280&&height<=1920)
		{
			Margins[0]=35;
			Margins[1]=80;
			Margins[2]=30;
			Margins[3]=60;
			linear4.addView(chart1, width, height / 5);
        	linear5.addView(chart2, width, height / 5);      
        	linear6.addView(chart3, width, height / 5);
        	linear7.addView(chart4, width, height / 5);
		}
		else if(height>1920)
		{
			Margins[0]=35;
			Margins[1]=80;
			Margins[2]=30;
			Margins[3]=60;
			linear4.addView(chart1, width, height / 4);
        	linear5.addView(chart2, width, height / 4);      
        	linear6.addView(chart3, width, height / 4);
        	linear7.addView(chart4, width, height / 4);
		}
		

        // Made on the main thread, so handleMessage runs there; it ignores msg.what and redraws
        // all four charts for any message.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {                                 
                updateChart1();
                updateChart2();
                updateChart3();
                updateChart4();

                super.handleMessage(msg);
            }
        };

        // This TimerTask is never given to timer. onResume posts it to handler as a Runnable, and
        // it reposts itself every 1000 ms until onPause removes it; timer.cancel() does not stop it.
        task = new TimerTask() {
            @Override
            public void run() {
 
                Message message = new Message();      
                message.what = 1;      
                handler.sendMessage(message);
                handler.postDelayed(this, 1000);
            }
        };
        
        // Stops the timer and service loops, takes the end time as s2 and hands Main3 the language
        // and elapsed parts. The service itself is stopped by onStop once this activity finishes.
        timeb1.setOnClickListener(new View.OnClickListener(){  
			 
	    	@Override 
	    	public void onClick(View v) {
	    		handler2.removeCallbacks(updateTimer1);
	    		handler3.removeCallbacks(updateTimer2);
				timer.cancel();
				s2=format.format(System.currentTimeMillis());
		    	Intent intent = new Intent();
				intent.setClass(Main2.this,Main3.class);
				Bundle b=new Bundle();  
				b.putInt("language",language); 
				b.putLong("hour",hour);
				b.putLong("minius",minius);
				b.putLong("seconds",seconds);
				b.putString("s1",s1);
				b.putString("s2",s2);
	        	intent.putExtras(b);
	        	startActivity(intent);
	        	finish();
	    	}    
	    });
        
        // Stops the service right away and goes back to Main1 without passing any extras.
        timeb2.setOnClickListener(new View.OnClickListener(){  
			 
	    	@Override 
	    	public void onClick(View v) {
	    		handler2.removeCallbacks(updateTimer1);
	    		handler3.removeCallbacks(updateTimer2);
				timer.cancel();
	    		stopService(intent1);	       
		    	Intent intent = new Intent();
				intent.setClass(Main2.this,Main1.class);
	        	startActivity(intent);
	        	finish();
	    	}    
	    });
	}
	
	// 设置XYMultipleSeriesDataset并添加series
	private XYMultipleSeriesDataset buildDatset1() 
	{
		// Both series start with the point (0,0), so each holds one item before the first update;
		// updateChart1 changes these same series1 and series2 objects.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		series1 = new XYSeries(titles1[0]);
		series2 = new XYSeries(titles1[1]);

		series1.add(0.0, 0.0);
		series2.add(0.0, 0.0);

		dataset.addSeries(series1);
		dataset.addSeries(series2);
		
		return dataset;
	}
	
	/**
	 * Same layout as buildDatset1, for series3 and series4.
	 */
	private XYMultipleSeriesDataset buildDatset2() 
	{
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		series3 = new XYSeries(titles2[0]);
		series4 = new XYSeries(titles2[1]);

		series3.add(0.0, 0.0);
		series4.add(0.0, 0.0);

		dataset.addSeries(series3);
		dataset.addSeries(series4);
		
		return dataset;
	}
	
	/**
	 * Same layout as buildDatset1, for series5 and series6.
	 */
	private XYMultipleSeriesDataset buildDatset3() 
	{
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		series5 = new XYSeries(titles3[0]);
		series6 = new XYSeries(titles3[1]);

		series5.add(0.0, 0.0);
		series6.add(0.0, 0.0);

		dataset.addSeries(series5);
		dataset.addSeries(series6);
		
		return dataset;
	}
	
	/**
	 * Same layout as buildDatset1, for series7 and series8.
	 */
	private XYMultipleSeriesDataset buildDatset4() 
	{
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		series7 = new XYSeries(titles4[0]);
		series8 = new XYSeries(titles4[1]);

		series7.add(0.0, 0.0);
		series8.add(0.0, 0.0);

		dataset.addSeries(series7);
		dataset.addSeries(series8);
		
		return dataset;
	}
	
	// 设置XYMultipleSeriesRenderer
	private XYMultipleSeriesRenderer buildRenderer1(int[] colors, PointStyle style,
			boolean fill) 
	{
		// Adds one series renderer per color, in array order, so colors[0] draws the dataset's
		// first series; all lines are 6 wide with the given point style.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		// 设置图表中曲线本身的样式，包括颜色、点的样式以及线的粗细等
		int length = colors.length;
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(style);
			r.setFillPoints(fill);
			r.setLineWidth(6);
			renderer.addSeriesRenderer(r);
		}
		
		return renderer;
	}
	
	protected XYMultipleSeriesRenderer buildRenderer2(int[] colors,
			PointStyle style, boolean fill) 
	{
		// Same as buildRenderer1.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		// 设置图表中曲线本身的样式，包括颜色、点的样式以及线的粗细等
		int length = colors.length;
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(style);
			r.setFillPoints(fill);
			r.setLineWidth(6);
			renderer.addSeriesRenderer(r);
		}
		
		return renderer;
	}
	
	protected XYMultipleSeriesRenderer buildRenderer3(int[] colors, PointStyle style,
			boolean fill) 
	{
		// Same as buildRenderer1.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		// 设置图表中曲线本身的样式，包括颜色、点的样式以及线的粗细等
		int length = colors.length;
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(style);
			r.setFillPoints(fill);
			r.setLineWidth(6);
			renderer.addSeriesRenderer(r);
		}
		
		return renderer;
	}
	
	protected XYMultipleSeriesRenderer buildRenderer4(int[] colors, PointStyle style,
			boolean fill) 
	{
		// Same as buildRenderer1.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		// 设置图表中曲线本身的样式，包括颜色、点的样式以及线的粗细等
		int length = colors.length;
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(style);
			r.setFillPoints(fill);
			r.setLineWidth(6);
			renderer.addSeriesRenderer(r);
		}

		return renderer;
	}
	
	// 设置XYMultipleSeriesRenderer的样式
	protected void setChartSettings1(XYMultipleSeriesRenderer renderer,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor) 
	{
		// The Y title is set to empty whatever yTitle holds. The legend is hidden, and pan and
		// zoom are off, so the x window moves only when updateChart1 sets new axis bounds.
		renderer.setChartTitleTextSize(50);
		renderer.setXTitle(xTitle);
		renderer.setYTitle("");
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);		
		renderer.setAxesColor(axesColor);
		renderer.setAxisTitleTextSize(labtextsize);
		renderer.setXLabelsColor(axesColor);
		renderer.setYLabelsColor(0, axesColor);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setLabelsTextSize(labtextsize);
		renderer.setLabelsColor(labelsColor);
		renderer.setShowGrid(true);
		renderer.setMargins(Margins);
		renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		renderer.setGridColor(Color.WHITE);
		renderer.setPointSize(2);
		renderer.setShowLegend(false);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false, false);
	}
	
	protected void setChartSettings2(XYMultipleSeriesRenderer renderer,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor) 
	{
		// Same settings as setChartSettings1, applied to the second chart's renderer.
		renderer.setChartTitleTextSize(50);
		renderer.setXTitle(xTitle);
		renderer.setYTitle("");
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);	
		renderer.setAxesColor(axesColor);
		renderer.setAxisTitleTextSize(labtextsize);
		renderer.setXLabelsColor(axesColor);
		renderer.setYLabelsColor(0, axesColor);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setLabelsTextSize(labtextsize);
		renderer.setLabelsColor(labelsColor);
		renderer.setShowGrid(true);
		renderer.setMargins(Margins);
		renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		renderer.setGridColor(Color.WHITE);
		renderer.setPointSize(2);
		renderer.setShowLegend(false);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false, false);
	}
	
	protected void setChartSettings3(XYMultipleSeriesRenderer renderer,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor) 
	{
		// Same settings as setChartSettings1, applied to the third chart's renderer.
		renderer.setChartTitleTextSize(50);
		renderer.setXTitle(xTitle);
		renderer.setYTitle("");
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);	
		renderer.setAxesColor(axesColor);
		renderer.setAxisTitleTextSize(labtextsize);
		renderer.setXLabelsColor(axesColor);
		renderer.setYLabelsColor(0, axesColor);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setLabelsTextSize(labtextsize);
		renderer.setLabelsColor(labelsColor);
		renderer.setShowGrid(true);	
		renderer.setMargins(Margins);
		renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		renderer.setGridColor(Color.WHITE);
		renderer.setPointSize(2);
		renderer.setShowLegend(false);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false, false);
	}
	
	protected void setChartSettings4(XYMultipleSeriesRenderer renderer,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor)
	{
		// Same settings as setChartSettings1, applied to the fourth chart's renderer.
		renderer.setChartTitleTextSize(50);
		renderer.setXTitle(xTitle);
		renderer.setYTitle("");
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);	
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);	
		renderer.setAxesColor(axesColor);
		renderer.setAxisTitleTextSize(labtextsize);
		renderer.setXLabelsColor(axesColor);
		renderer.setYLabelsColor(0, axesColor);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);	
		renderer.setLabelsTextSize(labtextsize);
		renderer.setLabelsColor(labelsColor);
		renderer.setShowGrid(true);
		renderer.setMargins(Margins);
		renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
		renderer.setBackgroundColor(Color.TRANSPARENT);		
		renderer.setApplyBackgroundColor(true);
		renderer.setGridColor(Color.WHITE);
		renderer.setPointSize(2);
		renderer.setShowLegend(false);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false, false);
	}
	
	/**
	 * Runs once per second through handler and adds one point at x = xseries1 to both series1
	 * (Delta) and series2 (Theta).
	 */
	private void updateChart1() {
				
		// 设置好下一个需要增加的节点
		addXDelta=xseries1;
		addXTheta=xseries1;
		// Integer division before the root: Delta 250000 gives 2500 and then 50; Delta below 100
		// gives 0; Delta 5000000 gives 50000, then 223, which the clamp below cuts to 200.
		addYDelta=(int)Math.sqrt(Delta/100);
		addYTheta=(int)Math.sqrt(Theta/100);
		
		// yv1[0] still holds the first item's y as copied by the previous call; it is 0 before any
		// copy. A new value equal to it is plotted as 0.
		if(addYDelta==yv1[0])
		{
			addYDelta=0;
		}
		if(addYDelta>200)
		{
			addYDelta=200;
		}
		if(addYTheta==yv2[0])
		{
			addYTheta=0;
		}
		if(addYTheta>200)
		{
			addYTheta=200;
		}

		// 移除数据集中旧的点集
		XYMultipleSeriesDataset datast = new XYMultipleSeriesDataset();
		// The dataset is new and empty, so this removal finds nothing. The chart keeps the dataset
		// it was built with; the new points show because series1 is the same object held there.
		datast.removeSeries(series1);
		
		// 取得曲線數據量，超過100時只保留1個點					
		int lengths = series1.getItemCount();
		// Count grows by one per call: after call n a series holds n + 1 items, so call 100 copies
		// 100 and leaves 101, and call 101 copies only item 0 and leaves 2. The cap also keeps k
		// within the 100-slot buffers.
		if (lengths > 100) 
		{
			lengths = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths; k++)
		{
			xv1[k] = (int)series1.getX(k);
			yv1[k] = (int)series1.getY(k);
		}
		// The series is rebuilt from the buffer: cleared, given the new point, then the copied old
		// points.
		series1.clear();
		series1.add(addXDelta, addYDelta);
		
		for (int k = 0; k < lengths; k++)
		{
			series1.add(xv1[k], yv1[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series1);
		
		// 移除数据集中旧的第二條点集
		datast.removeSeries(series2);
	    
		// 取得第二條曲線數據量，超過100時只保留1個點				
		int lengths2 = series2.getItemCount();
		if (lengths2 > 100) 
		{
			lengths2 = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths2; k++)
		{
			xv2[k] = (int)series2.getX(k);
			yv2[k] = (int)series2.getY(k);
		}
		series2.clear();
		series2.add(addXTheta, addYTheta);
		
		for (int k = 0; k < lengths2; k++)
		{
			series2.add(xv2[k], yv2[k]);
		}
				
		//在数据集中添加新的点集		
		datast.addSeries(series2);
		
		// 刷新视图
		mDataset1=datast;	
        // Asks for a redraw on the next frame; the view reads the series at draw time.
        chart1.invalidate();
        
        // Both series reach 100 items after call 99, so the window moves from 0-100 to 100-200.
        // After the reset at call 101 they reach 100 again at call 199, moving it to 200-300.
        if((series1.getItemCount() == 100)
				&&(series2.getItemCount() == 100))
		 {
        	xmin1+=100;
    		xmax1+=100;
			renderer1.setXAxisMin(xmin1);
        	renderer1.setXAxisMax(xmax1);	
		 }
        // x advances by one per call, and both series in this chart share it.
        xseries1++;
	}
	
	/**
	 * Same steps as updateChart1 for LowAlpha and HighAlpha in series3/series4, with buffers
	 * xv3/yv3 and xv4/yv4 and window xmin2/xmax2.
	 */
	private void updateChart2() {
				
		// 设置好下一个需要增加的节点
		addXLowAlpha=xseries2;
		addXHighAlpha=xseries2;
		// Same scaling: (int)sqrt(value / 100), with integer division first.
		addYLowAlpha=(int)Math.sqrt(LowAlpha/100);
		addYHighAlpha=(int)Math.sqrt(HighAlpha/100);
		
		if(addYLowAlpha==yv3[0])
		{
			addYLowAlpha=0;
		}
		if(addYLowAlpha>200)
		{
			addYLowAlpha=200;
		}
		if(addYHighAlpha==yv4[0])
		{
			addYHighAlpha=0;
		}
		if(addYHighAlpha>200)
		{
			addYHighAlpha=200;
		}

		// 移除数据集中旧的点集
		XYMultipleSeriesDataset datast = new XYMultipleSeriesDataset();
		// Same as in updateChart1: an empty new dataset, while chart2 keeps drawing the series
		// objects it already holds.
		datast.removeSeries(series3);
		
		// 取得曲線數據量，超過100時只保留1個點					
		int lengths = series3.getItemCount();
		if (lengths > 100) 
		{
			lengths = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths; k++)
		{
			xv3[k] = (int)series3.getX(k);
			yv3[k] = (int)series3.getY(k);
		}
		series3.clear();
		series3.add(addXLowAlpha, addYLowAlpha);
		
		for (int k = 0; k < lengths; k++)
		{
			series3.add(xv3[k], yv3[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series3);
		
		// 移除数据集中旧的第二條点集
		datast.removeSeries(series4);
	    
		// 取得第二條曲線數據量，超過100時只保留1個點				
		int lengths2 = series4.getItemCount();
		if (lengths2 > 100) 
		{
			lengths2 = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths2; k++)
		{
			xv4[k] = (int)series4.getX(k);
			yv4[k] = (int)series4.getY(k);
		}
		series4.clear();
		series4.add(addXHighAlpha, addYHighAlpha);
		
		for (int k = 0; k < lengths2; k++)
		{
			series4.add(xv4[k], yv4[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series4);
		
		// 刷新视图
		mDataset2=datast;	
        chart2.invalidate();
        
        // The window moves by 100 when both alpha series hold exactly 100 items.
        if((series3.getItemCount() == 100)
				&&(series4.getItemCount() == 100))
		 {
        	xmin2+=100;
    		xmax2+=100;
			renderer2.setXAxisMin(xmin2);
        	renderer2.setXAxisMax(xmax2);	
		 }
        xseries2++;
	}
	
	/**
	 * Same steps as updateChart1 for LowBeta and HighBeta in series5/series6, with buffers xv5/yv5
	 * and xv6/yv6 and window xmin3/xmax3.
	 */
	private void updateChart3() 
	{
				
		// 设置好下一个需要增加的节点
		addXLowBeta=xseries3;
		addXHighBeta=xseries3;
		addYLowBeta=(int)Math.sqrt(LowBeta/100);
		addYHighBeta=(int)Math.sqrt(HighBeta/100);
		
		if(addYLowBeta==yv5[0])
		{
			addYLowBeta=0;
		}
		if(addYLowBeta>200)
		{
			addYLowBeta=200;
		}
		if(addYHighBeta==yv6[0])
		{
			addYHighBeta=0;
		}
		if(addYHighBeta>200)
		{
			addYHighBeta=200;
		}

		// 移除数据集中旧的点集
		XYMultipleSeriesDataset datast = new XYMultipleSeriesDataset();
		datast.removeSeries(series5);
		
		// 取得曲線數據量，超過100時只保留1個點					
		int lengths = series5.getItemCount();
		// Same cap: above 100 items only item 0 is kept with the new point.
		if (lengths > 100) 
		{
			lengths = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths; k++)
		{
			xv5[k] = (int)series5.getX(k);
			yv5[k] = (int)series5.getY(k);
		}
		series5.clear();
		series5.add(addXLowBeta, addYLowBeta);
		
		for (int k = 0; k < lengths; k++)
		{
			series5.add(xv5[k], yv5[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series5);
		
		// 移除数据集中旧的第二條点集
		datast.removeSeries(series6);
	    
		// 取得第二條曲線數據量，超過100時只保留1個點				
		int lengths2 = series6.getItemCount();
		if (lengths2 > 100) 
		{
			lengths2 = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths2; k++)
		{
			xv6[k] = (int)series6.getX(k);
			yv6[k] = (int)series6.getY(k);
		}
		series6.clear();
		series6.add(addXHighBeta, addYHighBeta);
		
		for (int k = 0; k < lengths2; k++)
		{
			series6.add(xv6[k], yv6[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series6);
		
		// 刷新视图
		mDataset3=datast;	
        chart3.invalidate();
        
        if((series5.getItemCount() == 100)
				&&(series6.getItemCount() == 100))	
		 {
        	xmin3+=100;
    		xmax3+=100;
			renderer3.setXAxisMin(xmin3);
        	renderer3.setXAxisMax(xmax3);	
		 }
        xseries3++;
	}
	
	/**
	 * Same steps as updateChart1 for LowGamma and HighGamma in series7/series8, with buffers
	 * xv7/yv7 and xv8/yv8 and window xmin4/xmax4.
	 */
	private void updateChart4() {
				
		// 设置好下一个需要增加的节点
		addXLowGamma=xseries4;
		addXHighGamma=xseries4;
		addYLowGamma=(int)Math.sqrt(LowGamma/100);
		addYHighGamma=(int)Math.sqrt(HighGamma/100);
		
		if(addYLowGamma==yv7[0])
		{
			addYLowGamma=0;
		}
		if(addYLowGamma>200)
		{
			addYLowGamma=200;
		}
		if(addYHighGamma==yv8[0])
		{
			addYHighGamma=0;
		}
		if(addYHighGamma>200)
		{
			addYHighGamma=200;
		}

		// 移除数据集中旧的点集
		XYMultipleSeriesDataset datast = new XYMultipleSeriesDataset();
		datast.removeSeries(series7);
		
		// 取得曲線數據量，超過100時只保留1個點					
		int lengths = series7.getItemCount();
		// Same cap: above 100 items only item 0 is kept with the new point.
		if (lengths > 100) 
		{
			lengths = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths; k++)
		{
			xv7[k] = (int)series7.getX(k);
			yv7[k] = (int)series7.getY(k);
		}
		series7.clear();
		series7.add(addXLowGamma, addYLowGamma);
		
		for (int k = 0; k < lengths; k++)
		{
			series7.add(xv7[k], yv7[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series7);
		
		// 移除数据集中旧的第二條点集
		datast.removeSeries(series8);
	    
		// 取得第二條曲線數據量，超過100時只保留1個點				
		int lengths2 = series8.getItemCount();
		if (lengths2 > 100) 
		{
			lengths2 = 1;
		}
		
		//將曲線所有數據保存到數組中，并增加最新的點
		for (int k = 0; k < lengths2; k++)
		{
			xv8[k] = (int)series8.getX(k);
			yv8[k] = (int)series8.getY(k);
		}
		series8.clear();
		series8.add(addXHighGamma, addYHighGamma);
		
		for (int k = 0; k < lengths2; k++)
		{
			series8.add(xv8[k], yv8[k]);
		}
		
		//在数据集中添加新的点集		
		datast.addSeries(series8);
		
		// 刷新视图
		mDataset4=datast;	
        chart4.invalidate();
        
        if((series7.getItemCount() == 100)
				&&(series8.getItemCount() == 100))
		 {
        	xmin4+=100;
    		xmax4+=100;
			renderer4.setXAxisMin(xmin4);
        	renderer4.setXAxisMax(xmax4);	
		 }
        xseries4++;
	}
	
	@Override   
    public void onStart() 
    {  
        super.onStart();  
    }  
    
	@Override   
    public void onResume() 
    {  	
        // Removing before posting keeps each runnable queued at most once when the activity
        // resumes again.
        handler2.removeCallbacks(updateTimer1);
		handler2.postDelayed(updateTimer1,1000);
		// Elapsed time restarts at each resume, so time before a pause is not counted.
		startTime=System.currentTimeMillis();
		
		handler3.removeCallbacks(updateTimer2);
	    handler3.postDelayed(updateTimer2,5000);
        
        // task is never removed before this post, so a second onResume without onPause would queue
        // a second chain; onPause removes all queued copies.
        handler.postDelayed(task, 1000);  
        super.onResume();
        Log.e(ACTIVITY_TAG, "onResume");
    }  
	
	@Override   
    public void onPause() 
    {  	
		// Removing the queued runnables stops the second-by-second loops; the charts and elapsed
		// time freeze until onResume.
		timer.cancel();
		handler2.removeCallbacks(updateTimer1);
        handler3.removeCallbacks(updateTimer2);
        handler.removeCallbacks(task);
		super.onPause();
		Log.e(ACTIVITY_TAG, "onPause");
    } 
	
	@Override   
    public void onStop() 
    {        
        // Stops the service each time the activity leaves the screen; updateTimer2 starts it again
        // after the next onResume.
        stopService(intent1);
		super.onStop();
		Log.e(ACTIVITY_TAG, "onStop");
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
        // Undoes the registration made in onCreate.
        unregisterReceiver(receiver);
		super.onDestroy();
		Log.e(ACTIVITY_TAG, "onDestroy");
    }
	
	// 返回时的操作  
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {  
        // Only the back key opens the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {//点击返回按钮 
        	//这里重写返回键 
        	showMyLayoutDialog();     	
        }
		// Returns false for every key and never calls super.onKeyDown, so the Activity's own
		// handling in onKeyDown is skipped.
		return false;
    }
	
	private void showMyLayoutDialog() 
	{
        // The positive button is labeled with cancel and only closes the dialog; the negative
        // button, labeled with definite, stops the loops and service and then ends the process.
        // The labels are null when language is 0.
        new AlertDialog.Builder(this).setTitle(ask).
        setPositiveButton(cancel,
        new DialogInterface.OnClickListener() 
        {
        	@Override
            public void onClick(DialogInterface dialog, int which) 
        	{
            	
        	}
        }).
        setNegativeButton(definite,
        new DialogInterface.OnClickListener()
        {
        	public void onClick(DialogInterface dialog, int which) 
        	{
        		timer.cancel();
        		handler2.removeCallbacks(updateTimer1);
        		handler3.removeCallbacks(updateTimer2);
        		stopService(intent1);
        		// 杀死该应用进程           
                android.os.Process.killProcess(android.os.Process.myPid());
        		finish();
        	}
        }).show();
	}
	
	/**
	 * Builds an Html.ImageGetter whose source strings must be decimal resource ids; any other
	 * string makes Integer.parseInt throw NumberFormatException.
	 */
	public Html.ImageGetter getImageGetterInstance() 
	{
		Html.ImageGetter imgGetter = new Html.ImageGetter()
		{
			@Override
			public Drawable getDrawable(String source) 
			{
				Drawable drawable = null;
                int id = Integer.parseInt(source);
                drawable = getResources().getDrawable(id);
 
                int fontH = 0;//根据字体的高度
                // fontH is 0, so dWidth is 0 and every drawable gets bounds (0,0,0,0).
                int dWidth = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) * fontH; // 以字体高度做为图片的高度，等比例缩放图片
                drawable.setBounds(0, 0, dWidth, fontH);
                return drawable;
			}
		};
		
		return imgGetter;
	}
	
	/**
	 * Splits elapsed milliseconds into parts: 3725000 ms gives hour 1, minius 62 and seconds 5, so
	 * minius counts total minutes, not minutes past the hour.
	 */
	private Runnable updateTimer1=new Runnable() 
	{
		public void run()
		{	  					
			Long spentTime2=System.currentTimeMillis()-startTime;	
			hour=spentTime2/1000/60/60;
			minius=spentTime2/1000/60;
			seconds=spentTime2/1000%60;
			handler2.postDelayed(this,1000);		
		}
	};
	
	private Runnable updateTimer2=new Runnable() 
	{
		public void run()
		{
			// Called every 10 seconds while resumed, so the service is started again after onStop
			// has stopped it.
			startService(intent1);
			handler3.postDelayed(this,10000);		
		}
	};
		
	/**
	 * Registered in onCreate for "MyFilter" broadcasts; each broadcast replaces all the stored
	 * values, and a missing extra reads as 0.
	 */
	private class myReceiver extends BroadcastReceiver 
	{  
		@Override  
		public void onReceive(Context context, Intent intent) 
		{     
			// Attention and Meditation are mapped to text here; the raw numbers are kept in the
			// fields as well.
			Attention=intent.getIntExtra("attention", 0);
			// Levels map as follows: 0 or less is N/A, 1-50 is low, as in Main3's averages, and 51
			// and up is high. With language 0 the low and high texts are never set.
			if(Attention<=0)
			{
				attention="N/A";
			}
			else if(Attention<=50)
			{
				if(language==1)
		    	{
					attention="低";
		    	}
		        else if(language==2)
		        {
		        	attention="低";
		        }
		        else if(language==3)
		        {
		        	attention="Low";
		        }
			}
			else if(Attention>50)
			{
				if(language==1)
		    	{
					attention="高";
		    	}
		        else if(language==2)
		        {
		        	attention="高";
		        }
		        else if(language==3)
		        {
		        	attention="High";
		        }
			}
			
			Meditation=intent.getIntExtra("meditation", 0);
			if(Meditation<=0)
			{
				meditation="N/A";
			}
			else if(Meditation<=50)
			{
				if(language==1)
		    	{
		        	meditation="低";
		    	}
		        else if(language==2)
		        {
		        	meditation="低";
		        }
		        else if(language==3)
		        {
		        	meditation="Low";
		        }
			}
			else if(Meditation>50)
			{
				if(language==1)
		    	{
		        	meditation="高";
		    	}
		        else if(language==2)
		        {
		        	meditation="高";
		        }
		        else if(language==3)
		        {
		        	meditation="High";
		        }
			}
			
			// z and Blink are stored, but no code here reads them.
			z=intent.getIntExtra("z", 0);
			Blink=intent.getIntExtra("blink", 0);
			Theta=intent.getIntExtra("theta", 0);
			Delta=intent.getIntExtra("delta", 0);
			LowAlpha=intent.getIntExtra("lowAlpha", 0);
			HighAlpha=intent.getIntExtra("highAlpha", 0);
			LowBeta=intent.getIntExtra("lowBeta", 0);
			HighBeta=intent.getIntExtra("highBeta", 0);
			LowGamma=intent.getIntExtra("lowGamma", 0);
			// The value plotted as High Gamma comes from the "midGamma" extra.
			HighGamma=intent.getIntExtra("midGamma", 0);
			
			// The status line is rewritten on every broadcast; with language 0 it keeps whatever
			// text the layout gave it.
			if(language==1)
	    	{
	    		timet2.setText("专注力 : "+attention+"; 放松度 : "+meditation);
	    	}
	        else if(language==2)
	        {
	        	timet2.setText("專注力 : "+attention+"; 放鬆度 : "+meditation);
	        }
	        else if(language==3)
	        {
	        	timet2.setText("Attention : "+attention+"; "
					+"Meditation : "+meditation);
	        }
			   
		}
	}
}

/*
 * Shows the summary of one monitoring session. It reads the session length, start and end time and
 * a language code from the launching intent. It averages the band columns of every row in the
 * local Users table whose time lies between start and end. The results go into six text views with
 * localized labels and icon backgrounds scaled to the screen height. Five band panels open detail
 * screens and pass on the same extras, two image buttons open other screens, and the back key asks
 * before stopping the service and killing the process.
 */
package com.obrozo.brainwavemonitorsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Main3 extends Activity {
	private ImageView m3i2, m3i3;
	private TextView m3t1, m3t2, m3t3, m3t4, m3t5, m3t6;
	/**
	 * One row per matching record, sized to the cursor's column count; only positions 3 to 14 are
	 * ever filled.
	 */
	private int[][] list;
	public static final String MY_SERVICE = "com.obrozo.brainwavemonitorsystem.MY_SERVICE";
	private static final String ACTIVITY_TAG = "LogDemo";
	public DBConnection helper;
	private SQLiteDatabase db;
	private String Date1, Time1, startTime, endTime, Language;
	/**
	 * Running totals summed over the matching rows, plus the integer averages derived from them
	 * once all rows are read.
	 */
	private int id = 0, si = 0, at = 0, me = 0, bl = 0, Delta = 0, Theta = 0,
			LowAlpha = 0, HighAlpha = 0, LowBeta = 0, HighBeta = 0,
			LowGamma = 0, MidGamma = 0, avgsi = 0, avgat = 0, avgme = 0,
			avgbl = 0, avgDelta = 0, avgTheta = 0, avgLowAlpha = 0,
			avgHighAlpha = 0, avgLowBeta = 0, avgHighBeta = 0, avgLowGamma = 0,
			avgMidGamma = 0;
	/**
	 * Kept boxed as received so the click handlers can put them back into the next screen's bundle
	 * unchanged.
	 */
	private Long hourValue, minuteValue, secondValue;
	private String hour, minius, seconds, average, AVGDelta, AVGTheta,
			AVGLowAlpha, AVGHighAlpha, AVGLowBeta, AVGHighBeta, AVGLowGamma,
			AVGMidGamma, AVGsi, AVGat, AVGme, AVGbl, t1, t2, t3, t4, t5, t6, t7, t8, monitort, att, med, meditation, attention, ask, definite, cancel;
	private SpannableString sp1, sp2, sp3, sp4, sp5, sp6, sp7, sp8;
	private DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * height is the screen height in pixels and picks the text size and the default image scale
	 * below.
	 */
	private int height, width, textsize, language;
	private double imagew, imageh;
	/**
	 * Names the service by its action string; onStop and the exit dialog both stop it through this
	 * intent.
	 */
	final Intent intent = new Intent(MY_SERVICE);
	private Bitmap bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7, bmp8, bmp9, bmp10, bmp11, bmp12, bmp13, bmp14, bmp15, bmp16, bmp17;
	private Drawable drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7, drawable8, drawable9, drawable10, drawable11, drawable12, drawable13, drawable14, drawable15, drawable16, drawable17;
	/**
	 * Built from the still-null fields, so the array slots start null and are filled by index in
	 * onCreate; the row below maps each slot to its decoded image.
	 */
	private Bitmap bmp[] = { bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7, bmp8, bmp9, bmp10, bmp11, bmp12, bmp13, bmp14, bmp15, bmp16, bmp17 };
//								0,   1,    2,    3,    4,    5,    6,    7,    8,     9,     10,   11,   12,   13,   14,   15,   16
	private Drawable drawable[] = { drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7, drawable8, drawable9, drawable10, drawable11, drawable12, drawable13, drawable14, drawable15, drawable16, drawable17 };
//									0,		    1,        2,         3,         4,         5,         6,         7,         8,         9,         10,         11,           12,          13,          14,          15,           16
	public interface UserSchema {
		/**
		 * Column names of the Users table; onCreate reads cursor columns by position, not through
		 * these names.
		 */
		public static final String TABLE_NAME = "Users";
		public static final String ID = "_id";
		public static final String Date = "date";
		public static final String Time = "time";
		public static final String Si = "Si";
		public static final String At = "At";
		public static final String Me = "Me";
		public static final String Bl = "Bl";
		public static final String Delta = "Delta";
		public static final String Theta = "Theta";
		public static final String LowAlpha = "LowAlpha";
		public static final String HighAlpha = "HighAlpha";
		public static final String LowBeta = "LowBeta";
		public static final String HighBeta = "HighBeta";
		public static final String LowGamma = "LowGamma";
		public static final String MidGamma = "MidGamma";
	}

	// 首次執行或因故被系統清除時由系統呼叫
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar request has to come before setContentView, or the window feature can no
		// longer be changed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout3);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		m3t1 = (TextView) findViewById(R.id.la3t1);
		m3t2 = (TextView) findViewById(R.id.la3t2);
		m3t3 = (TextView) findViewById(R.id.la3t3);
		m3t4 = (TextView) findViewById(R.id.la3t4);
		m3t5 = (TextView) findViewById(R.id.la3t5);
		m3t6 = (TextView) findViewById(R.id.la3t6);
		m3i2 = (ImageView) findViewById(R.id.la3i2);
		m3i3 = (ImageView) findViewById(R.id.la3i3);
		Intent intent1 = this.getIntent();
		Bundle bundle = intent1.getExtras();
		// Keys must match what the calling screen wrote; Bundle.getLong returns 0 for a missing
		// key, which shows as "00" after padding.
		hourValue = bundle.getLong("hour");
		minuteValue = bundle.getLong("minius");
		secondValue = bundle.getLong("seconds");
		startTime = bundle.getString("s1");
		endTime = bundle.getString("s2");
		language = bundle.getInt("language");
		hour = Long.toString(hourValue);
		minius = Long.toString(minuteValue);
		seconds = Long.toString(secondValue);
		// Pads single digits so the clock reads two digits per field, e.g. 5 becomes "05" while 12
		// stays "12".
		if (hour.length() < 2) {
			hour = "0" + hour;
		}
		if (minius.length() < 2) {
			minius = "0" + minius;
		}
		if (seconds.length() < 2) {
			seconds = "0" + seconds;
		}
		// The tag is passed to Main2 under "name1"; a code outside 1 to 3 leaves it null.
		if (language == 1) {
			Language = "CH";
		} else if (language == 2) {
			Language = "TW";
		} else if (language == 3) {
			Language = "EN";
		}
		// The first two brackets are separate ifs; the chain starting at 140 does not touch
		// heights of 480 or less, so their values stay as set here.
		if (height <= 400) {
			textsize = 10;
			imagew = 0.25;
			imageh = 0.25;
		}
		if (height > 400 && height <= 480) {
			textsize = 10;
			imagew = 0.5;
			imageh = 0.5;
		}
		if (height > 480 && height <= 800) {
			textsize = 10;
			imagew = 2;
			imageh = 2;
		} else if (height > 800 && height <= 1280) {
			textsize = 15;
			imagew = 2;
			imageh = 2;
		} else if (height > 1280 && height <= 1920) {
			textsize = 22;
			imagew = 2;
			imageh = 2;
		} else if (height > 1920) {
			textsize = 24;
			imagew = 3;
			imageh = 3;
		}

		// Slot order is fixed: 1 and 2 are the button images, 3 to 6 and 7 to 10 are the two sets
		// of panel backgrounds, 11 to 15 are the band icons used in the spans, 0 and 16 are
		// decoded and scaled too.
		bmp[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.log1_2);
		bmp[1] = BitmapFactory.decodeResource(getResources(), R.drawable.resume2);
		bmp[2] = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
		bmp[3] = BitmapFactory.decodeResource(getResources(), R.drawable.light_1);
		bmp[4] = BitmapFactory.decodeResource(getResources(), R.drawable.light_2);
		bmp[5] = BitmapFactory.decodeResource(getResources(), R.drawable.light_3);
		bmp[6] = BitmapFactory.decodeResource(getResources(), R.drawable.light_4);
		bmp[7] = BitmapFactory.decodeResource(getResources(), R.drawable.light_1_1);
		bmp[8] = BitmapFactory.decodeResource(getResources(), R.drawable.light_2_1);
		bmp[9] = BitmapFactory.decodeResource(getResources(), R.drawable.light_3_1);
		bmp[10] = BitmapFactory.decodeResource(getResources(), R.drawable.light_4_1);
		bmp[11] = BitmapFactory.decodeResource(getResources(), R.drawable.theta_1);
		bmp[12] = BitmapFactory.decodeResource(getResources(), R.drawable.delta_1);
		bmp[13] = BitmapFactory.decodeResource(getResources(), R.drawable.alpha_1);
		bmp[14] = BitmapFactory.decodeResource(getResources(), R.drawable.beta_1);
		bmp[15] = BitmapFactory.decodeResource(getResources(), R.drawable.gamma_1);
		bmp[16] = BitmapFactory.decodeResource(getResources(), R.drawable.log3);

		// imagew and imageh are fields, so an override for one slot carries over to later slots
		// until another override. For a height of 1500 the start value is 2: slot 0 uses 2, slots
		// 1 to 6 use 1.5, slots 7 to 15 use 4 and slot 16 uses 0.5.
		for (int i = 0; i < 17; i++) {
			if (height <= 400) {
				if (i == 11 || i == 12 || i == 13 || i == 14 || i == 15 ) {	
					imagew = 0.25;
					imageh = 0.25;
				}
				if (i == 0) {	
					imagew = 0.55;
					imageh = 0.55;
				}		
				if (i == 1 || i == 2) {	
					imagew = 0.25;
					imageh = 0.25;
				}
				if (i == 16) {	
					imagew = 0.125;
					imageh = 0.125;
				}
			}				
			if (height > 400 && height <= 480) {
				if (i == 11 || i == 12 || i == 13 || i == 14 || i == 15 ) {	
					imagew = 0.25;
					imageh = 0.25;
				}	
				if (i == 16) {	
					imagew = 0.125;
					imageh = 0.125;
				}
			}	
			if (height > 480 && height <= 800) {			
				if (i == 0) {	
					imagew = 1;
					imageh = 1;
				}		
				if (i == 1 || i == 2) {
					imagew = 0.75;
					imageh = 0.75;
				}
                 if (i == 16) {
					imagew = 0.25;
					imageh = 0.25;
				}
			}
			if (height > 800 && height <= 1280) {			
				if (i == 0) {	
					imagew = 1;
					imageh = 1;
				}		
				if (i == 1 || i == 2) {
					imagew = 1;
					imageh = 1;
				}
                 if (i == 16) {
					imagew = 0.25;
					imageh = 0.25;
				}
			}
			if (height > 1280 && height <= 1920) {
				if (i == 1 || i == 2) {
					imageh = 1.5;
					imagew = 1.5;
				}
				if (i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12) {
					imageh = 4;
					imagew = 4;
				}
				if (i == 16) {
					imageh = 0.5;
					imagew = 0.5;
				}
			}
			if (height > 1920) {
				if (i == 1 || i == 2) {
					imageh = 1;
					imagew = 1;
				}
			}
			// These locals shadow the screen-size fields, which keeps the field height intact for
			// the background choice further down.
			int width = bmp[i].getWidth(); // 獲得圖片的寬
			int height = bmp[i].getHeight(); // 獲得圖片的高
			// Every branch sets imagew and imageh to the same value, so the scale is uniform. For
			// example, a 100-pixel-wide image at factor 2 gives newWidth1 200 and a scale of 2.0.
			double newWidth1 = bmp[i].getWidth() * imageh;
			double newHeight1 = bmp[i].getHeight() * imagew;
			// 計算縮放因子
			float scaleWidth = ((float) newWidth1) / width;
			float scaleHeight = ((float) newHeight1) / height;
			// 產生resize後的Bitmap物件
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// Filtering smooths the result. The scaled bitmap replaces the decoded one in its
			// slot, and the drawable wraps the scaled bitmap.
			bmp[i] = Bitmap.createBitmap(bmp[i], 0, 0, width, height, matrix, true);
			drawable[i] = new BitmapDrawable(bmp[i]);
		}
		m3i2.setImageBitmap(bmp[1]);
		m3i3.setImageBitmap(bmp[2]);
		helper = new DBConnection(this, "Users", null, 1);
		db = helper.getReadableDatabase();
		// BETWEEN includes both ends, so rows stamped exactly at the start or end time are
		// counted.
		String sql = "SELECT * FROM Users WHERE time between ? AND ?";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(startTime), String.valueOf(endTime) });
		c.moveToFirst();
		// With no matching rows the array is empty and the averaging block is skipped, so division
		// by zero never happens and every average stays 0.
		list = new int[c.getCount()][c.getColumnCount()];
		if (list.length > 0) {
			for (int i = 0; i < list.length; i++) {
				// Each column is read by position, stored, and added to its total; the cursor
				// moves on only after all twelve reads for the row.
				list[i][3] = c.getInt(3);
				si += list[i][3];
				list[i][4] = c.getInt(4);
				at += list[i][4];
				list[i][5] = c.getInt(5);
				me += list[i][5];
				list[i][6] = c.getInt(6);
				bl += list[i][6];
				list[i][7] = c.getInt(7);
				Delta += list[i][7];
				list[i][8] = c.getInt(8);
				Theta += list[i][8];
				list[i][9] = c.getInt(9);
				LowAlpha += list[i][9];
				list[i][10] = c.getInt(10);
				HighAlpha += list[i][10];
				list[i][11] = c.getInt(11);
				LowBeta += list[i][11];
				list[i][12] = c.getInt(12);
				HighBeta += list[i][12];
				list[i][13] = c.getInt(13);
				LowGamma += list[i][13];
				list[i][14] = c.getInt(14);
				MidGamma += list[i][14];
				c.moveToNext();
			}
			// Integer division truncates: totals of 101 over 2 rows give an average of 50.
			avgat = at / list.length;
			avgme = me / list.length;
			avgbl = bl / list.length;
			avgDelta = Delta / list.length;
			avgTheta = Theta / list.length;
			avgLowAlpha = LowAlpha / list.length;
			avgHighAlpha = HighAlpha / list.length;
			avgLowBeta = LowBeta / list.length;
			avgHighBeta = HighBeta / list.length;
			avgLowGamma = LowGamma / list.length;
			avgMidGamma = MidGamma / list.length;
		}
		c.close();
		db.close();
		// Any code other than 1 to 3 leaves these strings null, and string concatenation then
		// prints them as "null".
		if (language == 1) {
			average = "平均";
			monitort = "监控时间";
            att = "平均专注力";
			med = "平均放松度";
			ask = "你确定离开吗?";
			definite = "确定";
			cancel = "取消";
		} else if (language == 2) {
			average = "平均";
			monitort = "監控時間";
			att = "平均專注力";
			med = "平均放鬆度";
			ask = "你確定離開嗎?";
			definite = "確定";
			cancel = "取消";
		} else if (language == 3) {
			average = "Average";
			monitort = "Monitoring time";
			att = "Average Attention";
			med = "Average Meditation";
			ask = "Are your sure EXIT?";
			definite = "Definite";
			cancel = "Cancel";
		}
		// The threshold is strict: an average of exactly 50 is labeled low.
		if (avgat > 50) {
			if (language == 1) {
				attention = "高";
			}
			if (language == 2) {
				attention = "高";
			}
			if (language == 3) {
				attention = "High";
			}
		}else {
			if (language == 1) {
				attention = "低";
			}
			if (language == 2) {
				attention = "低";
			}
			if (language == 3) {
				attention = "Low";
			}
		}
		if (avgme > 50) {
			if (language == 1) {
				meditation = "高";
			}
			if (language == 2) {
				meditation = "高";
			}
			if (language == 3) {
				meditation = "High";
			}
		}else {
			if (language == 1) {
				meditation = "低";
			}
			if (language == 2) {
				meditation = "低";
			}
			if (language == 3) {
				meditation = "Low";
			}
		}
		// Adds comma grouping to the integer averages, e.g. 1234567 becomes "1,234,567".
		AVGTheta = InserComma(new BigDecimal(avgTheta));
		AVGDelta = InserComma(new BigDecimal(avgDelta));
		AVGLowAlpha = InserComma(new BigDecimal(avgLowAlpha));
		AVGHighAlpha = InserComma(new BigDecimal(avgHighAlpha));
		AVGLowBeta = InserComma(new BigDecimal(avgLowBeta));
		AVGHighBeta = InserComma(new BigDecimal(avgHighBeta));
		AVGLowGamma = InserComma(new BigDecimal(avgLowGamma));
		AVGMidGamma = InserComma(new BigDecimal(avgMidGamma));
		// Band icons for slots 11 to 15, already scaled, to be drawn inline at the start of each
		// panel text.
		ImageSpan mImageSpan1 = new ImageSpan(bmp[11]);
		ImageSpan mImageSpan2 = new ImageSpan(bmp[12]);
		ImageSpan mImageSpan3 = new ImageSpan(bmp[13]);
		ImageSpan mImageSpan4 = new ImageSpan(bmp[14]);
		ImageSpan mImageSpan5 = new ImageSpan(bmp[15]);
		// The two leading spaces give the span something to cover: setSpan over 0..1 draws the
		// icon in place of the first space.
		t1 = "  " + average + " Theta: " + AVGTheta ;
		t2 = "  " + average + " Delta: " + AVGDelta ;
		t3 = "  " + average + " Low Alpha: " + AVGLowAlpha + "\n  " + average
				+ " High Alpha: " + AVGHighAlpha;
		t5 = "  " + average + " Low Beta: " + AVGLowBeta + "\n  " + average
				+ " High Beta: " + AVGHighBeta;
		t7 = "  " + average + " Low Gamma: " + AVGLowGamma + "\n  " + average
				+ " Mid Gamma: " + AVGMidGamma;
		// Flag 0 is used for every span; the texts are not edited later, so how a span stretches
		// on edits does not matter.
		sp1 = new SpannableString(t1);
		sp1.setSpan(mImageSpan1, 0, 1, 0);
		sp2 = new SpannableString(t2);
		sp2.setSpan(mImageSpan2, 0, 1, 0);
		sp3 = new SpannableString(t3);
		sp3.setSpan(mImageSpan3, 0, 1, 0);
		sp5 = new SpannableString(t5);
		sp5.setSpan(mImageSpan4, 0, 1, 0);
		sp7 = new SpannableString(t7);
		sp7.setSpan(mImageSpan5, 0, 1, 0);
		m3t1.setTextSize(textsize);
		m3t1.setTextColor(Color.WHITE);
		m3t1.setGravity(Gravity.CENTER);
		m3t1.setText(monitort + ": " + hour + " : " + minius + " : " + seconds + "\n"  +
		             att + ": " + attention + "\n" + med + ": " + meditation);
		m3t2.setTextSize(textsize);
		m3t2.setTextColor(Color.WHITE);
		m3t2.setGravity(Gravity.CENTER);
		m3t2.setText(sp1);
		// Screens up to 480 pixels use background slots 7 to 10 and larger screens use 3 to 6; the
		// Theta and Delta panels share the same background.
		if ( height <= 480 ){
			m3t2.setBackgroundDrawable(drawable[7]);
		}else{
			m3t2.setBackgroundDrawable(drawable[3]);
		}
		m3t3.setTextSize(textsize);
		m3t3.setTextColor(Color.WHITE);
		m3t3.setGravity(Gravity.CENTER);
		m3t3.setText(sp2);
		if ( height <= 480 ){
			m3t3.setBackgroundDrawable(drawable[7]);
		}else{
			m3t3.setBackgroundDrawable(drawable[3]);
		}
		m3t4.setTextSize(textsize);
		m3t4.setTextColor(Color.WHITE);
		m3t4.setGravity(Gravity.CENTER);
		m3t4.setText(sp3);
		if ( height <= 480 ){
			m3t4.setBackgroundDrawable(drawable[8]);
		}else{
			m3t4.setBackgroundDrawable(drawable[4]);
		}
		m3t5.setTextSize(textsize);
		m3t5.setTextColor(Color.WHITE);
		m3t5.setGravity(Gravity.CENTER);
		m3t5.setText(sp5);
		if ( height <= 480 ){
			m3t5.setBackgroundDrawable(drawable[9]);
		}else{
			m3t5.setBackgroundDrawable(drawable[5]);
		}
		m3t6.setTextSize(textsize);
		m3t6.setTextColor(Color.WHITE);
		m3t6.setGravity(Gravity.CENTER);
		m3t6.setText(sp7);
		if ( height <= 480 ){
			m3t6.setBackgroundDrawable(drawable[10]);
		}else{
			m3t6.setBackgroundDrawable(drawable[6]);
		}
		// Opens Main2 with only the language tag; finish removes this summary from the back stack.
		m3i2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Main2.class);
				Bundle bundle = new Bundle();
				bundle.putString("name1", Language);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		m3i3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Main1.class);
				// 啟動Activity
				startActivity(intent);
				finish();
			}
		});
		// Each band panel forwards the same six extras under the same keys this screen read, then
		// finishes so returning does not land here.
		m3t2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Theta.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hourValue);
				bundle.putLong("minius", minuteValue);
				bundle.putLong("seconds", secondValue);
				bundle.putString("s1", startTime);
				bundle.putString("s2", endTime);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		m3t3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Delta.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hourValue);
				bundle.putLong("minius", minuteValue);
				bundle.putLong("seconds", secondValue);
				bundle.putString("s1", startTime);
				bundle.putString("s2", endTime);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		m3t4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Alpha.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hourValue);
				bundle.putLong("minius", minuteValue);
				bundle.putLong("seconds", secondValue);
				bundle.putString("s1", startTime);
				bundle.putString("s2", endTime);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		m3t5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Beta.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hourValue);
				bundle.putLong("minius", minuteValue);
				bundle.putLong("seconds", secondValue);
				bundle.putString("s1", startTime);
				bundle.putString("s2", endTime);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		m3t6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Main3.this, Gamma.class);
				Bundle bundle = new Bundle();
				bundle.putInt("language", language);
				bundle.putLong("hour", hourValue);
				bundle.putLong("minius", minuteValue);
				bundle.putLong("seconds", secondValue);
				bundle.putString("s1", startTime);
				bundle.putString("s2", endTime);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
	}

	// 數字加comma
	public static String InserComma(BigDecimal data) {
		String s;
		if (data == null) {
			s = "";
		} else {
			DecimalFormat df = new DecimalFormat();
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setGroupingSeparator(',');
			df.setDecimalFormatSymbols(dfs);
			s = df.format(data);
		}
		return s;

	}

	// 在 Activity 變為人眼可見時由系統呼叫
	public void onStart() {
		super.onStart();
	}

	// 在 Activity 變為前景並且進入執行等待時由系統調用。
	public void onResume() {
		super.onResume();
	}

	// 在作業系統準備執行另一個 Activity 時由系統調用
	public void onPause() {
		super.onPause();
	}

	// 在 Activity 變為人眼看不見時由系統呼叫
	public void onStop() {
		// Stops the service every time the screen is hidden, including when another screen is
		// opened through a click handler.
		stopService(intent);
		super.onStop();
		Log.e(ACTIVITY_TAG, "onStop");
	}

	// 在 Activity 變為人可見之前由系統呼叫；在從 stopped 狀態開
	// 始重新繼續執行之前，會在 onStart() 之前呼叫它
	public void onRestart() {
		super.onRestart();
	}

	// 當 Activity 結束(使用者呼叫Activity.finish())或作業系統初步判定執行
	// 序要結束以回收資源時由系統呼叫
	public void onDestroy() {
		finish();
		super.onDestroy();
		Log.e(ACTIVITY_TAG, "onDestroy");
	}

	// 當你使用者按手機的回上一頁鍵時，這邊會出現詢問對話方框，如果是按取
	// 消回到主程式的話，就什麼事都不做
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Showing the dialog is the only response to the back key here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog is built from the localized strings set in onCreate, so it inherits their
			// null case for unknown language codes.
			showMyLayoutDialog();
		}
		return false;

	}

	// 彈出式Msg
	private void showMyLayoutDialog() {
		// The positive button carries the cancel label and only closes the dialog. The negative
		// button carries the confirm label, stops the service and ends the process.
		new AlertDialog.Builder(this).setTitle(ask).setPositiveButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		}).setNegativeButton(definite, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				stopService(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
				finish();
			}
		}).show();
	}

}

/*
 * Runs a background service that connects a TGDevice over Bluetooth, relays each reading as a
 * "MyFilter" broadcast and logs snapshots to SQLite. The handler turns TGDevice messages into
 * extras on one shared intent and caches the latest values in fields. One timer refreshes the
 * clock string every second. Another writes the cached values as a row every five seconds, once a
 * signal-quality message has arrived. onCreate builds the device and starts both timers,
 * onStartCommand opens the connection, and onDestroy closes the device and removes the timers.
 */
package com.obrozo.brainwavemonitorsystem;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.obrozo.thinkgear.TGDevice;
import com.obrozo.thinkgear.TGEegPower;

import java.text.SimpleDateFormat;
import java.util.Date;

public class myService extends Service {

	public static TGDevice device;
	public static boolean rawEnabled = true;
	BluetoothAdapter bluetoothAdapter;
	private String date,time;
	Object e;
	private Handler handler1 = new Handler();
	private Handler handler2 = new Handler();
	private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Latest reading of each kind: signal starts at 200, and each field is overwritten only by its
	 * own message, so one row can mix values that arrived at different moments.
	 */
	private int  attention=0,meditation=0,signal=200,blink=0;
	private int  Delta=0,Theta=0,LowAlpha=0,HighAlpha=0;
	private int  LowBeta=0,HighBeta=0,LowGamma=0,MidGamma=0;
	/**
	 * Stays false until the first poor-signal message, so no rows are written before the headset
	 * reports signal quality.
	 */
	private Boolean recording=false;
	public DBConnection helper;
	// Intent Handler
	private static final String TAG = "HelloEEG";
	/**
	 * One intent is reused for every broadcast, so extras put by earlier messages stay on it and
	 * each broadcast carries the latest value of every key sent so far.
	 */
	Intent intent = new Intent("MyFilter");
	// Thread Handler
	Thread  thread;
	// DB Time
	Long spentTime;

	final Handler handler = new Handler()  {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case TGDevice.MSG_STATE_CHANGE:
					switch (msg.arg1) {
						case TGDevice.STATE_CONNECTING:
							intent.putExtra("STATE_CONNECTING", "Connecting...");
							sendBroadcast(intent);
							break;
						// Streaming begins only here, once the connection is reported, by calling
						// start.
						case TGDevice.STATE_CONNECTED:
							intent.putExtra("STATE_CONNECTING", "Connected.");
							sendBroadcast(intent);
							device.start();
							break;
						case TGDevice.STATE_NOT_FOUND:
							intent.putExtra("STATE_CONNECTING", "Could not connect any of the paired BT devices.  Turn them on and try again.");
							sendBroadcast(intent);
							break;
						case TGDevice.STATE_NOT_PAIRED:
							intent.putExtra("STATE_CONNECTING", "No Bluetooth devices paired.  Pair your device and try again.");
							sendBroadcast(intent);
							break;
						case TGDevice.STATE_DISCONNECTED:
							intent.putExtra("STATE_CONNECTING", "Disconnected.");
							sendBroadcast(intent);
							break;
					}

				    break;

				case TGDevice.MSG_POOR_SIGNAL:
					intent.putExtra("z", msg.arg1);
					sendBroadcast(intent);
					signal=msg.arg1;
					recording=true;
				    break;

				case TGDevice.MSG_ATTENTION:
					intent.putExtra("attention", msg.arg1);
					sendBroadcast(intent);
					attention=msg.arg1;
					break;

				case TGDevice.MSG_MEDITATION:
					intent.putExtra("meditation", msg.arg1);
					sendBroadcast(intent);
					meditation=msg.arg1;
					break;

				case TGDevice.MSG_BLINK:
					blink=msg.arg1;
					intent.putExtra("blink", msg.arg1);
					sendBroadcast(intent);
				    break;

				case TGDevice.MSG_EEG_POWER:
					TGEegPower egpow = (TGEegPower)msg.obj;
					/***	Broadcast intent setting ***/
	    			intent.putExtra("delta", egpow.delta );
	        	    intent.putExtra("theta", egpow.theta);
					intent.putExtra("lowAlpha",egpow.lowAlpha);
					intent.putExtra("highAlpha", egpow.highAlpha );
					intent.putExtra("lowBeta", egpow.lowBeta );
					intent.putExtra("highBeta", egpow.highBeta );
					intent.putExtra("lowGamma", egpow.lowGamma );
					intent.putExtra("midGamma", egpow.midGamma );
					sendBroadcast( intent );
					Delta=egpow.delta;Theta=egpow.theta;LowAlpha=egpow.lowAlpha;HighAlpha=egpow.highAlpha;
					LowBeta=egpow.lowBeta;HighBeta=egpow.highBeta;LowGamma=egpow.lowGamma;MidGamma=egpow.midGamma;
					break ;

				default: break;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		// The date string is fixed when the service is created and is written into every row this
		// service inserts.
		date=getdate().toString();
		helper = new DBConnection(this, UserSchema.TABLE_NAME, null, 1);
		// Each timer is posted once per service; removeCallbacks in onDestroy removes it.
		handler1.postDelayed(CountdownTimer, 5000);
		handler2.postDelayed(updateTimer, 1000);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter this method creates no device, and onStartCommand skips connecting
		// while device is null.
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "Bluetooth not available", Toast.LENGTH_LONG).show();
		} else {
			device = new TGDevice(bluetoothAdapter, handler);
			super.onCreate();
		}
	}
	@Override
	public void onDestroy() {
		if (device != null) {
			device.close();
		}
		handler1.removeCallbacks(CountdownTimer);
		handler2.removeCallbacks(updateTimer);
		recording = false;
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A connect is requested only when the device is neither connecting nor connected, so
		// repeated start commands leave a live link alone.
		if (device != null && (device.getState() != TGDevice.STATE_CONNECTING)&&device.getState() != TGDevice.STATE_CONNECTED) {
			device.connect(rawEnabled);
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private Runnable CountdownTimer = new Runnable() {
		public void run() {
			// The time field is first set by updateTimer after one second, before this first runs
			// at five seconds; each write opens the database, inserts one row and closes it.
			if(recording){
				ContentValues values = new ContentValues();
				/*DataBase Columns*/
				values.put(UserSchema.Date, date);
				values.put(UserSchema.Time, time);
				values.put(UserSchema.Si, signal);
				values.put(UserSchema.At, attention);
				values.put(UserSchema.Me, meditation);
				values.put(UserSchema.Bl, blink);
				values.put(UserSchema.Delta, Delta);
				values.put(UserSchema.Theta, Theta);
				values.put(UserSchema.LowAlpha, LowAlpha);
				values.put(UserSchema.HighAlpha, HighAlpha);
				values.put(UserSchema.LowBeta, LowBeta);
				values.put(UserSchema.HighBeta, HighBeta);
				values.put(UserSchema.LowGamma,LowGamma);
				values.put(UserSchema.MidGamma, MidGamma);
				SQLiteDatabase db = helper.getWritableDatabase();
				db.insert(UserSchema.TABLE_NAME, null, values);
		    	db.close();
			}
			// Rescheduled whether or not a row was written, so the five-second loop keeps going
			// until onDestroy removes it.
			handler1.postDelayed(this, 5000); //Update  5 seconds
		}
	};

	private Runnable updateTimer = new Runnable() {
		public void run() {
			// Formats the current time as HH:mm:ss for the next row CountdownTimer writes.
			spentTime=System.currentTimeMillis();
		    time=format.format(spentTime);
			handler2.postDelayed(this, 1000); 
		}
	};

	public String getdate(){  
		SimpleDateFormat dateFormat=new  SimpleDateFormat("yyyy-MM-dd");
		Date curDate=new  Date(System.currentTimeMillis());
		String  strDate=dateFormat.format(curDate);
		return strDate ;  
	}  
	
	/**
	 * Column names for the Users table; CountdownTimer fills every column except ID, one from each
	 * cached field of the same meaning.
	 */
	public interface UserSchema{
		String TABLE_NAME = "Users";
		String ID = "_id";
		String Date = "date";
		String Time = "time";
		String Si = "Si";
		String At = "At";
		String Me = "Me";
		String Bl = "Bl";
		String Delta = "Delta";
		String Theta = "Theta";
		String LowAlpha = "LowAlpha";
		String HighAlpha = "HighAlpha";
		String LowBeta = "LowBeta";
		String HighBeta = "HighBeta";
		String LowGamma = "LowGamma";
		String MidGamma = "MidGamma";
	}
}

// Stand-in for the EEG headset's SDK device, which no registry serves: it links to a paired
// Bluetooth device and reports each state to the handler. It makes up no readings; whoever plays
// the headset sends MSG_POOR_SIGNAL, MSG_ATTENTION, MSG_MEDITATION, MSG_BLINK and MSG_EEG_POWER.
package com.obrozo.thinkgear;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

public class TGDevice {
	public static final int STATE_DISCONNECTED = 0;
	public static final int STATE_CONNECTING = 1;
	public static final int STATE_CONNECTED = 2;
	public static final int STATE_NOT_FOUND = 3;
	public static final int STATE_NOT_PAIRED = 4;

	public static final int MSG_STATE_CHANGE = 1;
	public static final int MSG_POOR_SIGNAL = 2;
	public static final int MSG_ATTENTION = 3;
	public static final int MSG_MEDITATION = 4;
	public static final int MSG_BLINK = 5;
	public static final int MSG_EEG_POWER = 6;

	private final BluetoothAdapter adapter;
	private final Handler handler;
	private int state = STATE_DISCONNECTED;

	public TGDevice(BluetoothAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.handler = handler;
	}

	public int getState() {
		return state;
	}

	public void connect(boolean rawEnabled) {
		report(STATE_CONNECTING);
		report(adapter.getBondedDevices().isEmpty() ? STATE_NOT_PAIRED : STATE_CONNECTED);
	}

	/** Readings come from the headset once connected; this stand-in has none of its own. */
	public void start() {
	}

	public void close() {
		report(STATE_DISCONNECTED);
	}

	private void report(int newState) {
		state = newState;
		handler.obtainMessage(MSG_STATE_CHANGE, newState, 0).sendToTarget();
	}
}

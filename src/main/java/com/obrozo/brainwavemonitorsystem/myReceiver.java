/*
 * Declares a broadcast receiver whose onReceive ignores every intent it gets.
 */
package com.obrozo.brainwavemonitorsystem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class myReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}

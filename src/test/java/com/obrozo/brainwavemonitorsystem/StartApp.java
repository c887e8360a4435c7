package com.obrozo.brainwavemonitorsystem;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example, not a test: opens the launcher activity Main1 under Robolectric with a paired
 * headset, does Android's start of the service that Main1 asks for, and prints what Main1 shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.pairHeadset();
		Main1 main1 = Host.launch();
		Host.idle(1);
		Host.startService();
		System.out.println("Main1 headset link image: "
				+ Host.imageName((ImageView) main1.findViewById(R.id.la1t1)));
		System.out.println("Main1 message (la1t2): \""
				+ ((TextView) main1.findViewById(R.id.la1t2)).getText() + "\"");
	}
}

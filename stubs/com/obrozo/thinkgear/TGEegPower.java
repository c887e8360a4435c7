// Stand-in for the EEG headset SDK's band power reading: the eight band powers of one sample.
package com.obrozo.thinkgear;

public class TGEegPower {
	public int delta, theta, lowAlpha, highAlpha, lowBeta, highBeta, lowGamma, midGamma;
}

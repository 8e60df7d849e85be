/*
 * GestureDetector that only takes a DeFaultGestureListener and hands it to the framework detector.
 */
package com.lanvitia.imos.listeners;

import android.content.Context;
import android.view.GestureDetector;

public class DeFaultGestureDetector extends GestureDetector{

	public DeFaultGestureDetector(Context c,
			DeFaultGestureListener gestureListener) {
		super(c, gestureListener);
	}
	

}

/*
 * An empty Activity subclass with no behaviour of its own.
 */
package com.fenrora.airplayer;

import android.app.Activity;

public class MainAct extends Activity {
}

package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the JPush client's InstrumentedActivity (an Activity that reported its life cycle to
 * JPush's statistics); here a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}

/*
 * Lets the user set a gesture password by drawing a pattern on a LockPatternView twice. The
 * pattern listener drives a small state machine held in mFirstPattern and mChosenPattern. A first
 * drawing of at least four cells is stored, and a matching second drawing is confirmed and enables
 * Save. A short or mismatched drawing shows an error and clears the view after a delay. restart
 * returns to the empty state, and save persists the pattern, writes the protection settings, posts
 * two events and closes the screen.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.gesturespassword.LockPatternUtils;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView.Cell;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView.DisplayMode;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手势密码: the pattern (at least 4 cells) is drawn twice; Save stores it and turns gesture
 * protection on (passType 2).
 */
public class PassWordProtectionGesturesAct extends Activity {
	private LockPatternView mLockPatternView;
	private TextView mHeadText;
	private View mSaveBtn;
	/** First drawing, waiting for the confirmation. */
	private List<Cell> mFirstPattern;
	/** Confirmed pattern; Save is enabled once this is set. */
	private List<Cell> mChosenPattern;

	/**
	 * Posted with a delay to wipe the drawn pattern. restart and the start and clear callbacks
	 * remove pending runs, so a stale clear cannot erase a newer drawing.
	 */
	private Runnable mClearPatternRunnable = new Runnable() {
		public void run() {
			mLockPatternView.clearPattern();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_password_protection_gestures);
		mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
		mLockPatternView.setOnPatternListener(mPatternListener);
		mLockPatternView.setTactileFeedbackEnabled(true);
		mHeadText = (TextView) findViewById(R.id.gesturepwd_create_text);
		mSaveBtn = findViewById(R.id.save_btn);
		findViewById(R.id.appgBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.reset_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restart();
			}
		});
		mSaveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		// Starts from the empty state with Save disabled, the same state the Reset button returns
		// to.
		restart();
	}

	private void restart() {
		mFirstPattern = null;
		mChosenPattern = null;
		// Drops any clear still pending from an earlier error or first drawing before the view is
		// wiped by hand.
		mLockPatternView.removeCallbacks(mClearPatternRunnable);
		mLockPatternView.clearPattern();
		// Re-enables drawing, which onPatternDetected turns off after a confirmed match.
		mLockPatternView.setEnabled(true);
		mHeadText.setText("Draw an unlock pattern");
		mSaveBtn.setEnabled(false);
	}

	private void save() {
		// mChosenPattern is set here because Save is enabled only after a confirmed match, and
		// restart disables Save again whenever it clears the pattern.
		new LockPatternUtils(this).saveLockPattern(mChosenPattern);
		SharedXmlUtil.getInstance(this).write(KeysConster.passType, PassWordProtectionSelectAct.GESTURES_PASS_TYPE);
		SharedXmlUtil.getInstance(this).write(KeysConster.isEncryption, true);
		EventBusUtil.getInstance().post(new ViewMessage(57372, null));
		// local settings shows the password type on 57370, as after a text password
		EventBusUtil.getInstance().post(new ViewMessage(57370, null));
		ToastUtil.shortShow(this, R.string.password_success);
		finish();
	}

	private void wrong(CharSequence text) {
		// The Wrong mode marks the drawn cells as an error while the message shows. After one
		// second the runnable clears them, unless the user starts a new drawing first, which
		// cancels it.
		mLockPatternView.setDisplayMode(DisplayMode.Wrong);
		mHeadText.setText(text);
		mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
	}

	private LockPatternView.OnPatternListener mPatternListener = new LockPatternView.OnPatternListener() {

		public void onPatternStart() {
			// Cancels a pending clear so it cannot erase the drawing the user has just begun.
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
		}

		public void onPatternCleared() {
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
		}

		public void onPatternCellAdded(List<Cell> pattern) {
		}

		public void onPatternDetected(List<Cell> pattern) {
			// Applies to both drawings: e.g. a three-cell pattern never becomes mFirstPattern and
			// never counts as the confirmation.
			if (pattern.size() < 4) {
				wrong(getString(R.string.password_lenght_erroe));
			} else if (mFirstPattern == null) {
				// Stores a separate copy, so later drawings are compared against this snapshot and
				// not against the list object the view passed in.
				mFirstPattern = new ArrayList<Cell>(pattern);
				mHeadText.setText("Draw the pattern again to confirm");
				// Clears the grid after half a second so the confirmation is drawn on an empty
				// view.
				mLockPatternView.postDelayed(mClearPatternRunnable, 500);
			} else if (mFirstPattern.equals(pattern)) {
				// Kept on screen until Save or Reset
				mChosenPattern = mFirstPattern;
				// Disabling the view keeps the confirmed pattern on screen and stops further
				// drawings from changing it.
				mLockPatternView.setEnabled(false);
				mHeadText.setText("Your new unlock pattern");
				mSaveBtn.setEnabled(true);
			} else {
				// A mismatch keeps mFirstPattern, so the next drawing is compared with it again.
				// Only Reset starts over from a new first drawing.
				wrong(getString(R.string.reg_error_twice));
			}
		}
	};
}

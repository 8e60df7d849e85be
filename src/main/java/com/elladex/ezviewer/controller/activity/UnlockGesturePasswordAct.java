/*
 * Checks a drawn gesture pattern against the stored one and either opens the password-protection
 * settings screen or returns a pass result to the caller. onCreate wires
 * mChooseNewLockPatternListener to the view, and reads the validationGuest extra to choose between
 * those two outcomes. Wrong patterns of four or more cells raise a shared failure counter. The
 * fifth failure posts attemptLockout, which disables the view for a countdown and then resets the
 * counter. The back key returns a "finish" result, and onDestroy cancels any pending lockout or
 * running countdown.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.gesturespassword.LockPatternUtils;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView.DisplayMode;
import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * 解锁手势密码
 */
public class UnlockGesturePasswordAct extends Activity {
    /**
     * Its enabled state is toggled by attemptLockout and the countdown's onFinish, so input is
     * ignored while locked out.
     */
    private LockPatternView mLockPatternView;    //绘制手势控件
    // failed attempts since the last lockout
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    /**
     * Kept so onDestroy can cancel it; it stays null until the first lockout.
     */
    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();
    private TextView mHeadTextView;          //状态显示
    private Animation mShakeAnim;            //抖动动画
    private Context mContext;
    private LinearLayout mlayout;
    /**
     * Holds the validationGuest extra, or the constant itself when the extra is missing, so the
     * check in onPatternDetected always has a non-null value.
     */
    private String stringExtra;
    private Toast mToast;

    /**
     * Reuses one Toast so a new message replaces the text in place instead of queueing behind the
     * previous one.
     */
    private void showToast(CharSequence message) {
        if (null == mToast) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
        }

        mToast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_gesturepassword_unlock);

        mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);

        mHeadTextView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        mlayout = (LinearLayout) findViewById(R.id.agBack);
        setOnClick();

        // 标志位
        Intent intent = getIntent();
        // A caller that passes this extra (WelcomeAct does) gets the back row hidden, and a
        // correct pattern then returns a result instead of opening the settings screen.
        stringExtra = intent.getStringExtra(KeysConster.validationGuest);
        if (stringExtra == null) {
            stringExtra = KeysConster.validationGuest;
        } else {
            mlayout.setVisibility(View.GONE);
        }
    }

    private void setOnClick() {
        mlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posted two seconds after the fifth counted failure, so the wrong pattern stays visible
     * before the board is cleared and disabled.
     */
    Runnable attemptLockout = new Runnable() {

        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            // 无法验证倒计时
            mCountdownTimer = new CountDownTimer(30001, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    // Once the computed seconds reach zero, the prompt text is shown again in
                    // white instead of a number.
                    if (secondsRemaining > 0) {
                        String angin = getString(R.string.passwod_angin);
                        mHeadTextView.setText(secondsRemaining
                                + angin);
                    } else {
                        String shoushi = getString(R.string.passwod_shoushi);
                        mHeadTextView.setText("" + shoushi);
                        mHeadTextView.setTextColor(Color.WHITE);
                    }
                }

                @Override
                public void onFinish() {
                    // 可以继续尝试
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };

    /**
     * Posted with a two-second delay after a wrong pattern, and removed on the next start or clear
     * so it cannot wipe a pattern being drawn.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            // 开启手势密码之后，解锁
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            patternInProgress();
        }

        public void onPatternCleared() {
            // 解锁过程中图案清除后
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            // 添加过程中
        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            // 手指松开得到密码之后
            SharedXmlUtil.getInstance(mContext).read(KeysConster.opeanGuest, false);
            if (pattern != null) {
                // The comparison with the stored pattern is done by LockPatternUtils.checkPattern;
                // a fresh instance is built for each attempt.
                if (new LockPatternUtils(getApplicationContext()).checkPattern(pattern)) {
                    // 输入正确
                    mLockPatternView.setDisplayMode(DisplayMode.Correct);
                    // Equal only when no extra was passed, so a direct launch goes on to the
                    // protection settings and a launch with the extra returns "pass" to its
                    // caller.
                    if (KeysConster.validationGuest.equals(stringExtra)) {
                        openAct(PassWordProtectionSelectAct.class, true);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", "pass");
                        setResult(RESULT_OK, intent);
                      String lock_miss = getString(R.string.lock_miss);
                        showToast(lock_miss);
                    }
                    finish();
                } else {
                    mLockPatternView.setDisplayMode(DisplayMode.Wrong);
                    // Patterns shorter than four cells get a length toast and are not counted
                    // toward the lockout.
                    if (pattern.size() >= 4) {
                        // 输入错误
                        mFailedPatternAttemptsSinceLastTimeout++;
                        // Remaining tries, for example the third counted failure gives 5 - 3 = 2.
                        // The fifth gives 0, which also shows the waiting toast.
                        int retry = 5
                                - mFailedPatternAttemptsSinceLastTimeout;
                        if (retry >= 0) {
                            if (retry == 0) {
                                String lock_wating = getString(R.string.lock_wating);
                                showToast(lock_wating);
                            }
                            String error = getString(R.string.password_error_text);
                            String ci = getString(R.string.password_ci);
                            mHeadTextView.setText(error
                                  + retry + ci);
                            mHeadTextView.setTextColor(Color.RED);
                            mHeadTextView.startAnimation(mShakeAnim);
                        }
                    } else {
                        // 密码长度错误
                        String lenghe = getString(R.string.password_lenght_erroe);
                        showToast(""+lenghe);
                    }
                    // Checked after every wrong pattern, including short ones, but only counted
                    // failures can bring it to five.
                    if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                        mHandler.postDelayed(attemptLockout, 2000);
                    } else {
                        // 2秒后清除
                        mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                    }
                }
            }
        }

        private void patternInProgress() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending lockout and the countdown so neither touches the view after the activity
        // is gone.
        mHandler.removeCallbacks(attemptLockout);
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; auto-repeats are skipped. The caller receives
        // RESULT_OK with "finish" so it can close as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            intent.putExtra("result", "finish");
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }

    //---------------------------------------------------------------------

    /**
     * 启动Activity
     * @param openClass
     */
    protected void openAct(Class<?> openClass, boolean isAnnotationsClass) {
        Intent mIntent;
        // For annotation-processed classes the target passed to the Intent is whatever
        // AbInnerUtil.parse returns for openClass.
        if(isAnnotationsClass){
            mIntent = new Intent(this, AbInnerUtil.parse(openClass));
        }else{
            mIntent = new Intent(this, openClass);
        }
        openAct(mIntent);
    }
    /**
     * 启动Activity
     * @param intent
     */
    protected void openAct(Intent intent) {
        startActivity(intent);
    }
}

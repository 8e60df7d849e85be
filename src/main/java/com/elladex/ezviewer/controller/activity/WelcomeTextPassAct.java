/*
 * Shows a lock screen that lets the user in only when the entered text, hashed with AbMd5, matches
 * the hash stored under KeysConster.saveTextPass. The caller receives RESULT_OK in both cases,
 * with the extra "result" set to "pass" or "finish". Every fifth wrong entry locks the confirm
 * button for a countdown of about 31 seconds, and the lock's start time is saved so that reopening
 * the screen inside that window resumes the countdown. A Timer thread ticks once per mDuration and
 * posts to a main-thread Handler, which updates the button and tears both down when the count
 * drops below zero.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 锁屏密码界面
 */
@EActivity(R.layout.act_welcome_text_pass)
public class WelcomeTextPassAct extends FragActBase {
    @ViewById(R.id.pass)
    EditText etPass;//密码文本框
    @ViewById(R.id.determine)
    Button btnDetermine;//锁屏确定按钮
    private static final String TAG = WelcomeTextPassAct.class.getSimpleName();
    private static final boolean debug = true;
    private static final int ACTION_PLAY = 10;
    /**
     * Seconds left in the lockout; static, so it is shared by all instances in the process,
     * decremented by the timer thread and read by the handler.
     */
    private static int daoJiShi; // 倒计时秒数
    /**
     * Wall-clock millis of the fifth failure, also saved under "errorlongTimes" so that main() can
     * resume a lockout after a restart.
     */
    private static long errorlongTimes; // 计时时间
    /**
     * Static failure counter that survives across instances in the same process and goes back to 0
     * when it reaches 5.
     */
    private static int errorTimes; // 5次错误输入，错误计数
    private Timer mTimer;
    private Handler mHandler;
    private String textPass;
    /**
     * Timer period in milliseconds, one countdown step per tick.
     */
    private int mDuration = 1000;

    @Override
    public void iniTheme() {

    }

    @Click(R.id.topReturn)
    void clickBack() {
        // The on-screen back arrow ends the screen the same way as the hardware back key.
        failFinish();
    }

    /**
     * 锁屏失败或再次按返回键
     */

    public void failFinish() {
        // Both outcomes use RESULT_OK, so the caller has to read the "result" extra to tell a pass
        // from a give-up.
        Intent intent = new Intent();
        intent.putExtra("result", "finish");
        setResult(Activity.RESULT_OK, intent);
        // Cancelling the timer and clearing mHandler stops pending ticks from touching views after
        // finish, because the task skips sending when mHandler is null.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        mHandler = null;
        finish();
    }

    @Click(R.id.determine)
    void clickDetermine() {
        // Surrounding spaces are ignored, and only the MD5 hash is compared.
        String pass = etPass.getText().toString().trim();
        String md5Pass = AbMd5.MD5(pass);
        // If no password was ever saved, textPass is null, equals returns false, and every attempt
        // counts as a failure.
        if (md5Pass.equals(textPass)) {
            Intent intent = new Intent();
            intent.putExtra("result", "pass");
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            errorTimes += 1;
            // Example: on the fifth failure the start time is saved, the button is disabled, the
            // counter resets and the countdown starts from 31.
            if (errorTimes == 5) {
                errorlongTimes = System.currentTimeMillis();
                SharedXmlUtil.getInstance(mContext).write("errorlongTimes", errorlongTimes);
                btnDetermine.setClickable(false);
                errorTimes = 0;
                daoJiShi = 31;
                initHandler();
                initTimmer();
            }
            // The error toast also appears on the failure that starts a lockout.
            ToastUtil.shortShow(mContext, R.string.text_password_error);
        }
    }

    @AfterViews
    void main() {
        // A default of -1 means no lockout has been recorded.
        long errorlong = SharedXmlUtil.getInstance(mContext).read("errorlongTimes", -1L);
        // Integer seconds since the lockout began; a lockout saved 10 s ago gives 10, so the
        // countdown resumes at 21.
        long currentTimeMillis = (System.currentTimeMillis() - errorlong) / 1000;
        LogUtil.i(debug, TAG, "【WelcomeTextPassAct.main()】" + "【errorlong=" + errorlong + ",currentTimeMillis=" + currentTimeMillis + "】");
        // The errorlong > 0 test excludes the -1 default, and a lockout older than 31 seconds
        // needs no countdown even though its record stays stored.
        if (errorlong > 0 && currentTimeMillis < 31) {
            daoJiShi = (int) (31 - currentTimeMillis);
            LogUtil.i(debug, TAG, "【WelcomeTextPassAct.main()】" + "【daoJiShi=" + daoJiShi + "】");
            initHandler();
            initTimmer();
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etPass, InputMethodManager.SHOW_FORCED);
        // The stored hash, or null when none is saved, which clickDetermine compares against.
        textPass = SharedXmlUtil.getInstance(mContext).read(KeysConster.saveTextPass, null);
    }


    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onEventMainThread(APIMessage msg) {

    }

    @Override
    public void onDestroy() {
        // Stops the timer thread so no more ticks are sent after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void initTimmer() {
        // The null check keeps a second timer from starting while one is still running.
        if (mTimer == null) {
            mTimer = new Timer();
            // Starts at once and repeats every mDuration ms on a background thread, so all UI work
            // goes through the handler.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Takes a local copy because the main thread may set mHandler to null between
                    // the check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(ACTION_PLAY);//ACTION_PLAY的值是10
                    }
                    // The count goes down after the tick is posted, so the handler may see this
                    // value or the one after it.
                    daoJiShi--;
                }
            }, 0, mDuration);
        }
    }

    private void initHandler() {
        if (mHandler == null) {
            // A Handler built without a Looper binds to the creating thread, which is the main
            // thread here because it is called from a click or @AfterViews.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case ACTION_PLAY:
                            // While the count is 0 or more, the button stays disabled and shows
                            // the lockout text followed by the seconds, e.g. "(12)".
                            if (daoJiShi >= 0) {
                                btnDetermine.setClickable(false);
                                String string = getString(R.string.errorFiveTimes);
                                btnDetermine.setText(string + "(" + daoJiShi + ")");
                            } else {
                                // Once the count goes below zero, the button is restored, the
                                // count resets to 31, and the timer and handler are cleared so the
                                // next lockout builds fresh ones.
                                btnDetermine.setClickable(true);
                                btnDetermine.setText(R.string.determine);
                                daoJiShi = 31;
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mTimer = null;
                                mHandler = null;
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /************************
     * 功能描述：重写key返回事件
     * 参数说明：
     **********************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean f = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Posts a ViewMessage with code 57369, then leaves as a failure; other keys go to the
            // superclass.
            post(new ViewMessage(57369, null));
            failFinish();
            f = true;
        } else {
            f = super.onKeyDown(keyCode, event);
        }
        return f;
    }

}

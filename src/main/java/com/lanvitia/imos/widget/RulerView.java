/*
 * Draws a horizontally draggable time ruler for recorded video: a tick scale, bars for recorded
 * spans, an optional download span, the centre date and time, and cursor bitmaps. Every change of
 * time goes through setCurrentTime. It parses a "yyyy-MM-dd HH:mm:ss" string and derives the left
 * and right edge times from the centre time, the view width and the seconds-per-pixel step. It
 * then rebuilds the record rectangles from the listener's lists and finds where the first tick
 * falls. onDraw only paints that cached state, so nothing appears until a time has been parsed.
 * Playback updates, size changes and drag completion are routed through the internal Handler. A
 * drag blocks playback updates until the completion message, posted 500 ms after release, runs.
 */
package com.lanvitia.imos.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.utils.DateTimeUtil;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.airimos.bean.RecordInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The single source of time is mCurrentMiSeconds, the centre. The edge, tick-start and rectangle
 * fields are all derived from it in setCurrentTime and must be refreshed together.
 */
public class RulerView extends View {

    private static final String TAG = "RulerView";

    static final int MSG_UPDATE = 1;              //更新控件
    static final int MSG_DRAG_COMPLETE = 2;        //拖动完成

    private static final boolean debug = true;

    /**
     * Example: with mRulerSpace of 100 px and a 60 setting, the step is 3600 / 100 = 36 s/px, so
     * one tick gap covers one hour.
     */
    private float mRulerStep;                                              //每个像素跨多少秒

    private Paint mRulerPaint;                                                 //标尺画笔
    private Paint mRulerValuePaint;                                           //刻度值画笔

    private int mRulerWidth;                                            //标尺宽度
    private int mRulerHeight;                                           //标尺高度

    private int mRulerLimbColor;                                                   //尺标刻线颜色
    private int mRulerBorderColor;                                                 //边框颜色
    private int mRulerBgColor;                                                   //背景颜色

    private int mRulerValueSize;                                          //刻度值字体大小
    private int mValuesColor;

    private int mDateColor;
    private int mTimeColor;

    private int mTopTimeWidth;                                      //时间、日期显示背景框宽度
    private Paint mMidTopPaint;                                       //显示时间的背景backgroud画笔
    private int mTopTimeBgColor;

    private Paint mBorderPaint;

    private RectF mTopTimeRectF;                                         //显示时间的背景backgroud

    public Bitmap mRightPointer;
    private int mRightWidth;
    private int mRightHeight;
    private int mTopHeight;
    private int mBottomHeight;

    public Bitmap mLeftPointer;
    private int mLeftWidth;
    private int mLeftHeight;

    public Bitmap mMidPointer;
    private int mMidWidth;
    private int mMidHeight;

    /**
     * Pixel gap between adjacent ticks, replaced from resources in iniView. Because the step is
     * derived from it, one gap always spans mSpaceDistanceSeconds minutes.
     */
    private int mRulerSpace = 100;
    private int mRulerMaxLen = 5;
    private int mRulerMinLen = 3;
    private int mRulerSize = 2;
    private int mRulerLeft;
    private int mRulerRight;
    /**
     * Baseline y used for every tick label.
     */
    private int mRulerTextTop;

    /**
     * Lets the first onSizeChanged skip its update when callbacks are already enabled.
     */
    private boolean isFirst;

    private SimpleDateFormat mVideoDateFormat;

    private String mStrDate;
    private String mStrTime;                                            //当前时间带秒
    private String mStrNow;                                             //date + ” “+ 秒
    /**
     * Static, so it is shared by all instances. destroy stores the last shown time here and the
     * next iniView starts from it.
     */
    private static String mStrLastTime = new String();

    private int mDXMeseconds;

    private int mCurrentHour;
    private int mCurrentMinute;
    private int mCurrentSecond;
    /**
     * Centre time in milliseconds. Dragging and playback change only this value, and everything
     * else is recomputed from it.
     */
    private long mCurrentMiSeconds;

    private int mLefeHour;
    private int mLeftMinute;
    /**
     * Time at x = 0, equal to the centre minus half the width in seconds.
     */
    private long mLeftMiSeconds;
    private String mLeftDate;
    private String mLeftVDate;

    private int mRightHour;
    private int mRightMinute;
    /**
     * Time at the right edge, equal to the centre plus half the width in seconds.
     */
    private long mRightMiSeconds;
    private String mRightDate;
    private String mRightVDate;

    private String mCurrentVDate;


    private Paint mBgPaint;

    private List<RectF> mVideoRectFList;

    /**
     * X of the first tick. In the one-hour and thirty-minute modes this tick is the first boundary
     * after the left edge. In five-minute mode it may sit at or slightly left of zero.
     */
    private float mStartLocatX;
    /**
     * Hour bookkeeping for the first tick, following each draw method's convention. The one-hour
     * and five-minute (minute 0) draws increment the hour before labelling, so the hour before is
     * stored for them.
     */
    private int mStartHour;
    private int mStartMinute;

    private Paint mDatePaint;
    private int mDateSize;
    private Float mDateSizeHeight;

    private Paint mTimePaint;
    private int mTimeSize;
    private Float mTimeSizeBottom;

    private int mDateMarginLeft = 120;
    private int mDateMarginBottom;

    /**
     * Vertical band shared by the record bars and the download bar.
     */
    private int mVideoRecordTop;
    private int mVideoRecordBottom;

    private Paint mVideoPaint;

    private Paint mDownLoadPaint;
    private RectF mDownLoadRectF;

    /**
     * Passed through to getVideoInfoList on every recompute.
     */
    private boolean isCanCallBack;

    private int mDY;

    private Float mValueSizeHeight;

    /**
     * When set, a bar is drawn between mStartTimeMs, the anchor taken when the flag was set, and
     * the centre time.
     */
    private boolean mDownLoadFlag;
    private long mStartTimeMs;
    private long mEndTimeMs;

    /**
     * Minutes per tick gap: the step formula multiplies it by 60. Only 5, 30 and 60 have tick
     * layouts; any other value leaves just the baseline.
     */
    private int mSpaceDistanceSeconds = 60;

    private final int mFiveMinute = 5;
    private final int mThirtyMinute = 30;
    private final int mOneHour = 60;

    /**
     * Result of classifying a record against the visible window, named by where its start and end
     * fall (left of, inside, or right of the view).
     */
    private static final int START_LEFT_END_LEFT = 0;
    private static final int START_LEFT_END_MID = 1;
    private static final int START_LEFT_END_RIGHT = 2;
    private static final int START_MID_END_MID = 3;
    private static final int START_MID_END_RIGHT = 4;
    private static final int START_RIGHT_END_RIGHT = 5;


    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniView();
    }

    public RulerView(Context context) {
        super(context);
        iniView();
    }

    /**
     * Changes the scale. Ticks and edges are stale until the posted MSG_UPDATE reruns
     * setCurrentTime.
     */
    public void setSpaceDistanceSeconds(int spaceDistanceSeconds) {
        this.mSpaceDistanceSeconds = spaceDistanceSeconds;
        // The 60 branch yields the same value as the general formula, since 60 × 60 = 3600.
        if (spaceDistanceSeconds == 60) {
            mRulerStep = 3600.0F / mRulerSpace;
        } else {
            mRulerStep = spaceDistanceSeconds * 60.0F / mRulerSpace;
        }
        postInvalidate();
        // Edges and tick starts depend on the step, so they are recomputed once a time is shown.
        if (mStrDate != null && mDispatchHandler != null) {
            mDispatchHandler.obtainMessage(MSG_UPDATE).sendToTarget();
        }
    }

    /**
     * Reads sizes and colours, builds the paints, loads the pointer bitmaps and seeds mStrNow.
     * Edges and ticks are left unset, so onDraw paints nothing until setCurrentTime succeeds.
     */
    private void iniView() {
        Resources rs = getResources();

        mRulerSpace = rs.getDimensionPixelOffset(R.dimen.ruler_space);

        mRulerMaxLen = rs.getDimensionPixelOffset(R.dimen.ruler_max_len);
        mRulerMinLen = rs.getDimensionPixelOffset(R.dimen.ruler_min_len);
        mRulerSize = rs.getDimensionPixelOffset(R.dimen.ruler_size);


        mTopHeight = rs.getDimensionPixelOffset(R.dimen.ruler_top_height);
        mTopTimeWidth = rs.getDimensionPixelOffset(R.dimen.ruler_top_time_width);

        mDateMarginBottom = rs.getDimensionPixelOffset(R.dimen.ruler_date_bottom_margin);
        mDY = rs.getDimensionPixelOffset(R.dimen.ruler_values_text_size_dx);


        mDateSize = rs.getDimensionPixelOffset(R.dimen.ruler_date_text_size);
        mTimeSize = rs.getDimensionPixelOffset(R.dimen.ruler_time_text_size);
        mRulerValueSize = rs.getDimensionPixelOffset(R.dimen.ruler_values_text_size);

        mRulerLimbColor = rs.getColor(R.color.ruler_limb_color);
        mDateColor = rs.getColor(R.color.ruler_limb_color);
        mTimeColor = rs.getColor(R.color.ruler_limb_color);
        mValuesColor = rs.getColor(R.color.ruler_values_text_color);
        mTopTimeBgColor = rs.getColor(R.color.ruler_top_time_bg_color);
        mRulerBgColor = rs.getColor(R.color.ruler_bg_color);
        mRulerBorderColor = rs.getColor(R.color.ruler_border_color);
        //背景色
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mRulerBgColor);

        //标尺边框画笔
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mRulerBorderColor);


        //标尺画笔.
        mRulerPaint = new Paint();
        mRulerPaint.setAntiAlias(true);
        mRulerPaint.setColor(mRulerLimbColor);
        mRulerPaint.setTextSize(mRulerSize);


        //刻度值画笔
        mRulerValuePaint = new Paint();
        mRulerValuePaint.setAntiAlias(true);
        mRulerValuePaint.setColor(mTimeColor);
        mRulerValuePaint.setTextSize(mRulerValueSize);

        //日期画笔
        mDatePaint = new Paint();
        mDatePaint.setAntiAlias(true);
        mDatePaint.setColor(mTimeColor);
        mDatePaint.setTextSize(mTimeSize);
        mDatePaint.setTextAlign(Paint.Align.CENTER);

        //时间画笔
        mTimePaint = new Paint();
        mTimePaint.setAntiAlias(true);
        mTimePaint.setColor(mTimeColor);
        mTimePaint.setTextSize(mTimeSize);
        mTimePaint.setTextAlign(Paint.Align.CENTER);

        //时间、日期背景框画笔.
        mMidTopPaint = new Paint();
        mMidTopPaint.setAntiAlias(true);
        mMidTopPaint.setColor(mTopTimeBgColor);

        //录像时间段颜色
        mVideoPaint = new Paint();
        mVideoPaint.setAntiAlias(true);
        mVideoPaint.setColor(rs.getColor(R.color.ruler_video_record_color));

        //下载颜色
        mDownLoadPaint = new Paint();
        mDownLoadPaint.setAntiAlias(true);
        mDownLoadPaint.setColor(rs.getColor(R.color.ruler_down_load_color));

        // The default mSpaceDistanceSeconds of 60 gives one hour per mRulerSpace pixels.
        if (mSpaceDistanceSeconds == 60) {
            mRulerStep = 3600.0F / mRulerSpace;
        } else {
            mRulerStep = mSpaceDistanceSeconds * 60.0F / mRulerSpace;
        }

        Paint.FontMetrics fm = mDatePaint.getFontMetrics();

        mDateSizeHeight = (float) Math.ceil(fm.descent - fm.ascent);

        fm = mTimePaint.getFontMetrics();
        mTimeSizeBottom = fm.bottom - fm.top;
        // Baseline that centres the time text vertically in the top band. Example: band 60, top
        // −30, bottom 8 gives a height of 38, so the baseline is 60 − 11 − 8 = 41.
        mTimeSizeBottom = mTopHeight - (mTopHeight - mTimeSizeBottom) / 2 - fm.bottom;

        fm = mRulerValuePaint.getFontMetrics();
        mValueSizeHeight = (float) Math.ceil(fm.descent - fm.ascent) - mDY + 2;

        fm = mRulerPaint.getFontMetrics();
        // Places label baselines up from the bottom of a long tick by the ruler paint's text
        // height, adjusted by mDY and 2.
        mRulerTextTop = (int) (mTopHeight + mRulerMaxLen - ((float) Math.ceil(fm.descent - fm.ascent) - mDY + 2));


        // 左右游标
        mRightPointer = BitmapFactory.decodeResource(getResources(), R.drawable.page04_28);
        mLeftPointer = BitmapFactory.decodeResource(getResources(), R.drawable.page04_25);

        mLeftWidth = mLeftPointer.getWidth();
        mLeftHeight = mLeftPointer.getHeight();

        mRightWidth = mRightPointer.getWidth();
        mRightHeight = mRightPointer.getHeight();

        mMidPointer = BitmapFactory.decodeResource(getResources(), R.drawable.page04_60);

        mMidWidth = mMidPointer.getWidth();
        mMidHeight = mMidPointer.getHeight();

        // The same pattern that setCurrentTime splits on a space and on colons.
        mVideoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date now = new Date();

        // A view created after another was destroyed resumes at that view's last time instead of
        // now.
        if (mStrLastTime.isEmpty()) {
            mStrNow = mVideoDateFormat.format(now);
        } else {
            mStrNow = mStrLastTime;
        }


        // The record band starts below the long ticks. Example: top 60, long tick 20, mDY 2 gives
        // 84, and its height is the record-height dimension minus mDY.
        mVideoRecordTop = (int) (mTopHeight + mRulerMaxLen + 2 * mDY);
        mVideoRecordBottom = mVideoRecordTop + rs.getDimensionPixelOffset(R.dimen.ruler_video_record_height) - mDY;

        mVideoRectFList = new ArrayList<>();

        mRulerLeft = 0;

        int mDateTimeWidth = (int) (mDatePaint.measureText("yyyy-MM-dd") + 10);


        isFirst = true;

    }

    /**
     * Recomputing with a zero drag re-queries the listener with the new flag. Turning callbacks
     * off also drops any download selection.
     */
    public void setCanCallBack(boolean canCallBack) {
        this.isCanCallBack = canCallBack;
        updateRulerView(0);
        if (!canCallBack) {
            mDownLoadFlag = false;
        }
    }

    /**
     * Anchors the download range at the current centre time; later drags move only the other end.
     */
    public void setDownLoadFlag(boolean downloadflag) {
        this.mDownLoadFlag = downloadflag;
        if (mDownLoadFlag) {
            mStartTimeMs = mCurrentMiSeconds;
        }
    }

    public boolean getDownLoadFlag() {
        return mDownLoadFlag;
    }

    public String getCurrentDateTime() {
        return mStrNow;
    }

    /**
     * Ignored while a drag is in progress so playback cannot fight the finger. The recompute runs
     * later on the Handler's thread.
     */
    public void updatePlayingTime(String time) {
        if (isDraging) {
            return;
        }
        mStrNow = time;
        mDispatchHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    /**
     * Central recompute. Every other time change ends here, so the order of steps below matters.
     */
    public void setCurrentTime(String nowdate, boolean isCanCallBack) {

        LogUtil.i(debug, TAG, "【RulerView.setCurrentTime()】" + "【nowdate=" + nowdate + "】");

        this.isCanCallBack = isCanCallBack;

        // Input without a space leaves all state untouched. A time part without three
        // colon-separated numbers makes parseInt or the array index throw.
        String[] date = nowdate.split(" ");

        if (date.length < 2) {
            return;
        }
        mStrDate = date[0];
        mStrTime = date[1];
        mStrNow = nowdate;

        String[] str = mStrTime.split(":");

        mCurrentHour = Integer.parseInt(str[0]);
        mCurrentMinute = Integer.parseInt(str[1]);
        mCurrentSecond = Integer.parseInt(str[2]);

        mCurrentMiSeconds = DateTimeUtil.getMSecondsByDate(nowdate, mVideoDateFormat);

        // Half the view width in seconds. Example: a width of 1000 px at 36 s/px gives 18000 s, so
        // the edges are the centre ±5 h.
        float dx = mRulerStep * mRulerWidth / 2;
        mLeftMiSeconds = (long) (mCurrentMiSeconds - dx * 1000);
        mLefeHour = DateTimeUtil.getHourByMSeconds(mLeftMiSeconds);
        mLeftMinute = DateTimeUtil.getMinuteByMSeconds(mLeftMiSeconds);
        mLeftDate = DateTimeUtil.getStrDateAndTimeByMSeconds(mLeftMiSeconds, mVideoDateFormat);

        mRightMiSeconds = (long) (mCurrentMiSeconds + dx * 1000);
        mRightHour = DateTimeUtil.getHourByMSeconds(mRightMiSeconds);
        mRightMinute = DateTimeUtil.getMinuteByMSeconds(mRightMiSeconds);
        mRightDate = DateTimeUtil.getStrDateAndTimeByMSeconds(mRightMiSeconds, mVideoDateFormat);

        // Rectangles and tick starts both read the edge fields, so the edges must be computed
        // first.
        drawDateVieTimeQuantum();

        switch (mSpaceDistanceSeconds) {
            case 5:
                fiveMinute();
                break;
            case 30:
                thirtyMinute();
                break;
            case 60:
                oneHour();
                break;
            default:
                break;
        }

        invalidate();

    }

    /**
     * For the one-hour layout, finds the x of the first full hour after the left edge. drawOneHour
     * adds one hour before labelling, so mStartHour keeps the left edge's hour.
     */
    private void oneHour() {
        int result = mLeftMinute % mOneHour;
        Log.i("main", "mLeftMinute001=" + mLeftMinute);
        if (result == 0) {
            mStartHour = mLefeHour;
            Log.i("main", "mLefeHour==" + mLefeHour);
            if (mLeftMinute == 0) {
                if (mStartHour >= 24) {
                    mStartHour = 0;
                }

            }
            mStartMinute = mLeftMinute;
            mStartLocatX = (60 * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;

        } else {
            mStartHour = mLefeHour;
            Log.i("main", "mLefeHour==" + mLefeHour);
            // Always yields 0, since result equals the minute. Example: left at 10:45 gives an
            // offset of (15 × 60 − s) / step, where s is getSecondByMSeconds of the left edge.
            mStartMinute = (mLeftMinute - result + 60);
            if (mStartMinute == 60) {
                mStartMinute = 0;
            }

            mStartLocatX = ((60 - result) * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;
        }
    }

    /**
     * The first tick is the next :00 or :30. Example: left at 10:40 in this mode (18 s/px at a 100
     * px gap) gives hour 11, minute 0, and (1200 − s) / 18 ≈ 66.7 px when s is 0.
     */
    private void thirtyMinute() {
        if (mLeftMinute >= mThirtyMinute) {
            mStartHour = mLefeHour + 1;
            if (mStartHour >= 24) {
                mStartHour = 0;
            }

            mStartMinute = 0;
            mStartLocatX = ((60 - mLeftMinute) * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;
        } else {
            mStartHour = mLefeHour;
            mStartMinute = 30;
            mStartLocatX = ((mThirtyMinute - mLeftMinute) * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;
        }

    }

    /**
     * Finds the first five-minute boundary, with the hour stored so that drawFiveMinute's
     * increment at minute 0 lands on the right label.
     */
    private void fiveMinute() {
        LogUtil.i(debug, TAG, "【RulerView.fiveMinute()】" + "【mLeftMinute=" + mLeftMinute + "】");
        int result = mLeftMinute % mFiveMinute;
        if (result == 00) {
            LogUtil.i(debug, TAG, "【RulerView.fiveMinute()】" + "【result=" + result + "】");

            mStartHour = mLefeHour;
            Log.i("main", "mLefeHour==" + mLefeHour);
            if (mLeftMinute == 0) {
                // drawFiveMinute increments the hour when it labels minute 0, so step back one,
                // wrapping 0 to 23.
                mStartHour = mLefeHour - 1;
                if (mStartHour < 0) {
                    mStartHour = 23;
                }

            }
            mStartMinute = mLeftMinute;
            mStartLocatX = (result * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;

        } else {
            LogUtil.i(debug, TAG, "【RulerView.fiveMinute()】" + "【result=" + result + "】");
            mStartHour = mLefeHour;
            Log.i("main", "mLefeHour==" + mLefeHour);
            // Example: left at 10:57 gives result 2, and the minute 60 wraps to 0. The tick lands
            // (3 × 60 − s) / step px in, and the draw labels it 11:00.
            mStartMinute = (mLeftMinute - result + 5);
            if (mStartMinute == 60) {
                mStartMinute = 0;
            }

            mStartLocatX = ((5 - result) * 60 - DateTimeUtil.getSecondByMSeconds(mLeftMiSeconds)) / mRulerStep;

            LogUtil.i(debug, TAG, "【RulerView.fiveMinute()】" + "【mStartLocatX=" + mStartLocatX + "】");

        }
    }

    /**
     * 返回指定时间与左边最开始的时间的距离
     *
     * @param strSeconds
     * @return
     */
    public int getPxLocationByMSeconds(long strSeconds) {
        // Truncates toward zero. Example: at 36 s/px, a time 90000 ms after the left edge gives
        // 2.5, which becomes 2 px.
        return (int) ((strSeconds - mLeftMiSeconds) / (mRulerStep * 1000));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0) {
            return;
        }
        if (mRulerWidth == w) {
            return;
        }
        mRulerWidth = w;
        mRulerHeight = h;

        mBottomHeight = mRulerHeight - mTopHeight;

        mRulerRight = mRulerWidth;

        // Centres the date and time box horizontally, using integer division.
        mTopTimeRectF = new RectF((mRulerWidth - mTopTimeWidth) / 2, 0, (mRulerWidth + mTopTimeWidth) / 2, mTopHeight);


        // Except for the first change when callbacks are on, it posts MSG_UPDATE so the edges are
        // recomputed for the new width.
        if (isFirst && isCanCallBack) {
            isFirst = false;
        } else {
            isFirst = false;
            if (mDispatchHandler != null) {
                mDispatchHandler.obtainMessage(MSG_UPDATE).sendToTarget();
            }
        }
    }

    /**
     * 绘制标尺上的刻度
     *
     * @param canvas
     */
    private void drawRuler(Canvas canvas) {
        // Baseline of the scale along the bottom of the top band.
        canvas.drawLine(0, mTopHeight, mRulerWidth, mTopHeight, mRulerPaint);
        switch (mSpaceDistanceSeconds) {
            case 5:
                drawFiveMinute(canvas);
                break;
            case 30:
                drawThirtyMinute(canvas);
                break;
            case 60:
                drawOneHour(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * Hour ticks: long with an HH:00 label on even hours, short on odd hours.
     */
    private void drawOneHour(Canvas canvas) {
        // Number of ticks that fit from the first tick to the right edge. Example: width 1000,
        // start 25, gap 100 gives 9 + 1 = 10 ticks at 25 to 925.
        int size = (int) ((mRulerWidth - mStartLocatX) / mRulerSpace) + 1;
        // Starts one hour after mStartHour, matching oneHour's convention.
        int h = judgeTime(mStartHour);
        int m = mStartMinute;
        float s = mStartLocatX;
        String time;
        for (int i = 0; i < size; i++) {
            if (h < 10) {
                time = "0" + h;
            } else {
                time = "" + h;
            }

            if (h % 2 == 0) {
                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMaxLen, mRulerPaint);
                if (m == 0) {
                    time += ":00";
                    canvas.drawText(time, 3 + s, mRulerTextTop, mRulerValuePaint);
                }


            } else {
                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMinLen, mRulerPaint);
            }
            h = judgeTime(h);
            s += mRulerSpace;
        }
    }


    /**
     * Alternates a long, labelled tick at :00 with a short tick at :30. The hour is advanced after
     * each :30 tick, wrapping at 24.
     */
    private void drawThirtyMinute(Canvas canvas) {
        int size = (int) ((mRulerWidth - mStartLocatX) / mRulerSpace) + 1;
        int h = mStartHour;
        int m = mStartMinute;
        float s = mStartLocatX;
        String time;
        for (int i = 0; i < size; i++) {
            if (h < 10) {
                time = "0" + h;
            } else {
                time = "" + h;
            }

            if (m == 0) {
                time += ":00";
                canvas.drawText(time, 3 + s, mRulerTextTop, mRulerValuePaint);
            }
            if (m == 30) {
                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMinLen, mRulerPaint);
                h++;
                if (h >= 24) {
                    h = 0;
                }
                m = 0;
            } else {
                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMaxLen, mRulerPaint);
                m = 30;
            }
            s += mRulerSpace;
        }
    }

    /**
     * Long ticks with HH:mm labels every ten minutes and short ticks between them. Minute 60 wraps
     * to 0 and advances the hour.
     */
    private void drawFiveMinute(Canvas canvas) {
        int size = (int) ((mRulerWidth - mStartLocatX) / mRulerSpace) + 1;
        int h = mStartHour;
        int m = mStartMinute;
        float s = mStartLocatX;
        String time;
        for (int i = 0; i < size; i++) {
            if (m % 10 == 0) {
                if (m == 60) {
                    m = 0;
                }
                // Minute 0 is the only place the hour advances, so the label shows the new hour.
                if (m == 0) {
                    h++;
                    if (h >= 24) {
                        h = 0;
                    }
                    if (h < 10) {
                        time = "0" + h;
                    } else {
                        time = "" + h;
                    }
                    time += ":0" + m;
                } else {
                    if (h < 10) {
                        time = "0" + h;
                    } else {
                        time = "" + h;
                    }
                    time += ":" + m;
                }

                canvas.drawText(time, 3 + s, mRulerTextTop, mRulerValuePaint);
            }
            if (m % 10 == 0) {
                if (m == 60) {
                    m = 0;
                }
                m += mFiveMinute;

                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMaxLen, mRulerPaint);

            } else {
                canvas.drawLine(s, mTopHeight, s, mTopHeight + mRulerMinLen, mRulerPaint);
                m += mFiveMinute;
            }
            s += mRulerSpace;
        }

    }


    /**
     * Next hour on a 24-hour clock, so 23 becomes 0.
     */
    private int judgeTime(int h) {
        h++;
        if (h >= 24) {
            h = 0;
        }
        return h;
    }

    /**
     * 画日期与时间
     *
     * @param canvas
     */
    private void drawDateAndTime(Canvas canvas) {
        canvas.drawRect(mTopTimeRectF, mMidTopPaint);
        canvas.drawText(mStrTime, mRulerWidth / 2, mTimeSizeBottom, mTimePaint);

        int mDateTimeWidth = (int) (mDatePaint.measureText("yyyy-MM-dd") + 10);
        // The date is centred one date-width left of centre, so it sits beside the centred time.
        canvas.drawText(mStrDate, mRulerWidth / 2 - mDateTimeWidth, mTimeSizeBottom, mDatePaint);

    }

    /**
     * 画左右游标 和 中间指针
     *
     * @param canvas
     */
    private void drawPointer(Canvas canvas) {
        //左右的游标

        canvas.drawBitmap(mLeftPointer, 0, (mTopHeight - mLeftHeight) / 2, mRulerPaint);
        // The cursors are centred vertically in the top band at each edge. The centre pointer
        // hangs from the band's bottom at mid-width, which marks mCurrentMiSeconds.
        canvas.drawBitmap(mRightPointer, mRulerWidth - mRightWidth, (mTopHeight - mRightHeight) / 2, mRulerPaint);

        //中间的指针
        canvas.drawBitmap(mMidPointer, (mRulerWidth - mMidWidth) / 2, mTopHeight, mRulerPaint);
    }

    // 绘制下载录像时间段

    public void drawDownLoad(Canvas canvas) {
        // The view's centre x is the current time, so the bar always has one end there.
        if (mDownLoadFlag) {
            // The anchor is at or after the centre: the bar runs from the centre to the anchor's
            // x, clipped to the right edge. Otherwise it runs from the anchor, clipped to the left
            // edge, back to the centre.
            if (mStartTimeMs >= mCurrentMiSeconds) {

                long right = 0;

                if (mStartTimeMs >= mRightMiSeconds) {
                    right = mRulerRight;
                } else {
                    right = mRulerLeft + getPxLocationByMSeconds(mStartTimeMs);
                }

                mDownLoadRectF = new RectF(mRulerLeft + mRulerWidth / 2, mVideoRecordTop, right, mVideoRecordBottom);
            } else {
                long left = 0;

                if (mStartTimeMs <= mLeftMiSeconds) {
                    left = mRulerLeft;
                } else {
                    left = mRulerLeft + getPxLocationByMSeconds(mStartTimeMs);
                }

                mDownLoadRectF = new RectF(left, mVideoRecordTop, mRulerLeft + mRulerWidth / 2, mVideoRecordBottom);

            }
            canvas.drawRect(mDownLoadRectF, mDownLoadPaint);
        }
    }

    /**
     * Paint order gives layering: ticks, then record bars, the download bar over them, the time
     * box, and the pointers on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrDate != null) {
            //画刻度尺
            drawRuler(canvas);
            drawVideoRecordByRectF(canvas);
            //画下载时间段
            drawDownLoad(canvas);
            //画日期与时间
            drawDateAndTime(canvas);
            //画左右游标 和 中间指针
            drawPointer(canvas);
        }
    }


    private boolean isDraging = false;

    private float mDown_X;


    /**
     * Consumes every event so the whole gesture keeps coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling a pending completion lets a quick second touch continue the same
                // drag; only the final release reports.
                isDraging = true;
                mDispatchHandler.removeMessages(MSG_DRAG_COMPLETE);
                mDown_X = x;
                break;
            case MotionEvent.ACTION_UP:
                // Applies the movement since the last MOVE, then reports completion 500 ms later.
                updateRulerView(mDown_X - x);


                Message msg = mDispatchHandler.obtainMessage(MSG_DRAG_COMPLETE);
                mDispatchHandler.sendMessageDelayed(msg, 500);
                break;
            case MotionEvent.ACTION_CANCEL:
                mDispatchHandler.sendMessageDelayed(mDispatchHandler.obtainMessage(MSG_DRAG_COMPLETE), 500);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger right gives a negative dx, so the time goes earlier.
                float dx = mDown_X - x;
                mRulerViewListener.onRulerIsDragIng();
                LogUtil.i(debug, TAG, "【RulerView.onTouchEvent()】" + "【dx=" + dx + "】");

                updateRulerView(dx);
                // Resetting the reference makes each MOVE apply only its own increment.
                mDown_X = x;
                break;
        }

        return true;
    }

    /**
     * Shifts the centre by a pixel distance and reruns the full recompute.
     */
    private void updateRulerView(float dx) {
        // Example: 10 px at 36 s/px gives 360000 ms, six minutes later. Java's float-to-int
        // narrowing saturates at the int limits for huge products.
        int dMiSeconds = (int) (mRulerStep * dx * 1000);
        mCurrentMiSeconds += dMiSeconds;
        mStrNow = DateTimeUtil.getStrDateAndTimeByMSeconds(mCurrentMiSeconds, mVideoDateFormat);

        setCurrentTime(mStrNow, isCanCallBack);
    }

    /**
     * Rebuilds all record rectangles. The centre's day is always queried; the left or right edge's
     * day is queried only when it differs from the centre's date.
     */
    private void drawDateVieTimeQuantum() {
        mVideoRectFList.clear();

        List<RecordInfo> videoRecords;
        // The view reaches back into the previous day, so that day's records are walked from last
        // to first.
        if (!mLeftDate.split(" ")[0].equals(mStrDate)) {
            mLeftVDate = DateTimeUtil.getStrDateAndTimeByMSeconds(mLeftMiSeconds, mVideoDateFormat).split(" ")[0];
            videoRecords = mRulerViewListener.getVideoInfoList(mLeftVDate, isCanCallBack);
            if (videoRecords == null || videoRecords.isEmpty()) {

            } else {
                drawVideoRecordByDown(videoRecords);
            }
        }

        mCurrentVDate = DateTimeUtil.getStrDateAndTimeByMSeconds(mCurrentMiSeconds, mVideoDateFormat).split(" ")[0];
        videoRecords = mRulerViewListener.getVideoInfoList(mCurrentVDate, isCanCallBack);
        if (videoRecords == null || videoRecords.isEmpty()) {

        } else {
            drawVideoRecordByUp(videoRecords);
        }

        // The view reaches into the next day, so that day's records are added after the centre
        // day's.
        if (!mRightDate.split(" ")[0].equals(mStrDate)) {
            mRightVDate = DateTimeUtil.getStrDateAndTimeByMSeconds(mRightMiSeconds, mVideoDateFormat).split(" ")[0];
            videoRecords = mRulerViewListener.getVideoInfoList(mRightVDate, isCanCallBack);
            if (videoRecords == null || videoRecords.isEmpty()) {

            } else {
                drawVideoRecordByUp(videoRecords);
            }
        }
    }

    /**
     * 在两天内有录像情况
     * 从上往下开始绘制
     * @param records
     */

    private void drawVideoRecordByUp(List<RecordInfo> records) {
        // Walks forward and stops at the first record that reaches the right edge. Later records
        // are only skipped correctly when the list is in ascending time order.
        int size = records.size();
        RecordInfo rec;
        for (int i = 0; i < size; i++) {
            rec = records.get(i);
            int ret = drawVideoRecordByDate(rec.getBeginTimestamp(), rec.getEndTimestamp());

            if (ret == START_LEFT_END_RIGHT || ret == START_MID_END_RIGHT || ret == START_RIGHT_END_RIGHT) {
                return;
            }
        }
    }

    /**
     * 从下往上开始绘制
     * @param records
     */

    private void drawVideoRecordByDown(List<RecordInfo> records) {

        // Walks backward and stops at a record that ends before the left edge or spans the whole
        // view.
        int size = records.size();
        RecordInfo rec;
        for (int i = size - 1; i >= 0; i--) {

            rec = records.get(i);
            int ret = drawVideoRecordByDate(rec.getBeginTimestamp(), rec.getEndTimestamp());

            if (ret == START_LEFT_END_LEFT || ret == START_LEFT_END_RIGHT) {
                return;
            }
        }
    }


    /**
     * Classifies one record against the visible window and appends its clipped rectangle unless it
     * lies fully outside. Example: at 36 s/px, start = left + 36000 ms and end = left + 72000 ms
     * give START_MID_END_MID, from x 1 to 2.
     */
    private int drawVideoRecordByDate(long starttimeMiseconds, long endtimeMiseconds) {
        int MODE;
        RectF mRectF;
        if (starttimeMiseconds <= mLeftMiSeconds) {
            if (endtimeMiseconds >= mRightMiSeconds) {
                MODE = START_LEFT_END_RIGHT;
                mRectF = new RectF(mRulerLeft, mVideoRecordTop, mRulerRight, mVideoRecordBottom);
                mVideoRectFList.add(mRectF);
            } else if (endtimeMiseconds > mLeftMiSeconds) {
                MODE = START_LEFT_END_MID;
                mRectF = new RectF(mRulerLeft, mVideoRecordTop, mRulerLeft + getPxLocationByMSeconds(endtimeMiseconds), mVideoRecordBottom);
                mVideoRectFList.add(mRectF);
            } else {
                MODE = START_LEFT_END_LEFT;
            }

        } else if (starttimeMiseconds < mRightMiSeconds) {

            if (endtimeMiseconds >= mRightMiSeconds) {
                MODE = START_MID_END_RIGHT;
                mRectF = new RectF(mRulerLeft + getPxLocationByMSeconds(starttimeMiseconds), mVideoRecordTop, mRulerRight, mVideoRecordBottom);
                mVideoRectFList.add(mRectF);
            } else {
                MODE = START_MID_END_MID;
                mRectF = new RectF(mRulerLeft + getPxLocationByMSeconds(starttimeMiseconds), mVideoRecordTop, mRulerLeft + getPxLocationByMSeconds(endtimeMiseconds), mVideoRecordBottom);
                mVideoRectFList.add(mRectF);
            }
        } else {
            MODE = START_RIGHT_END_RIGHT;
        }
        return MODE;
    }

    /**
     * Paints the rectangles cached by the last recompute.
     */
    private void drawVideoRecordByRectF(Canvas canvas) {
        if (mVideoRectFList != null && !mVideoRectFList.isEmpty()) {
            int size = mVideoRectFList.size();

            for (int i = 0; i < size; i++) {
                canvas.drawRect(mVideoRectFList.get(i), mVideoPaint);
            }
        }

    }


    /**
     * Stores the time for the next instance and stops all pending updates. The Handler is null
     * afterwards.
     */
    public void destroy() {
        mStrLastTime = mStrNow;
        mDispatchHandler.removeCallbacksAndMessages(null);
        mDispatchHandler = null;
    }

    /**
     * Bound to the looper of the thread that constructs the view, so recomputes and drag
     * completion run there.
     */
    private Handler mDispatchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE:
                    setCurrentTime(mStrNow, isCanCallBack);
                    break;
                case MSG_DRAG_COMPLETE:
                    // Reports the centre time at completion, then re-enables playback updates.
                    String time = mStrNow;
                    mRulerViewListener.onRulerDragComplete(time);
                    isDraging = false;

                    break;
            }
        }
    };

    /**
     * Used for records, drag notices and completion. The touch and recompute paths call it without
     * a null check.
     */
    private RulerViewListener mRulerViewListener;

    public void setRulerViewListener(RulerViewListener l) {
        this.mRulerViewListener = l;
    }

    /**
     * Plain holder pairing a date string, a date-time string and a millisecond value.
     */
    public static class RulerDate {
        public String strDate;
        public String strDateTime;
        public long lDateTime;

        public RulerDate(String strDate, String strDateTime, long lDateTime) {
            this.strDate = strDate;
            this.strDateTime = strDateTime;
            this.lDateTime = lDateTime;
        }
    }

    /**
     * Receives a download range with the earlier time first.
     */
    public interface RulerViewDownLoadListener {
        void onDownLoadListener(String startDateTime, String endDateTime);
    }

    /**
     * Reports the range between the anchor and the current centre, then always clears the
     * selection and redraws, even when nothing was reported.
     */
    public void getDownLoadDateTime(RulerViewDownLoadListener mDownLoadListener) {
        if (mDownLoadFlag && mDownLoadListener != null) {
            String startDateTime = DateTimeUtil.getStrDateAndTimeByMSeconds(mStartTimeMs, mVideoDateFormat);
            String endDateTime = DateTimeUtil.getStrDateAndTimeByMSeconds(mCurrentMiSeconds, mVideoDateFormat);
            //判断左右
            if (mStartTimeMs > mCurrentMiSeconds) {
                mDownLoadListener.onDownLoadListener(endDateTime, startDateTime);
            } else {
                mDownLoadListener.onDownLoadListener(startDateTime, endDateTime);
            }
        }
        mDownLoadFlag = false;
        invalidate();
    }


    public interface RulerViewListener  {

        public void onRulerDragComplete(String time);

        public void onRulerIsDragIng();

        /**
         * Given the date part of a time. A null or empty result draws no bars for that day.
         */
        public List<RecordInfo> getVideoInfoList(String date, boolean isCanCallBack);
    }

}

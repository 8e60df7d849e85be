/*
 * Exercises the app's helper rules on Robolectric, with no screens involved. It covers rows
 * written and read through LocalDataModel and its DAOs, the TimeFormatePresenter string, bean and
 * millisecond conversions, and the AbInputRules validators. It also checks LockPatternUtils
 * storing and matching a gesture, and DragDropPageView laying out and paging a 2 x 2 grid. Every
 * test takes the Robolectric application as its Context.
 */
package com.elladex.ezviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.gesturespassword.LockPatternUtils;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView.Cell;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.dao.ChannelMemoryDao;
import com.elladex.ezviewer.model.db.dao.EvenListDao;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.quavelio.jitter.adapter.DragDropGridAdapter;
import com.quavelio.jitter.view.DragDropPageView;
import com.quavelio.jitter.view.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the jobs: the ORM through the app's DAOs, time conversions, input rules, gesture and grid paging. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The Robolectric application context, handed to the model, the DAOs, LockPatternUtils and the
     * grid views.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void ormKeepsTheContractTheCallersRelyOn() {
        // @Id skipped on insert, the new row id returned; "false" stored as text and matched by checkData
        // (the model's own DAO: the singleton keeps the database of the first test in this JVM)
        LocalDataModel model = LocalDataModel.getInstance(ctx);
        EvenListDao dao = model.mEvenListDao;
        // Both events share uid "7", so both rows belong to the same user; the ids must come back
        // positive and increasing.
        long idA = dao.imInsert(event("7", 1000)), idB = dao.imInsert(event("7", 2000));
        assertTrue(idA > 0 && idB > idA);
        assertTrue(dao.checkData(ctx, "7"));
        // The row inserted second (alertTime 2000) is expected first in the list for uid "7".
        assertEquals(idB, model.getEvenListBeanInfo("7").get(0).id);
        // A uid with no rows gives an empty list rather than null.
        assertTrue(model.getEvenListIsread("8").isEmpty());

        // the Device table by uid; the callers' own UPDATE / imUpdate statements
        DeviceInfoBean cam = new DeviceInfoBean();
        cam.sn = "SN7ORM01";
        cam.deviceId = cam.sn;
        cam.uid = "7";
        cam.loginType = 1;
        // The device is saved with type 1, the same value later passed to getCloudDevices.
        model.saveDevices(Collections.singletonList(cam), 1);
        cam.n2 = "Porch";
        model.upDateDeviceName(cam);
        assertEquals("Porch", model.getCloudDevices(1, "7").get(0).n2);
        // The device is matched by sn because the shared database may hold devices from other
        // tests; a count of 1 shows the save added no duplicate.
        assertEquals(1, model.getAllDeviceList("7").stream().filter(d -> "SN7ORM01".equals(d.sn)).count());
        // With nothing saved for this sn yet, the push state reads false.
        assertFalse(model.getAlarmPushState("SN7ORM01").state);
        model.saveAlarmPushState("SN7ORM01", true);
        assertTrue(model.getAlarmPushState("SN7ORM01").state);
        model.deleteAllCloudDevice();
        assertTrue(model.getCloudDevices(1, "7").isEmpty());

        // the channel memory rows have their own table
        ChannelMemoryDao memory = ChannelMemoryDao.getInstance(ctx);
        memory.deleteChannelMemory();
        assertTrue(memory.imQueryList().isEmpty());
    }

    @Test
    public void timesConvertBothWays() {
        // A leap-day time near midnight, so a round trip that drops or shifts a day shows up.
        DateTimeBean bean = TimeFormatePresenter.changeStringTimeToDateTimeBean("2024-02-29 23:59:58");
        assertEquals("2024-02-29 23:59:58", TimeFormatePresenter.getStringTime(bean));
        long ms = TimeFormatePresenter.getlongTimeFrom(bean);
        assertEquals(ms, TimeFormatePresenter.getStrinTimeToLongTimeM("2024-02-29 23:59:58"));
        // The seconds variant equals the millisecond value divided by 1000.
        assertEquals(ms / 1000, TimeFormatePresenter.getStrinTimeToLongTime("2024-02-29 23:59:58"));
        assertEquals(bean.toString(), TimeFormatePresenter.getTimeBean(ms).toString());
        // The day variant takes a slash-separated date and yields that day at 00:00:00.
        assertEquals("2024-02-29 00:00:00", TimeFormatePresenter.formateTimeDayToString(
                TimeFormatePresenter.getStrinTimeToLongTimeDay("2024/02/29"), TimeFormatePresenter.FORMAT));
        // From 04:00 on 1 March the start is 8 hours earlier (20:00 on 29 February, across the
        // leap day), the end is 8 hours later (12:00), and the input comes back third.
        assertArrayEquals(new String[]{"2024-02-29 20:00:00", "2024-03-01 12:00:00", "2024-03-01 04:00:00"},
                TimeFormatePresenter.changeTimeToStartAndEndTime("2024-03-01 04:00:00"));
        // Text that is not a time gives null instead of a bean.
        assertNull(TimeFormatePresenter.changeStringTimeToDateTimeBean("yesterday"));
    }

    @Test
    public void inputRulesAcceptAndRefuse() {
        // passwords: the screens refuse digits only, letters only, fewer than 6 or more than 16
        assertTrue(AbInputRules.isOnlyNumber("123456") && AbInputRules.isOnlyLetter("abcdef"));
        assertFalse(AbInputRules.isOnlyNumber("abc123") || AbInputRules.isOnlyLetter("abc123"));
        // judgedigits returns true when the length is out of range: "ab12" has 4 characters and
        // "abcdefgh123456789" has 17.
        assertTrue(AbInputRules.judgedigits("ab12") || AbInputRules.judgedigits("abcdefgh123456789"));
        // Six characters lies inside the 6 to 16 range, so the result is false.
        assertFalse(AbInputRules.judgedigits("abc123"));
        assertTrue(AbInputRules.isContainChinese("ab中12") && AbInputRules.isContainLetter("1a") && AbInputRules.isContainNumber("a1"));
        assertFalse(AbInputRules.isContainChinese("abc123"));
        assertTrue(AbInputRules.isEmail("unit.test@example.com"));
        // A phone number, and an address with no dot in its domain, are both refused.
        assertFalse(AbInputRules.isEmail("13800000000") || AbInputRules.isEmail("a@b"));
        assertTrue(AbInputRules.isRegistratioCode("AB12cd34"));
        assertFalse(AbInputRules.isRegistratioCode("AB-12") || AbInputRules.isRegistratioCode(""));
        // true means refused
        assertTrue(AbInputRules.isMatchhportSize(0) || AbInputRules.isMatchhportSize(65536));
        assertFalse(AbInputRules.isMatchhportSize(8000));
        // An empty name is shorter than the minimum of 1, so the result is true (refused).
        assertTrue(AbInputRules.judgeInputLength("", 1, 32));
        assertFalse(AbInputRules.judgeInputLength("Home", 1, 32));
    }

    @Test
    public void gesturePasswordAcceptsOnlyTheSavedPattern() {
        LockPatternUtils utils = new LockPatternUtils(ctx);
        // A Z shape: the top row, the centre, then the bottom-left corner.
        List<Cell> z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1), Cell.of(2, 0));
        assertFalse(utils.checkPattern(z));
        utils.saveLockPattern(z);
        // A fresh LockPatternUtils on the same context accepts the pattern, so the saved pattern
        // outlives the instance that saved it.
        assertTrue(new LockPatternUtils(ctx).checkPattern(z));
        // The same cells in reverse order are refused, so order matters and not just the set of
        // cells.
        assertFalse(utils.checkPattern(Arrays.asList(Cell.of(2, 0), Cell.of(1, 1), Cell.of(0, 2), Cell.of(0, 1), Cell.of(0, 0))));
        // The first four cells alone are refused, so a prefix does not match.
        assertFalse(utils.checkPattern(z.subList(0, 4)));
    }

    @Test
    public void gridPagesCellsAndSwipes() {
        // five channels on the 4-grid, as MainActFrag.initPageView builds it: two pages of 2 x 2
        DragDropPageView view = new DragDropPageView(ctx);
        // Five channels at four per page give two pages, and the second page is padded to four
        // cells (8 children in all).
        List<Page> pages = Page.creatMoniData(5, 4, false);
        DragDropGridAdapter adapter = new DragDropGridAdapter(ctx, view, pages, null, 200, 150, null);
        adapter.setGridColumeNumbers(2);
        adapter.setgridRowNumbers(2);
        view.setAdapter(adapter);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        assertEquals(2, pages.size());
        assertEquals(8, view.getChildCount());
        View sixth = view.getChildAt(5);
        // Child 5 is cell 1 of page 1: the page offset of 400 plus one column of 200 gives 600, on
        // row 0.
        assertEquals(600, sixth.getLeft());
        assertEquals(0, sixth.getTop());
        // Child 7 is cell 3 of page 1, on the second row, so its top is one 150 px row down.
        assertEquals(150, view.getChildAt(7).getTop());

        int[] shown = {-1};
        view.setOnPageChangedListener((sender, page) -> shown[0] = page);
        // A 200 px drag to the left, half of the 400 px page, moves on to page 1.
        swipe(view, 300, 100);
        assertEquals(1, shown[0]);
        assertEquals(1, view.currentPage());
        // Page 9 does not exist; the scroll stops at the last page, one 400 px width.
        view.scrollToPage(9, false);
        assertEquals(400, view.getScrollX());
    }

    /**
     * Builds an event for a uid, with deviceId derived from the uid and the time stored as a
     * decimal string.
     */
    private static EvenListBean event(String uid, long time) {
        EvenListBean e = new EvenListBean();
        e.uid = uid;
        e.deviceId = "dev" + uid;
        e.alertTime = String.valueOf(time);
        return e;
    }

    /**
     * Feeds down, move and up straight to onTouchEvent at one timestamp and a fixed y of 100,
     * recycling each event once it has been delivered.
     */
    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, fromX}, {MotionEvent.ACTION_MOVE, toX}, {MotionEvent.ACTION_UP, toX}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, (int) e[0], e[1], 100, 0);
            v.onTouchEvent(ev);
            ev.recycle();
        }
    }
}

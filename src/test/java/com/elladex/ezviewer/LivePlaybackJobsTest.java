/*
 * Drives the app's live-view and playback pages end to end under Robolectric through AppHost,
 * which starts the app, taps views, advances time and waits on conditions. Results are read from
 * the screen itself: grid cells found by index, stream handles, loading overlays, centre-pixel
 * colours, the playback ruler's time, the file database and the bytes written to audio tracks.
 * live() and playback() bring each test to a known starting page, and the helpers between them
 * turn views into simple checks such as playing(). The heard counter is the one piece of shared
 * state; it is filled by an audio listener registered before each test.
 */
package com.elladex.ezviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.controller.fragment.PlayBackActFrag;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.fenrora.airplayer.PlayView;
import com.lanvitia.imos.widget.RulerView;
import com.lanvitia.play.utils.RealPlayChannel;
import com.lenovo.app.phone.mobilelenovo.R;
import com.quavelio.jitter.view.DragDropPageView;
import com.quavelio.jitter.view.PlayContainView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class LivePlaybackJobsTest {

    /** Bytes of sound the app played. */
    private final int[] heard = {0};

    /** A phone on Wi-Fi (no mobile-data question). */
    @Before
    public void phone() {
        AppHost.wifi();
        // Only the length of each audio buffer is counted, not its content, so any sound at all
        // makes heard[0] grow.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard[0] += data.length);
    }

    /** The live page playing the demo device's four cameras, chosen in its camera list. */
    private static AppHost live() {
        // The device list needs a moment to load before its entries can be ticked.
        AppHost host = AppHost.startToLive().click(R.id.mainDevices).run(1000);
        // The wait needs all four cells to play, so every test built on live() starts with four
        // open streams, in cells 0 to 3.
        return host.tickAll(R.id.aclStart).await(() -> playing(host, 0, 1, 2, 3));
    }

    private static PlayView cell(AppHost host, int i) {
        // Null is returned, not thrown, when the top page has no page view; cells are found by a
        // view id equal to their index.
        View pages = host.top().findViewById(R.id.pageview);
        return pages == null ? null : (PlayView) pages.findViewById(i);
    }

    private static PlayContainView box(AppHost host, int i) {
        // Unlike cell(), this looks the container up by the tag "root" plus the index and does not
        // check for a missing page view.
        return (PlayContainView) host.top().findViewById(R.id.pageview).findViewWithTag("root" + i);
    }

    private static int handle(AppHost host, int i) {
        // A value above 0 means an open stream; the tests expect -1 once a cell's stream has been
        // closed.
        return cell(host, i).getmChannelInfoBean().realPlayUlStreamHandle;
    }

    private static boolean loading(AppHost host, int i) {
        return box(host, i).findViewById(R.id.loaddingview).getVisibility() == View.VISIBLE;
    }

    /** Each of these cells has a stream and shows its picture. */
    private static boolean playing(AppHost host, int... cells) {
        for (int i : cells) {
            // The null check must come first, because handle() and loading() both dereference the
            // cell; with no indices given the method returns true.
            if (cell(host, i) == null || handle(host, i) <= 0 || loading(host, i)) {
                return false;
            }
        }
        return true;
    }

    private static String camera(AppHost host, int i) {
        return cell(host, i).getmChannelInfoBean().getVideoChlDetailInfoBean().getSzChlName();
    }

    private static String cellText(AppHost host, int i) {
        // For cell 0 this text holds the stream rate and for the other cells the camera name, as
        // streamDiagnosis checks.
        return ((TextView) box(host, i).findViewById(R.id.widows_Text)).getText().toString();
    }

    /** The colour the view shows in its middle. */
    private static int colour(View v) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Only the centre pixel is read; tests compare it with opaque black, 0xFF000000, or with
        // an earlier reading.
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    private static MotionEvent touch(long down, int action, float x, float y) {
        // Every event of one gesture shares the down time, while its event time is taken fresh;
        // meta state is 0.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** A finger down at (x, y) of the view, held for the given time, then lifted. */
    private static AppHost press(AppHost host, View v, float x, float y, long ms) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, x, y));
        // Running the host between down and up lets long-press timers fire, so ms decides whether
        // this is a tap or a long press.
        host.run(ms);
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, x, y));
        return host.run(300);
    }

    /** A finger drawn across the view by dx pixels; as a user's, it rests a moment once it moves. */
    private static AppHost drag(AppHost host, View v, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, x, y));
        // The first move stays on the starting point and is followed by a 300 ms rest, before the
        // finger jumps dx pixels and lifts.
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, x, y));
        host.run(300);
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, x + dx, y));
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, x + dx, y));
        // No time is run after the lift; callers run or await themselves. A negative dx draws to
        // the left.
        return host;
    }

    /** Two fingers spread apart on the view. */
    private static AppHost pinch(AppHost host, View v) {
        long t = SystemClock.uptimeMillis();
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The first pointer keeps id 0; the second needs its own id for the two-finger events.
        p[1].id = 1;
        v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx, cy));
        // Six steps, d = 10 to 60: the fingers start 20 px apart and end 120 px apart, on a
        // horizontal line through the centre.
        for (int d = 10; d <= 60; d += 10) {
            MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            c[0].x = cx - d;
            c[1].x = cx + d;
            c[0].y = c[1].y = cy;
            // The first step puts the second finger down, with pointer index 1 shifted into the
            // action; the rest are moves.
            int action = d == 10 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            // Two pointers, x and y precision of 1, and event times t + d, so the steps are 10 ms
            // apart.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + d, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        return host.run(300);
    }

    /** Expands the first group of a camera list and taps one of its cameras. */
    private static AppHost pickCamera(AppHost host, int id, int camera) {
        ExpandableListView list = (ExpandableListView) host.top().findViewById(id);
        list.expandGroup(0);
        // The group must be expanded and laid out before its child rows exist as views.
        host.run(300);
        // getChildAt takes the flat position as a visible index, so this holds only while the list
        // is not scrolled.
        int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, camera));
        list.performItemClick(list.getChildAt(pos), pos, 0);
        return host.run(300);
    }

    /** The paths of the pictures (1) or videos (2) the files page lists, each checked to exist. */
    private static Set<String> files(int type) {
        Set<String> paths = new HashSet<>();
        // All stored rows are read, so the sets also hold files from earlier steps of the same
        // test.
        for (FileManagerBean f : new FileManagerDao(AppHost.app()).imQueryList()) {
            if (f.type == type) {
                // Each listed file must exist and be non-empty; its path is the failure message,
                // and the set drops duplicate paths.
                assertTrue(f.path, new File(f.path).length() > 0);
                paths.add(f.path);
            }
        }
        return paths;
    }

    @Test
    public void gridPlaysTheChosenCameras() {
        AppHost host = live();
        for (int i = 0; i < 4; i++) {
            // No cell's centre may be plain black, which is taken as a drawn picture.
            assertNotEquals(0xFF000000, colour(cell(host, i)));
        }
        assertTrue(host.texts().contains("IPCamera 04"));
    }

    @Test
    public void oneCameraFillsAnEmptyCell() {
        AppHost host = AppHost.startToLive();
        // The add button of the empty cell opens the camera list used below.
        box(host, 0).findViewById(R.id.playview_addvideo).performClick();
        pickCamera(host.run(1000), R.id.apclCamearList, 1).await(() -> playing(host, 0));
        // Child 1 of the first group is the second camera, so its name ends in 02.
        assertEquals("IPCamera 02", camera(host, 0));
    }

    @Test
    public void gridModesAndPaging() {
        AppHost host = live().click(R.id.alm_ninescreen).run(1500);
        DragDropPageView pages = (DragDropPageView) host.top().findViewById(R.id.pageview);
        // Nine cells make three columns, so a cell is a third of the page width, give or take 5
        // px; for a page 1080 px wide that is 360.
        assertEquals(pages.getWidth() / 3, cell(host, 0).getWidth(), 5);
        host.click(R.id.alm_sixteenscreen).run(1500);
        // Sixteen cells give four columns, and the four-cell grid below gives two.
        assertEquals(pages.getWidth() / 4, cell(host, 3).getWidth(), 5);
        host.click(R.id.alm_fourscreen).run(1500);
        assertEquals(pages.getWidth() / 2, cell(host, 3).getWidth(), 5);
        // a double tap shows the tapped camera alone; the others are on pages of their own
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < 4; k++) {
            // k % 2 gives ACTION_DOWN (0), ACTION_UP (1), DOWN, UP, 50 ms apart at (50, 50): a
            // double tap on cell 1.
            cell(host, 1).dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * k, k % 2, 50, 50, 0));
        }
        // Cell 1 must nearly fill the page (over 90 % of its width), sit on page 1 and keep
        // playing.
        host.await(() -> cell(host, 1).getWidth() > pages.getWidth() * 0.9 && pages.currentPage() == 1 && playing(host, 1));
        // Cell 0 is on another page now, so its stream has been closed.
        assertEquals(-1, handle(host, 0));
        // a swipe to the left turns to the next page
        float[] xs = {0.9f, 0.6f, 0.3f, 0.1f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 4; k++) {
            // The double tap's down time t is reused for the swipe's events.
            pages.dispatchTouchEvent(touch(t, actions[k], pages.getWidth() * xs[k], pages.getHeight() / 2f));
        }
        // On page 2, cell 2 plays and cell 1's stream has been closed.
        host.await(() -> pages.currentPage() == 2 && playing(host, 2) && handle(host, 1) == -1);
    }

    @Test
    public void removeOneCameraByLongPress() {
        AppHost host = live();
        // A one-second hold is a long press; its dialog is confirmed.
        press(host, cell(host, 1), 50, 50, 1000).confirm(1000);
        assertEquals(null, cell(host, 1));
        assertEquals(View.VISIBLE, box(host, 1).findViewById(R.id.playview_addvideo).getVisibility());
        // The shared channel list goes from four entries to three.
        assertEquals(3, RealPlayChannel.getInstance().getmListChannelInfoBean().size());
        assertTrue(playing(host, 0, 2, 3));
    }

    @Test
    public void clearAllAndUndo() {
        // The first press of the delete button clears every cell.
        AppHost host = live().click(R.id.alm_delete).run(2000);
        assertEquals(null, cell(host, 0));
        assertEquals(View.VISIBLE, box(host, 0).findViewById(R.id.playview_addvideo).getVisibility());
        // A second press brings all four cameras back.
        host.click(R.id.alm_delete).await(() -> playing(host, 0, 1, 2, 3));
    }

    @Test
    public void layoutSavedAsFavouritePlaysAndIsRemoved() {
        // The layout is saved under a name typed into the dialog.
        AppHost host = live().click(R.id.alm_collect).enter("Garden");
        // Clearing the grid first shows that the favourite, not the old grid, is what starts the
        // streams again.
        host.run(500).click(R.id.alm_delete).run(2000).click(R.id.mainDevices).run(1000);
        assertTrue(host.texts().contains("Garden"));
        host.tickAll(R.id.aclStart).await(() -> playing(host, 0, 1, 2, 3));
        // Pressing collect on a saved layout asks to remove it; the list then no longer holds the
        // name.
        host.click(R.id.alm_collect).confirm(1000);
        assertFalse(host.click(R.id.mainDevices).run(1000).texts().contains("Garden"));
    }

    @Test
    public void snapshotTakesTheCountSetInLocalSettings() {
        // Picks row 1 of the screenshot setting in the local settings; the test then expects three
        // pictures from a single snapshot.
        AppHost host = live().click(R.id.menu_cloud_event_list).click(R.id.alcScreenShotsSelect).run(500).pick(R.id.assListView, 1);
        // The live page is opened again and cell 0 must play before the snapshot.
        host.run(500).click(R.id.menu_cloud_live).await(() -> playing(host, 0)).click(R.id.act_snapshot).run(2000);
        assertEquals(3, files(1).size());
    }

    @Test
    public void recordingMakesAVideo() {
        AppHost host = live().click(R.id.al_Record).run(1000);
        // The channel's recording flag is set while recording runs.
        assertTrue(cell(host, 0).getmChannelInfoBean().isRecoding);
        host.click(R.id.al_Record);
        // Stopping writes exactly one video file.
        assertEquals(1, files(2).size());
        long shorter = new File(files(2).iterator().next()).length();
        // A second, longer recording runs about three seconds, so its file should hold more
        // frames.
        host.run(1000).click(R.id.al_Record).run(3000).click(R.id.al_Record); // the stream's frames, as long as it runs
        long longer = 0;
        for (String f : files(2)) {
            longer = Math.max(longer, new File(f).length());
        }
        // The first file must be over 20 bytes and the biggest file larger than it; both sizes are
        // the failure message.
        assertTrue(shorter + " " + longer, shorter > 20 && longer > shorter);
    }

    @Test
    public void listenAndTalk() {
        AppHost host = live().click(R.id.act_PlayAudio).await(() -> heard[0] > 0);
        // Turning on talk stops the sound: no bytes reach an audio track in the second that
        // follows.
        host.click(R.id.act_audio).run(500);
        int before = heard[0];
        host.run(1000);
        assertEquals(before, heard[0]);
        // Talking also switches the speakerphone on, and the cell's microphone icon changes to the
        // talk state.
        assertTrue(host.top().getSystemService(AudioManager.class).isSpeakerphoneOn());
        ImageView mic = (ImageView) box(host, 0).findViewById(R.id.widows_ntercom);
        assertEquals(R.drawable.talk_state_2, shadowOf(mic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ptzTurnsZoomsAndGoesToAPreset() {
        AppHost host = live().click(R.id.act_yuntai).run(2000);
        PlayView v = cell(host, 0);
        int before = colour(v);
        // A one-second press near the left edge, at x = 10, turns the camera, so the centre colour
        // changes.
        press(host, v, 10, v.getHeight() / 2f, 1000);
        int turned = colour(v);
        assertNotEquals(before, turned);
        // Direction mode plus the add button zooms; focus mode plus the same button focuses, and
        // each changes the colour again.
        host.click(R.id.yuntai_direction).click(R.id.addfocus).run(500);
        int zoomed = colour(v);
        assertNotEquals(turned, zoomed);
        host.click(R.id.yuntai_focus).click(R.id.addfocus).run(500);
        assertNotEquals(zoomed, colour(v));
        // preset 0 (the number pickers' first value) is where the camera started
        host.click(R.id.yuntai_presetting);
        // The dialog's button is pressed with its number pickers left at their first value.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.number_bnt).performClick();
        host.run(500);
        // The preset brings back the colour seen before the camera was turned.
        assertEquals(before, colour(v));
    }

    @Test
    public void digitalZoom() {
        AppHost host = live().click(R.id.act_Shuzi).run(2000);
        PlayView v = cell(host, 0);
        // In digital zoom cell 0 alone fills the page width, within 5 px.
        assertEquals(host.top().findViewById(R.id.pageview).getWidth(), v.getWidth(), 5);
        int before = colour(v);
        pinch(host, v);
        assertNotEquals(before, colour(v));
    }

    @Test
    public void streamDiagnosis() {
        AppHost host = live().run(1500);
        // After a further 1.5 s the rate shown in cell 0 reads 32.0 KB/s.
        assertEquals("32.0KB/S", cellText(host, 0));
        assertEquals("IPCamera 02", cellText(host, 1));
    }

    @Test
    public void streamSwitch() {
        AppHost host = live().click(R.id.act_more).click(R.id.act_maliu).run(500).click(R.id.maliu_pu);
        // The other stream reports twice the rate, 64.0 KB/s, once cell 0 plays again.
        host.await(() -> playing(host, 0) && cellText(host, 0).equals("64.0KB/S"));
    }

    @Test
    public void brightness() {
        AppHost host = live().click(R.id.act_more).click(R.id.act_brightness).run(500);
        ((android.widget.SeekBar) host.top().findViewById(R.id.alm_seekbar)).setProgress(51);
        // Progress 51 must give a window brightness of 0.2, within 0.01.
        assertEquals(0.2f, host.run(300).top().getWindow().getAttributes().screenBrightness, 0.01f);
    }

    /**
     * The first camera of the demo device played back from the time the picker offers (4 h ago),
     * until its ruler has moved on from that time.
     */
    private static AppHost playback() {
        // The replay page's add button opens the camera list; the dialog that follows is confirmed
        // with the time it offers.
        AppHost host = AppHost.startToLive().click(R.id.menu_cloud_replay).click(R.id.apbAddVideo).run(1000);
        // That time is on a whole minute, so a ruler time no longer ending in ":00" shows that
        // playback has moved.
        return pickCamera(host, R.id.apclCamearList, 0).confirm(1000)
                .await(() -> handle() > 0 && !ruler(host).getCurrentDateTime().endsWith(":00"));
    }

    private static int handle() {
        // Unlike the live handle(), this reads the one playback channel held statically by the
        // playback fragment.
        return PlayBackActFrag.getmPlaybackchannel().getPlayBackUlStreamHandle();
    }

    private static RulerView ruler(AppHost host) {
        return (RulerView) host.top().findViewById(R.id.apbplayBackRulerView);
    }

    private static View picture(AppHost host) {
        // The picture is the first child of the playback container.
        return ((ViewGroup) host.top().findViewById(R.id.playback_container)).getChildAt(0);
    }

    /** Seconds of the ruler's time after the given one ("yyyy-MM-dd HH:mm:ss"). */
    private static long after(AppHost host, String time) {
        // Both times are turned into milliseconds and the difference is divided by 1000,
        // truncating toward zero: 12:00:05 after 12:00:00 gives 5, and a ruler behind the given
        // time gives a negative count.
        return (TimeFormatePresenter.getStrinTimeToLongTimeM(ruler(host).getCurrentDateTime())
                - TimeFormatePresenter.getStrinTimeToLongTimeM(time)) / 1000;
    }

    @Test
    public void playbackPlaysTheFoundRecordingAtTheChosenTime() {
        AppHost host = playback();
        assertEquals(View.GONE, host.top().findViewById(R.id.coverView).getVisibility());
        assertNotEquals(0xFF000000, colour(picture(host)));
        // The expected start is four hours ago, cut to the minute, as the picker offers it.
        long moved = after(host, new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(System.currentTimeMillis() - 4 * 3600000L));
        // The ruler may be 0 to 119 s past that start.
        assertTrue("" + moved, moved >= 0 && moved < 120);
        String shown = ruler(host).getCurrentDateTime();
        // Three seconds of playing must move the ruler by at least two.
        assertTrue(after(host.run(3000), shown) >= 2);
    }

    @Test
    public void seekOnTheRulerAndByTime() {
        AppHost host = playback();
        String before = ruler(host).getCurrentDateTime();
        final int first = handle();
        // Dragging the ruler 100 px left seeks forward, which opens a new stream with a larger
        // handle.
        drag(host, ruler(host), -100).await(() -> handle() > first).run(500);
        // That drag moves the time forward by more than an hour.
        assertTrue(after(host, before) > 3600);
        String shown = ruler(host).getCurrentDateTime();
        Calendar hourBefore = pick(host, shown); // the day before when the ruler is just past midnight
        TimePicker time = (TimePicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.timePicker);
        // The picker's minute is set to that of the hour before, so the target is about one hour
        // behind the shown time.
        time.setMinute(hourBefore.get(Calendar.MINUTE));
        // For example, shown 14:37:20 gives the target 13:37:00, which is 3620 s behind: inside
        // the range from -3700 to -3500 that is checked.
        long back = after(host.confirm(1000).await(() -> after(host, shown) < -3500), shown);
        assertTrue("" + back, back > -3700);
    }

    /**
     * A time on the hour lies in no cached file (their bounds don't count), so it is searched for
     * first; the playing stream's time must not take its place meanwhile.
     */
    @Test
    public void searchByTimeOnTheHour() {
        AppHost host = playback();
        // The target is the start of the hour before the ruler's time; pick() leaves the minute at
        // 0.
        String hour = new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(pick(host, ruler(host).getCurrentDateTime()).getTime());
        // Playback must land within a minute after that hour.
        host.confirm(1000).await(() -> after(host, hour) >= 0 && after(host, hour) < 60);
    }

    /** Opens the time search on the hour before the given time; the picker's minute is left at 0. */
    private static Calendar pick(AppHost host, String time) {
        // The search button opens the date and time dialog; callers confirm it themselves.
        host.click(R.id.apbSearch);
        Calendar hourBefore = Calendar.getInstance();
        // The hour before is worked out from the ruler's text; at 00:30 it falls on the previous
        // day.
        hourBefore.setTimeInMillis(TimeFormatePresenter.getStrinTimeToLongTimeM(time) - 3600000L);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(hourBefore.get(Calendar.YEAR),
                hourBefore.get(Calendar.MONTH), hourBefore.get(Calendar.DAY_OF_MONTH));
        TimePicker picked = (TimePicker) picker.findViewById(R.id.timePicker);
        picked.setHour(hourBefore.get(Calendar.HOUR_OF_DAY));
        picked.setMinute(0);
        return hourBefore;
    }

    @Test
    public void pauseAndResume() {
        AppHost host = playback().run(1000).click(R.id.apbpPause).run(500);
        String paused = ruler(host).getCurrentDateTime();
        // Twelve seconds after pausing, the ruler has not moved forward.
        assertTrue(after(host.run(12000), paused) <= 0);
        // After resuming, three seconds must move it by at least two.
        assertTrue(after(host.click(R.id.apbpPause).run(3000), paused) >= 2);
    }

    @Test
    public void slowAndFast() {
        // Two fast presses give 4x; four slow presses below take it to 1/4x.
        AppHost host = playback().click(R.id.apbFast).click(R.id.apbFast);
        assertTrue(host.texts().contains("4x"));
        String from = ruler(host).getCurrentDateTime();
        long fast = after(host.run(4000), from);
        host.click(R.id.apbSlow).click(R.id.apbSlow).click(R.id.apbSlow).click(R.id.apbSlow);
        assertTrue(host.texts().contains("1/4x"));
        from = ruler(host).getCurrentDateTime();
        long slow = after(host.run(4000), from);
        // At four times the speed one way and a quarter the other, slow playback must move less
        // than a quarter as far: fast 16 s and slow 1 s pass, as 4 < 16.
        assertTrue(fast + " " + slow, slow * 4 < fast);
        host.click(R.id.apbSearch).confirm(1000); // a time picked on Date plays at 1x
        assertEquals("1x", ((TextView) host.top().findViewById(R.id.speedText)).getText().toString());
    }

    @Test
    public void playbackSnapshotRecordAndSound() {
        AppHost host = playback().click(R.id.apbScreenShots).run(1500);
        // One picture and then one video are written from playback.
        assertEquals(1, files(1).size());
        host.click(R.id.apbVideo).run(1000).click(R.id.apbVideo);
        assertEquals(1, files(2).size());
        // The volume button starts sound, so audio bytes arrive.
        host.click(R.id.apbVolume).await(() -> heard[0] > 0);
    }

    @Test
    public void playbackDigitalZoom() {
        AppHost host = playback().click(R.id.apbShuZi);
        int before = colour(picture(host));
        assertNotEquals(before, colour(picture(pinch(host, picture(host)))));
        // Turning digital zoom off restores the centre colour seen before the pinch.
        assertEquals(before, colour(picture(host.click(R.id.apbShuZi))));
    }

    @Test
    public void rulerScale() {
        AppHost host = playback().click(R.id.apbTime);
        // The scale choices are the children of the latest popup's content view.
        ViewGroup items = (ViewGroup) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        items.getChildAt(2).performClick();
        // The third choice sets that scale's button image.
        assertEquals(R.drawable.time_scale_60_2, shadowOf(host.top().findViewById(R.id.apbTime).getBackground()).getCreatedFromResId());
        String before = ruler(host).getCurrentDateTime();
        // At that scale a drag of only 10 px moves the ruler by at least 300 s.
        assertTrue(after(drag(host, ruler(host), -10), before) >= 300);
    }

    @Test
    public void leaveAndComeBack() {
        // Going to the add page and back must leave playback running and showing a picture.
        AppHost host = playback().click(R.id.apbAddVideo).run(300).click(R.id.llBack).run(1000);
        String shown = ruler(host).getCurrentDateTime();
        assertTrue(after(host.run(3000), shown) >= 2);
        assertNotEquals(0xFF000000, colour(picture(host)));
    }

    /** The event list with the alarms of an IPC added in the device list. */
    private static AppHost events() {
        AppHost host = AppHost.startToLive().click(R.id.menu_login_live).click(R.id.aelAdd);
        // The new device gets the name Door, which eventOpensInLiveView later expects on cell 0.
        return host.byAddress("127.0.0.2", "80", "admin123", "Door").click(R.id.aaeSave).run(2000)
                .click(R.id.menu_multiview_config).until(() -> host.top().findViewById(R.id.ielTime) != null);
    }

    /**
     * Taps the live (ielButton2) or playback (ielButton1) button of the first alarm that is at least
     * a minute old, so that its recording runs on past what the test watches; its time.
     */
    private static String openEvent(AppHost host, int button) {
        ListView list = (ListView) host.top().findViewById(R.id.aelEventListView);
        // The loop has no bound: it ends at the first matching row, and going past the last
        // visible row makes row null.
        for (int i = 0; ; i++) {
            View row = list.getChildAt(i);
            String time = ((TextView) row.findViewById(R.id.ielTime)).getText().toString();
            if (row.findViewById(button).getVisibility() == View.VISIBLE
                    && TimeFormatePresenter.getStrinTimeToLongTimeM(time) < System.currentTimeMillis() - 60000) {
                row.findViewById(button).performClick();
                return time;
            }
        }
    }

    @Test
    public void eventOpensInLiveView() {
        AppHost host = events();
        openEvent(host, R.id.ielButton2);
        host.await(() -> playing(host, 0));
        assertEquals("Door", camera(host, 0));
    }

    @Test
    public void eventOpensInPlayback() {
        AppHost host = events();
        String time = openEvent(host, R.id.ielButton1);
        // The playback channel is null until the playback page has opened, so it is checked before
        // the handle.
        host.await(() -> PlayBackActFrag.getmPlaybackchannel() != null && handle() > 0);
        long moved = after(host.run(500), time);
        // Playback starts at the alarm's time, up to 30 s later.
        assertTrue(time + " " + moved, moved >= 0 && moved < 30);
    }

    /** The demo device's line leaves the native stand-in's devices file and comes back. */
    @Test
    public void offlineDeviceShowsItsErrorAndResumes() throws Exception {
        File devices = File.createTempFile("devices", ".properties");
        // The devices file named by the system property is copied, so the test can edit the copy
        // freely.
        String all = new String(Files.readAllBytes(new File(System.getProperty("stub.devices")).toPath()));
        Files.write(devices.toPath(), all.getBytes());
        // setProperty returns the old value, which the finally block puts back.
        String before = System.setProperty("stub.devices", devices.getPath());
        try {
            AppHost host = live();
            // Replacing the device's address with "#" takes its line away.
            Files.write(devices.toPath(), all.replace("203.0.113.10", "#").getBytes());
            // Cell 0 shows its loading overlay and the error text, and its stream is closed (-1).
            host.await(() -> loading(host, 0) && host.texts().contains("Could not connect to the device(17)"));
            assertEquals(-1, handle(host, 0));
            // Restoring the file's content lets all four cells play again.
            Files.write(devices.toPath(), all.getBytes());
            host.await(() -> playing(host, 0, 1, 2, 3));
        } finally {
            System.setProperty("stub.devices", before);
        }
    }
}

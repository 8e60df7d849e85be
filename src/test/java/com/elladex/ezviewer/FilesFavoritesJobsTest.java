/*
 * Drives the app under Robolectric through the files page (browsing by day and by type, picture
 * viewer, video player, select, delete, export and share) and the favourites groups. Files tests
 * make real content by playing the demo cameras in live view and taking a snapshot and a short
 * recording, then insert extra rows straight into FileManagerDao. The rows helper reads the stored
 * rows back, newest first, to tell which file each cell shows. Favourites tests seed groups with
 * group, which writes a FavoritesChannelBean and its ChannelBeans. Media comes from Robolectric's
 * MediaPlayer and MediaMetadataRetriever shadows, and the @Before method puts the phone on Wi-Fi
 * for every test.
 */
package com.elladex.ezviewer;

import static com.elladex.ezviewer.AppHost.app;
import static com.elladex.ezviewer.AppHost.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.controller.activity.FavoritesGroupAct;
import com.elladex.ezviewer.controller.activity.PictureAct;
import com.elladex.ezviewer.controller.activity.VideoPlayerAct;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.ChannelBeanDao;
import com.elladex.ezviewer.model.db.dao.FavoritesChannelDao;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The file-management and favourites jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FilesFavoritesJobsTest {

    /**
     * One day in milliseconds, used to date added rows the day before today.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Device id given to every channel in a seeded group.
     */
    private static final String DEMO = "203.0.113.10";

    /** A phone on Wi-Fi (on mobile data the live view first asks whether to go on). */
    @Before
    public void online() {
        AppHost.wifi();
    }

    // ---- Files ----

    @Test
    public void browsesByDay() {
        // One extra picture row dated yesterday, next to today's snapshot and recording, gives two
        // day sections.
        AppHost host = files(row(today() - DAY, KeysConster.picType, "/nowhere/old.jpg"));
        ListView days = (ListView) host.top().findViewById(R.id.afmlist);
        assertEquals(2, days.getCount());
        String today = AbDateUtil.getStringByFormat(today(), "yyyy/MM/dd");
        String yesterday = AbDateUtil.getStringByFormat(today() - DAY, "yyyy/MM/dd");
        // Today's header is the date, a newline and the today label. Yesterday's shows the date
        // alone.
        assertTrue(host.texts().contains(today + "\n" + str(R.string.file_management_today)));
        assertTrue(host.texts().contains(yesterday));
        // Today's grid holds the snapshot and the recording, and yesterday's holds the one added
        // row.
        assertEquals(2, grid(host, 0).getChildCount());
        assertEquals(1, grid(host, 1).getChildCount());
    }

    @Test
    public void browsesByType() {
        // By type, the pager opens on page 0, the videos with the one recording. The picture
        // button moves it to page 1, the one snapshot.
        AppHost host = byType(files());
        assertEquals(str(R.string.file_management_select_type), ((TextView) host.top().findViewById(R.id.afmTitle)).getText().toString());
        ViewPager pager = (ViewPager) host.top().findViewById(R.id.afmpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, ((AbsListView) host.top().findViewById(R.id.aff_viod_gridView1)).getCount());
        host.click(R.id.afmPicture).run(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((AbsListView) host.top().findViewById(R.id.aff_pic_gridView1)).getCount());
    }

    @Test
    public void viewsPicturesAndSwipes() {
        AppHost host = files(row(today() - DAY, KeysConster.picType, "/nowhere/old.jpg"));
        // Pictures newest first: today's snapshot at 0 and yesterday's row at 1, the order the
        // viewer pages through.
        List<FileManagerBean> pics = rows(KeysConster.picType);
        // Cell 0 of today's grid is the snapshot, and cell 1 is the recording that playsRecording
        // opens.
        cell(host, 0, 0).performClick();
        host.run(1000);
        assertTrue(host.top() instanceof PictureAct);
        assertEquals(date(pics.get(0)), text(host, R.id.apPictureDate));
        ((ViewPager) host.top().findViewById(R.id.pager)).setCurrentItem(1);
        host.run(300);
        assertEquals(date(pics.get(1)), text(host, R.id.apPictureDate));
    }

    @Test
    public void playsRecording() {
        AppHost host = files();
        FileManagerBean video = rows(KeysConster.videoType).get(0);
        // Gives the recording's path a 60000 ms length in Robolectric's media player shadow, so
        // the player has a duration to show.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        cell(host, 0, 1).performClick();
        host.run(500);
        assertTrue(host.top() instanceof VideoPlayerAct);
        SurfaceView display = (SurfaceView) host.top().findViewById(R.id.plugin_video_player_sv_diaplay);
        for (SurfaceHolder.Callback c : shadowOf(display).getFakeSurfaceHolder().getCallbacks()) { // the phone makes the surface
            c.surfaceCreated(display.getHolder());
        }
        host.run(300);
        View big = host.top().findViewById(R.id.playNarmalBig);
        assertEquals(View.VISIBLE, big.getVisibility());
        // The total label shows the recording's start time plus 60000 ms, formatted as HH:mm:ss,
        // not the bare length.
        assertEquals(AbDateUtil.getStringByFormat(video.getTimeMillis() + 60000, "HH:mm:ss"),
                text(host, R.id.plugin_video_player_tv_total_time));
        big.performClick();
        // Starting playback hides the big button. After 2000 ms the seek bar must be at 1900 or
        // more, tracking elapsed playback.
        host.run(2000);
        assertEquals(View.GONE, big.getVisibility());
        SeekBar bar = (SeekBar) host.top().findViewById(R.id.plugin_video_player_sb_timeline);
        int at = bar.getProgress();
        assertTrue(at >= 1900);
        // The quick-next button moves progress on by at least 100.
        host.click(R.id.plugin_video_player_quick_next_step);
        assertTrue(bar.getProgress() >= at + 100);
        // Drags to the middle of the track. With the 60000 length, progress reaches at least
        // 30000.
        drag(bar, 0.5f);
        host.run(1100);
        assertTrue(bar.getProgress() >= 30000);
        // Five idle seconds hide the bottom controls, and a tap on the display shows them again.
        host.run(5000);
        assertEquals(View.GONE, host.top().findViewById(R.id.plugin_video_player_bottom_layout).getVisibility());
        tap(display);
        host.run(500);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.plugin_video_player_bottom_layout).getVisibility());
        // Pausing brings the big play button back.
        host.click(R.id.plugin_video_player_play_pause);
        assertEquals(View.VISIBLE, big.getVisibility());
    }

    @Test
    public void selectsAndSelectsAll() {
        // The edit button shows the bottom bar and the cell checkboxes. Select-all ticks every
        // cell, then a second click unticks them.
        AppHost host = files().click(R.id.afmBtnEditBack);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.afmLinearLayout1).getVisibility());
        assertEquals(View.VISIBLE, check(host, 0, 0).getVisibility());
        host.click(R.id.afmSelecte);
        assertTrue(check(host, 0, 0).isChecked());
        assertTrue(check(host, 0, 1).isChecked());
        host.click(R.id.afmSelecte);
        assertFalse(check(host, 0, 0).isChecked());
    }

    @Test
    public void deletesSelected() {
        // Ticking today's snapshot and deleting it removes its row and file. The recording and
        // yesterday's row remain, two rows in all.
        AppHost host = files(row(today() - DAY, KeysConster.picType, "/nowhere/old.jpg")).click(R.id.afmBtnEditBack);
        String picture = rows(KeysConster.picType).get(0).getPath();
        check(host, 0, 0).performClick();
        host.click(R.id.afmDelete).confirm(1000);
        assertEquals(2, rows(0).size());
        assertFalse(new File(picture).exists());
        assertEquals(1, grid(host, 0).getChildCount());
        // the picture viewer pages over the pictures left
        host.click(R.id.afmBtnEditBack);
        // Yesterday's picture is the only one left, so the viewer's pager has one page.
        cell(host, 1, 0).performClick();
        host.run(1000);
        assertEquals(1, ((ViewPager) host.top().findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void deletesShownPictureAndVideo() {
        // Deleting the shown picture moves the viewer to the older one. Deleting that too closes
        // the viewer.
        AppHost host = files(row(today() - DAY, KeysConster.picType, "/nowhere/old.jpg"));
        List<FileManagerBean> pics = rows(KeysConster.picType);
        cell(host, 0, 0).performClick();
        host.run(1000).click(R.id.apDelete).confirm(1000);
        assertEquals(date(pics.get(1)), text(host, R.id.apPictureDate)); // the picture now on screen
        host.click(R.id.apDelete).confirm(1000);
        assertEquals(0, rows(KeysConster.picType).size());
        assertFalse(host.top() instanceof PictureAct);
        // With the pictures gone, the recording is cell 0 of today. Deleting it from the player
        // closes the player, removes its row and file, and shows the empty-page text.
        FileManagerBean video = rows(KeysConster.videoType).get(0);
        cell(host, 0, 0).performClick();
        host.run(500).click(R.id.btVideoDetailDelete).confirm(1000);
        assertFalse(host.top() instanceof VideoPlayerAct);
        assertEquals(0, rows(0).size());
        assertFalse(new File(video.getPath()).exists());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.filetext).getVisibility());
    }

    @Test
    public void exportsToGallery() {
        // Selecting all and exporting copies every file to DCIM/Camera and sends a media scanner
        // broadcast.
        AppHost host = files().click(R.id.afmBtnEditBack).click(R.id.afmSelecte).click(R.id.afmExport).confirm(1000);
        assertEquals(str(R.string.file_export_success), ShadowToast.getTextOfLatestToast());
        for (FileManagerBean f : rows(0)) {
            // Each copy must have its source's length, at the name copyOf derives.
            assertEquals(new File(f.getPath()).length(), copyOf(f).length());
        }
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        // the picture viewer exports the picture it shows
        File copy = copyOf(rows(KeysConster.picType).get(0));
        assertTrue(copy.delete());
        host.click(R.id.afmBtnEditBack);
        cell(host, 0, 0).performClick();
        host.run(1000).click(R.id.apOutput).confirm(1000);
        assertTrue(copy.exists());
    }

    @Test
    public void sharesByEmailAndSms() {
        AppHost host = files().click(R.id.afmBtnEditBack);
        check(host, 0, 0).performClick();
        host.click(R.id.afmShare);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.dbmSMS).getVisibility());
        menu.findViewById(R.id.dbmSMS).performClick();
        host.run(300);
        Intent sms = shared(host);
        assertEquals("image/*", sms.getType());
        assertEquals(rows(KeysConster.picType).get(0).getPath(), ((Uri) sms.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // With both files selected the SMS entry is hidden, and email sends both with
        // ACTION_SEND_MULTIPLE.
        host.click(R.id.afmSelecte).click(R.id.afmShare);
        menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.dbmSMS).getVisibility());
        menu.findViewById(R.id.dbmEMail).performClick();
        host.run(300);
        Intent mail = shared(host);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // the picture viewer shares the picture it shows
        host.click(R.id.afmBtnEditBack);
        // The viewer opens on today's snapshot, so its share must carry that file's path.
        cell(host, 0, 0).performClick();
        host.run(1000).click(R.id.apShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.dbmEMail).performClick();
        host.run(300);
        assertEquals(rows(KeysConster.picType).get(0).getPath(), ((Uri) shared(host).getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    // ---- Files: faults ----

    @Test
    public void eachDayShowsItsOwnVideoThumbnails() {
        // A solid-colour frame for the old recording lets its thumbnail be told apart from
        // today's.
        thumbnail("/nowhere/old.mp4", 0xff0000ff);
        AppHost host = files(row(today() - DAY, KeysConster.videoType, "/nowhere/old.mp4"));
        // Cell 0 of yesterday's grid must show that colour, not a thumbnail from another day.
        assertEquals(0xff0000ff, colour(cell(host, 1, 0)));
    }

    @Test
    public void videoThumbnailsFollowDeletes() {
        thumbnail("/nowhere/old.mp4", 0xff0000ff);
        // By type, the first video cell is ticked and deleted. The one video left must keep its
        // own thumbnail colour.
        AppHost host = byType(files(row(today() - DAY, KeysConster.videoType, "/nowhere/old.mp4"))).click(R.id.afmBtnEditBack);
        AbsListView videos = (AbsListView) host.top().findViewById(R.id.aff_viod_gridView1);
        ((CheckBox) videos.getChildAt(0).findViewById(R.id.ifpcheckImageView2)).performClick();
        host.click(R.id.afmDelete).confirm(1000);
        assertEquals(1, videos.getCount());
        assertEquals(0xff0000ff, colour(videos.getChildAt(0)));
    }

    @Test
    public void editsOnThePicturePage() {
        AppHost host = byType(files()).click(R.id.afmPicture);
        AbsListView pictures = (AbsListView) host.top().findViewById(R.id.aff_pic_gridView1);
        final List<Thread> notifiedOn = new ArrayList<>();
        // Records the thread of every change notice on the picture adapter. Entering edit mode
        // must send at least one, and each only on the main looper's thread.
        pictures.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifiedOn.add(Thread.currentThread());
            }
        });
        host.click(R.id.afmBtnEditBack).run(500);
        assertEquals(View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.ifpcheckImageView1).getVisibility());
        assertFalse(notifiedOn.isEmpty());
        for (Thread t : notifiedOn) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
    }

    // ---- Favourites ----

    @Test
    public void listsGroups() {
        // Two seeded groups both show, each name followed by a newline in the page text, and the
        // empty-favourites text is hidden.
        group("Front", 1);
        group("Back", 2);
        AppHost host = favorites();
        assertEquals(View.GONE, host.top().findViewById(R.id.favoritestext).getVisibility());
        assertTrue(host.texts().contains("Front\n"));
        assertTrue(host.texts().contains("Back\n"));
    }

    @Test
    public void createsGroupWithChannels() {
        // Add, name the group, then tick all channels and confirm. The channel query expects four
        // rows under correlation id 1.
        AppHost host = favorites().click(R.id.afAdd).enter("Garden").run(1000).tickAll(R.id.afclAdd).run(500);
        assertEquals(str(R.string.favorites_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("Garden\n"));
        assertEquals(4, new ChannelBeanDao(app()).imQueryList("correlationId=?", new String[] { "1" }).size());
    }

    @Test
    public void renamesGroupOnFirstLongPress() {
        group("Front", 1);
        AppHost host = favorites();
        // Choice 0 of the long-press menu renames the group, so the old name is gone.
        longPress(host, R.id.afListView, 0);
        host.choose(0).enter("Porch").run(300);
        assertTrue(host.texts().contains("Porch\n"));
        assertFalse(host.texts().contains("Front\n"));
    }

    @Test
    public void deletesGroup() {
        group("Front", 1, 2);
        AppHost host = favorites();
        longPress(host, R.id.afListView, 0);
        // Choice 1 deletes the group after confirming.
        host.choose(1).confirm(1000);
        assertFalse(host.texts().contains("Front\n"));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.favoritestext).getVisibility());
        // Deleting the group also removes its channel rows from the store.
        assertEquals(0, new ChannelBeanDao(app()).imQueryList(null, null).size());
    }

    @Test
    public void opensGroupAndRemovesChannel() {
        group("Front", 1, 2);
        AppHost host = openGroup();
        assertTrue(host.top() instanceof FavoritesGroupAct);
        assertTrue(host.texts().contains("IPCamera 01"));
        // Long-pressing a channel and confirming removes it from both the list and the store,
        // leaving one of two.
        longPress(host, R.id.afgListView, 0);
        host.confirm(1000);
        assertEquals(1, ((ListView) host.top().findViewById(R.id.afgListView)).getCount());
        assertEquals(1, new ChannelBeanDao(app()).imQueryList(null, null).size());
    }

    @Test
    public void addsChannelsToGroup() {
        group("Front", 1);
        // The group's edit button opens the channel picker, and ticking all gives the group four
        // channels.
        AppHost host = openGroup().click(R.id.afgEdit).run(1000).tickAll(R.id.afclAdd).run(500);
        assertTrue(host.top() instanceof FavoritesGroupAct);
        assertEquals(4, ((ListView) host.top().findViewById(R.id.afgListView)).getCount());
    }

    @Test
    public void playsGroupFromLiveList() {
        group("Front", 2, 3);
        // The live camera list shows the group. Starting it plays only channels 2 and 3, so camera
        // 03 is in the grid and cameras 01 and 04 are not.
        AppHost host = AppHost.startToLive().click(R.id.mainDevices).run(3000);
        assertTrue(host.texts().contains("Front"));
        host.tickAll(R.id.aclStart).run(3000);
        String grid = host.texts();
        assertTrue(grid.contains("IPCamera 03"));
        assertFalse(grid.contains("IPCamera 01"));
        assertFalse(grid.contains("IPCamera 04"));
    }

    // ---- helpers ----

    private static String text(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static long today() {
        // Today's date with the time dropped, formatted and parsed back through the app's own date
        // helpers so it lines up with the app's day grouping.
        return TimeFormatePresenter.getStrinTimeToLongTimeDay(AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy/MM/dd"));
    }

    private static String date(FileManagerBean f) {
        return AbDateUtil.getStringByFormat(f.getTimeMillis(), "yyyy/MM/dd HH:mm:ss");
    }

    /** A file row of another day, as the app stores it. */
    private static FileManagerBean row(long day, int type, String path) {
        // Uses the day's millis as the string field and one hour past it as the time. For
        // yesterday's row, the time is yesterday plus 3600000 ms.
        return new FileManagerBean(day + "", day + 3600 * 1000L, path, type, false, false);
    }

    /** The stored file rows of one type (0: all), newest first. */
    private static List<FileManagerBean> rows(int type) {
        FileManagerDao dao = new FileManagerDao(app());
        // Type 0 reads every row, and other types filter on the type column. Both orders sort by
        // mtime descending.
        return type == 0 ? dao.imQueryList(null, null, null, null, null, "mtime desc", null)
                : dao.imQueryList(null, "type=?", new String[] { type + "" }, null, null, "mtime desc", null);
    }

    /** The live view playing the demo cameras, picked on its camera list. */
    private static AppHost live() {
        // Picks cameras from the device list, then ticks all and starts, giving a live grid to
        // capture from.
        return AppHost.startToLive().click(R.id.mainDevices).run(3000).tickAll(R.id.aclStart).run(3000);
    }

    /** A snapshot and a short recording from the live view (plus the given rows), then the files page. */
    private static AppHost files(FileManagerBean... more) {
        // Takes a snapshot, then turns recording on and off again, giving one picture and one
        // video dated now.
        AppHost host = live().click(R.id.act_snapshot).run(1500).click(R.id.al_Record).run(1000).click(R.id.al_Record).run(500);
        for (FileManagerBean f : more) {
            new FileManagerDao(app()).imInsert(f);
        }
        // The extra rows are inserted before the files page opens, so it loads them along with the
        // captured files.
        return host.click(R.id.menu_cloud_picture).run(1000);
    }

    private static AppHost byType(AppHost host) {
        // The title opens a popup whose first entry switches to the by-type view.
        host.click(R.id.afmTitle);
        ((ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        return host.run(1000);
    }

    private static ViewGroup grid(AppHost host, int day) {
        // day is the visible row of the day list, and each row holds a grid of that day's files.
        return (ViewGroup) ((ListView) host.top().findViewById(R.id.afmlist)).getChildAt(day).findViewById(R.id.list_grid_grid);
    }

    private static View cell(AppHost host, int day, int i) {
        return grid(host, day).getChildAt(i).findViewById(R.id.ifpiviodmager);
    }

    private static CheckBox check(AppHost host, int day, int i) {
        return (CheckBox) cell(host, day, i).findViewById(R.id.ifpcheckImageView2);
    }

    /** The colour of a video cell's thumbnail. */
    private static int colour(View cell) {
        // Reads the top-left pixel of the bitmap set as the thumbnail view's background.
        return ((BitmapDrawable) cell.findViewById(R.id.timeImageView).getBackground()).getBitmap().getPixel(0, 0);
    }

    /** What the phone's media framework finds in a video file: its size, length and middle frame. */
    private static void thumbnail(String path, int colour) {
        // The retriever shadow answers for this path: 64x48, 1000 ms long, with the frame at
        // 500000 microseconds, the middle of that length.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        ShadowMediaMetadataRetriever.addFrame(path, 500000, b);
    }

    /** Where an export puts a copy of the file. */
    private static File copyOf(FileManagerBean f) {
        // DCIM/Camera plus a name built from the file time as yyyy-MM-dd_HH-mm-ss-SSS and the
        // source's extension, taken from its last dot.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String name = AbDateUtil.getStringByFormat(f.getTimeMillis(), "yyyy-MM-dd_HH-mm-ss-SSS");
        return new File(camera, name + f.getPath().substring(f.getPath().lastIndexOf('.')));
    }

    private static Intent shared(AppHost host) {
        // The latest handed-out intent must be a chooser, and the intent inside it is returned.
        Intent chooser = host.handedOut().get(host.handedOut().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void longPress(AppHost host, int list, int i) {
        ((ListView) host.top().findViewById(list)).getChildAt(i).performLongClick();
        host.run(300);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at point (10,10) make a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void drag(SeekBar bar, float at) {
        long t = SystemClock.uptimeMillis();
        // x is the fraction along the track inside the paddings. With 0.5, paddings of 10 and a
        // width of 220, x is 10 + 0.5 × 200 = 110.
        float x = bar.getPaddingLeft() + at * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        // A full down, move and up sequence at the same point, so the bar is tracked as a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static AppHost favorites() {
        // In this build the menu_cloud_cloud_shot entry opens the favourites page.
        return AppHost.startToLive().click(R.id.menu_cloud_cloud_shot).run(500);
    }

    private static AppHost openGroup() {
        // Picking position 0 opens the first listed group.
        return favorites().pick(R.id.afListView, 0).run(500);
    }

    /** A favourites group of demo channels (1-based), stored as the app stores one. */
    private static void group(String name, int... channels) {
        FavoritesChannelBean g = new FavoritesChannelBean();
        g.setFavoritesName(name);
        g.setUid("0");
        g.setGridsize(2);
        // The group's inserted row id becomes each channel's correlation id, which links the
        // channels to it.
        int id = (int) new FavoritesChannelDao(app()).imInsert(g);
        for (int i = 0; i < channels.length; i++) {
            ChannelBean c = new ChannelBean();
            c.setCorrelationId(id);
            c.setDeviceId(DEMO);
            c.setUserId("0");
            // The channel index keeps the 1-based number, and the grid slot is its 0-based place
            // in the arguments. The name is zero-padded, so 3 gives IPCamera 03.
            c.setDwChlIndex(channels[i]);
            c.setIdInGrid(i);
            c.setDeviceName("EZView_Demo");
            c.setChannelName(String.format("IPCamera %02d", channels[i]));
            new ChannelBeanDao(app()).imInsert(c);
        }
    }
}

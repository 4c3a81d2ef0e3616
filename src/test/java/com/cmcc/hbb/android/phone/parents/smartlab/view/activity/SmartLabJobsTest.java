/*
 * Drives the smart lab and video monitor screens as the parent whose token setUp issues, with
 * CHILD as the active student. Bindings, cameras and their states live in the backend server's
 * store, which tests edit before or during a flow. Each screen is built from the intent the
 * previous one started, and results are handed back with receiveResult, because separately built
 * activities do not pass them on by themselves. scan() feeds a decoded code into the scanner view
 * without a camera, and statusOf() reads the state text beside a row's title.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import static com.yunshangyun.parents.host.Phone.devicePlayer;
import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.surfaces;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.BackendServer;

/**
 * The smart lab and video monitor jobs through the real screens, against the stand-in server on a
 * free port, as the seeded parent with the seeded child: the devices and brands, binding a scanned
 * device (and the refusals), unbinding, the class's cameras and their players, and the older
 * screens that another app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class SmartLabJobsTest {

    /**
     * The child's id, used for the active student and for each binding this class adds to the
     * store.
     */
    private static final String CHILD = "5a2000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
        // Sets the token straight from the store instead of going through a login screen.
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        // Only user_id, class_id, the display name and the class name are filled; Mia and 向日葵班
        // reappear in the VideoListActivity address check.
        ParentConstant.currentActiveStudent = new Gson().fromJson("{\"user_id\":\"" + CHILD + "\",\"class_id\":"
                + "\"5a3000000000000000000001\",\"user_display_name\":\"Mia\",\"class_name\":\"向日葵班\"}", StudentEntity.class);
        devicePlayer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDevicesTabListsEachKindWithTheChildsDeviceAndTheBrandsTabShowsTheBrandsPage() throws Exception {
        // A single type "7" binding for CHILD; the assertions expect only the 智能体温计 row to show
        // 已绑定.
        server.store().add("bound_devices", bound("7", "THERM0001"));
        Activity lab = Robolectric.buildActivity(SmartLabActivity.class).setup().get();
        // Before any tab is tapped, the web view has already loaded the brands page.
        assertEquals(EnvUrlConstants.BRAND_EQUIPMENT_URL,
                shadowOf((WebView) lab.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(lab, "我的设备");
        // The device list loads in the background, so the test waits for one of its rows before
        // reading states.
        until(() -> find(lab, "智能体温计") != null);
        assertEquals("去绑定", statusOf(lab, "智能手环"));
        assertEquals("去绑定", statusOf(lab, "儿童手表"));
        assertEquals("已绑定", statusOf(lab, "智能体温计"));
    }

    @Test
    public void aScannedCodeIsBoundAndOpensTheDevicePageWhichUnbindsIt() throws Exception {
        Activity lab = Robolectric.buildActivity(SmartLabActivity.class).setup().get();
        tap(lab, "我的设备");
        until(() -> find(lab, "智能手环") != null);
        tap(lab, "智能手环");
        // Tapping a device kind starts the tip screen, which is then built from that intent.
        Intent toTip = next(lab);
        ScanTipActivity tip = Robolectric.buildActivity(ScanTipActivity.class, toTip).setup().get();
        tap(tip, "开始扫描");
        Intent toScanner = next(tip);
        ScannerDeviceIdActivity scanner = Robolectric.buildActivity(ScannerDeviceIdActivity.class, toScanner).setup().get();

        // The scanner binds BAND0001 and finishes; the binding is then present in the store.
        scan(scanner, "BAND0001");
        until(scanner::isFinishing);
        assertNotNull(server.store().find("bound_devices", "device_id", "BAND0001"));
        // After binding, the scanner itself starts MyDeviceActivity.
        Intent toDevice = next(scanner);
        assertEquals(MyDeviceActivity.class.getName(), toDevice.getComponent().getClassName());
        // Passing the scanner's result back to the tip screen makes the tip screen finish as well.
        shadowOf(tip).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(tip.isFinishing());

        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class, toDevice).setup().get();
        // The device page loads a brand equipment address ending in the bound device's id.
        assertEquals("http://127.0.0.1:18080/brand_equipment/band/BAND0001",
                shadowOf((WebView) device.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(device, "解绑");
        tap(ShadowDialog.getLatestDialog(), "确定");
        until(device::isFinishing);
        assertNull(server.store().find("bound_devices", "device_id", "BAND0001"));
        // After the confirmed unbind the binding is gone and the page returns RESULT_OK to its
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(device).getResultCode());
    }

    @Test
    public void aBadCodeAndAnotherChildsDeviceAreRefusedWithTheirReasons() throws Exception {
        // The tip screen is started directly with a DeviceWrapper of type "1" titled 智能手环 in
        // device_wrapper_obj.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanTipActivity.class)
                .putExtra("device_wrapper_obj", kind("1"));
        ScanTipActivity tip = Robolectric.buildActivity(ScanTipActivity.class, intent).setup().get();

        // Both refusals leave the scan button reading 重新扫描; only the error tip text tells them
        // apart.
        assertEquals("重新扫描", refusal(tip, "NOPE123"));
        assertEquals(tip.getString(R.string.msg_scan_error_tips), tip.tvScanErrorTip.getText().toString());

        assertEquals("重新扫描", refusal(tip, "BAND0002"));
        assertEquals(tip.getString(R.string.error_device_has_binded), tip.tvScanErrorTip.getText().toString());
        // Neither attempt stored a binding for CHILD.
        assertNull(server.store().find("bound_devices", "student_id", CHILD));
    }

    @Test
    public void anOpenCameraPlaysAfterTheMobileDataWarningMutesAndIsClosedWhenItsTimeIsUp() throws Exception {
        VideoControlActivity cameras = Robolectric.buildActivity(VideoControlActivity.class).setup().get();
        until(() -> find(cameras, "向日葵班教室") != null);
        tap(cameras, "向日葵班教室");
        Intent toPlayer = next(cameras);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer).setup().get();
        surfaces(root(player));
        // This test sets no Wi-Fi network, and the player opens with a dialog containing
        // 当前不是WiFi网络.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前不是WiFi网络"));

        tap(ShadowDialog.getLatestDialog(), "继续");
        // Playback starts only after 继续 is tapped.
        until(player.videoView::isPlaying);
        player.ivSoundControl.performClick();
        // After the tap, the sound control's drawable must be the mute icon.
        assertEquals(R.drawable.icon_video_monitor_mute, shadowOf(player.ivSoundControl.getDrawable()).getCreatedFromResId());

        // The server's 60 seconds of watching are up.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Advancing the main looper by 60 s runs the time limit, and the player finishes.
        assertTrue(player.isFinishing());
        // Handing the player's result back to the camera list shows a dialog with 观看时间已到, and the
        // row's state later becomes 已关闭.
        shadowOf(cameras).receiveResult(toPlayer, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("观看时间已到"));
        until(() -> "已关闭".equals(statusOf(cameras, "向日葵班教室")));
    }

    @Test
    public void closedCamerasShowWhyAndACameraClosedMeanwhileSendsTheScreenBack() throws Exception {
        // An hour twelve hours from now, so the window is never open while the test runs: at 14:xx
        // the hour is 2 and the window reads 02:00-02:30.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        String later = String.format("%02d:00-%02d:30", hour, hour);
        JsonArray times = new JsonArray();
        times.add(later);
        // The window is set on monitor4, and the assertions below expect it on the 午睡室 row.
        server.store().find("video_monitors", "_id", "monitor4").add("open_times", times);
        // An active Wi-Fi network, so no mobile data dialog is expected here, unlike in the
        // previous test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity"))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        VideoControlActivity cameras = Robolectric.buildActivity(VideoControlActivity.class).setup().get();
        until(() -> find(cameras, "午睡室") != null);

        tap(cameras, "操场");
        // The 操场 row's popup holds only the closed message, and tapping that message dismisses the
        // popup.
        assertEquals("幼儿园已关闭该监控|", texts(popup()));
        tap(popup(), "幼儿园已关闭该监控");
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(cameras, "午睡室");
        // The 午睡室 popup lists the single open window set above.
        assertEquals("该监控的开放时间：|" + later + "|", texts(popup()));
        tap(popup(), later);

        // On Wi-Fi the stream of the other player plays at once.
        tap(cameras, "门厅");
        Intent toOther = next(cameras);
        // The 门厅 row starts VideoActivityNew rather than VideoPlayerActivity.
        VideoActivityNew other = Robolectric.buildActivity(VideoActivityNew.class, toOther).setup().get();
        surfaces(root(other));
        until(other.videoView::isPlaying);

        // monitor1 is closed on the server after the list has loaded, so the list still offers
        // 向日葵班教室 and the player has to detect the change itself.
        server.store().find("video_monitors", "_id", "monitor1").addProperty("closed", true);
        tap(cameras, "向日葵班教室");
        Intent toPlayer = next(cameras);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer).setup().get();
        // The player finishes on its own and toasts 幼儿园已关闭该监控; once its result reaches the list,
        // the row's state becomes 已关闭.
        until(player::isFinishing);
        assertEquals("幼儿园已关闭该监控", ShadowToast.getTextOfLatestToast());
        shadowOf(cameras).receiveResult(toPlayer, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        until(() -> "已关闭".equals(statusOf(cameras, "向日葵班教室")));
    }

    @Test
    public void theOlderScreensStartWithTheExtrasTheyRead() throws Exception {
        // SmartLabListActivity lists the same device kinds, and its 智能手环 row leads to
        // ScanTipActivity.
        Activity list = Robolectric.buildActivity(SmartLabListActivity.class).setup().get();
        until(() -> find(list, "智能体温计") != null);
        tap(list, "智能手环");
        assertEquals(ScanTipActivity.class.getName(), next(list).getComponent().getClassName());

        // vedio_url is the extra key these screens read.
        Intent pages = new Intent(list, VideoListActivity.class).putExtra("vedio_url", "http://127.0.0.1/video/list");
        Activity page = Robolectric.buildActivity(VideoListActivity.class, pages).setup().get();
        // The loaded address is the given URL with the active student's userName and className
        // added as query parameters, the class name percent-encoded.
        assertEquals("http://127.0.0.1/video/list?userName=Mia&className=%E5%90%91%E6%97%A5%E8%91%B5%E7%8F%AD",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Intent stream = new Intent(list, VideoPlayActivity.class)
                .putExtra("vedio_url", "http://127.0.0.1/live/monitor1.m3u8").putExtra("titleResId", "向日葵班教室");
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, stream).setup().get();
        assertNotNull(find(play, "向日葵班教室"));
        surfaces(root(play));
        // mMediaPlayer is private, so it is read by reflection; its Robolectric shadow exposes the
        // data source set from vedio_url.
        Field player = VideoPlayActivity.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        assertEquals(DataSource.toDataSource("http://127.0.0.1/live/monitor1.m3u8"),
                ((ShadowMediaPlayer) Shadow.extract(player.get(play))).getDataSource());
        until(((MediaPlayer) player.get(play))::isPlaying);
    }

    // ---- what a person does and sees

    private String refusal(ScanTipActivity tip, String code) throws Exception {
        // One refusal round: start the scanner from the tip screen, scan the code, wait for the
        // scanner to finish, hand its result back and return the scan button's text.
        tip.tvScan.performClick();
        Intent toScanner = next(tip);
        ScannerDeviceIdActivity scanner = Robolectric.buildActivity(ScannerDeviceIdActivity.class, toScanner).setup().get();
        scan(scanner, code);
        until(scanner::isFinishing);
        shadowOf(tip).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return tip.tvScan.getText().toString();
    }

    /** The camera sees a code: the scanner's decoder hands its text to the scanner view. */
    private static void scan(Activity scanner, String text) throws Exception {
        // The private resultHandler of the BarcodeView receives a zxing_decode_succeeded message
        // whose object is a QR code result with the given text and no raw bytes or points; the
        // message is queued, so callers wait for the scanner to finish.
        BarcodeView view = (BarcodeView) scanner.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_surface);
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
    }

    /**
     * A bound_devices store entry for CHILD with the given type and device id.
     */
    private JsonObject bound(String type, String deviceId) {
        JsonObject bound = new JsonObject();
        bound.addProperty("student_id", CHILD);
        bound.addProperty("type", type);
        bound.addProperty("device_id", deviceId);
        return bound;
    }

    /**
     * A DeviceWrapper parsed from JSON with only type and title set, in the form the tip screen
     * reads from its extra.
     */
    private static com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper kind(String type) {
        return new Gson().fromJson("{\"type\":\"" + type + "\",\"title\":\"智能手环\"}",
                com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper.class);
    }

    /**
     * Fails the test at once if the latest popup is not showing; otherwise returns its content
     * view for text checks and taps.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The text beside the row's title (a device kind's or a camera's state). */
    private static String statusOf(Activity activity, String title) {
        // The state is the first sibling in the title's parent whose text differs from the title;
        // contentEquals compares characters, so styled text still matches. Each child examined is
        // cast to TextView, so any other view there throws ClassCastException, and null means
        // every sibling repeats the title.
        ViewGroup row = (ViewGroup) find(activity, title).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (!title.contentEquals(((TextView) row.getChildAt(i)).getText())) {
                return ((TextView) row.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}

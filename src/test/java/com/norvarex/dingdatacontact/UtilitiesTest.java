/*
 * Robolectric tests that call the app's utility classes directly, using the test Application as
 * the Context. Most tests feed in fixed inputs and compare the outputs with worked values:
 * intents, cursor columns, formatted times and distances, hex strings, preference values. Anything
 * driven by time, such as the countdown timer and the HandlerUtils posts, runs on Robolectric's
 * main looper and is advanced with idle or idleFor instead of real waiting. Started activities and
 * sent broadcasts are read back through shadowOf(app). The one test that changes the default time
 * zone and locale restores both in a finally block.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.lorvania.utillibrary.usbHelper.USBBroadCastReceiver;
import com.norvarex.dingdatacontact.main.activity.AboutActivity;
import com.norvarex.dingdatacontact.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.common.utils.helper.CursorReader;
import app.common.utils.helper.IntentBuilder;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.EventBus;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.GEwQYAsVqy1P3sd1g9qq.PreferenceStore;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.ImageLoader;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.TextCountDownTimer;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.AppInitializer;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.ContextUtils;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.DisplayUtils;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.HandlerUtils;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.MetaDataUtils;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.ScreenUtils;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.ShortcutUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Robolectric's application for the test; intents it starts and broadcasts it sends are read
     * back through shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh UsbDevice on each call; the tests read only its name, so the other fixed
     * arguments and the empty serial play no part in the checks.
     */
    private static UsbDevice device() {
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "";
                    }
                });
    }

    @Test
    public void usbBroadcastsReachTheListener() {
        List<String> events = new ArrayList<>();
        USBBroadCastReceiver receiver = new USBBroadCastReceiver();
        // Arrives before any listener is set; it must not throw, and it adds nothing to events.
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device()));
        receiver.setListener(new USBBroadCastReceiver.UsbEventListener() {
            public void onDeviceAttached(UsbDevice device) { events.add("attached " + device.getDeviceName()); }
            public void onDeviceDetached(UsbDevice device) { events.add("detached " + device.getDeviceName()); }
            public void onPermissionGranted(UsbDevice device) { events.add("granted " + device.getDeviceName()); }
            public void onPermissionDenied(UsbDevice device) { events.add("denied " + device); }
        });
        // Each use wraps it in new Intent(permission), which copies it, so extras put on one copy
        // never reach the bare intent used further down.
        Intent permission = new Intent(USBBroadCastReceiver.ACTION_USB_PERMISSION);
        // Granted but with no device: the expected list shows that this produces no callback.
        receiver.onReceive(app, new Intent(permission).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        receiver.onReceive(app, new Intent(permission).putExtra(UsbManager.EXTRA_DEVICE, device())
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // No extras at all: the expected "denied null" shows that a missing granted flag counts as
        // denied and the callback still fires with a null device.
        receiver.onReceive(app, permission);
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device()));
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device()));
        // A detach with no device gives no callback, so the list ends with the single real detach.
        receiver.onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        assertEquals(List.of("granted /dev/bus/usb/001/002", "denied null", "attached /dev/bus/usb/001/002",
                "detached /dev/bus/usb/001/002"), events);
    }

    @Test
    public void cursorReaderReadsColumnsByName() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "name", "age"});
        cursor.addRow(new Object[]{7L, "ann", 30});
        // A cursor starts before its first row, so it has to be moved onto the row before the
        // reader reads any column.
        cursor.moveToFirst();
        CursorReader reader = new CursorReader(cursor);
        assertEquals(Long.valueOf(7), reader.getLong("id"));
        assertEquals("ann", reader.getString("name"));
        assertEquals(Integer.valueOf(30), reader.getInteger("age"));
        // An unknown column name gives null rather than throwing.
        assertNull(reader.getString("missing"));
        // Closing the reader closes the cursor that it wraps.
        reader.close();
        assertTrue(cursor.isClosed());
    }

    @Test
    public void intentBuilderIndexesEachTypeApartAndAddsNewTaskOutsideAnActivity() {
        IntentBuilder builder = new IntentBuilder(AboutActivity.class)
                .putInt(5).putString("a").putInt(7).putBooleans(true, false).putDouble(1.5);
        // Each type keeps its own index counter. putInt(5) and putInt(7) take int indexes 0 and 1,
        // and putBooleans(true, false) fills boolean indexes 0 and 1, so getInt(1) is 7 and
        // getBoolean(1) is false.
        assertEquals(7, builder.getInt(1));
        assertEquals("a", builder.getString());
        assertFalse(builder.getBoolean(1));
        assertEquals(1.5, builder.getDouble(), 0);
        // No int was put at index 2, so it reads back as 0.
        assertEquals(0, builder.getInt(2));
        // The values live in the Intent's extras, so a builder wrapped around that intent reads
        // int index 0 back as 5.
        assertEquals(5, new IntentBuilder(builder.getIntent()).getInt());
        // A null value is skipped, so no "none" extra is added at all.
        builder.putExtra("plain", "x").putExtra("none", null);
        assertEquals("x", builder.getIntent().getStringExtra("plain"));
        assertFalse(builder.getIntent().hasExtra("none"));

        // Started from the application rather than from an activity, so FLAG_ACTIVITY_NEW_TASK is
        // expected on the intent.
        builder.start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void eventBusUtilitiesFormatTimeDistanceAndSizes() throws InterruptedException {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // The formatted time and the decimal separator of the distances depend on the default zone
        // and locale, so both are pinned here and restored in finally for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        try {
            // Seconds since the epoch, formatted in UTC as year-month-day hour:minute; input that
            // is not a number gives an empty string.
            assertEquals("2026-01-01 00:00", EventBus.formatTimestamp("1767225600"));
            assertEquals("", EventBus.formatTimestamp("soon"));
            long now = System.currentTimeMillis() / 1000;
            // Relative times round down: 30 s is 刚刚, 5 min 10 s is 5m, 90 min is 1h and 48 h is
            // 2d.
            assertEquals("刚刚", EventBus.formatRelativeTime(String.valueOf(now - 30)));
            assertEquals("5m前", EventBus.formatRelativeTime(String.valueOf(now - 5 * 60 - 10)));
            assertEquals("1h前", EventBus.formatRelativeTime(String.valueOf(now - 90 * 60)));
            assertEquals("2d前", EventBus.formatRelativeTime(String.valueOf(now - 48 * 3600)));
            // One degree of longitude along the equator; 111319 m equals 6378137 m × π / 180,
            // within 1 m.
            assertEquals(111319, EventBus.getDistance(0, 0, 0, 1), 1);
            // Below a kilometre the metres are cut, not rounded, so 850.7 gives 850; above a
            // kilometre, 1234 shows two decimals and 12345 only one.
            assertEquals("850m", EventBus.formatDistance(850.7));
            assertEquals("1.23km", EventBus.formatDistance(1234));
            assertEquals("12.3km", EventBus.formatDistance(12345));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
        // xhdpi has a density of 2, so 10 dp is 20 px and 20 px is 10 dp; DisplayUtils gives the
        // same result without a Context.
        assertEquals(20, EventBus.dp2px(app, 10));
        assertEquals(10, EventBus.px2dp(app, 20));
        assertEquals(20, DisplayUtils.dp2px(10));
        assertEquals("汇兑聊", EventBus.getAppName(app));
        // The first call is not a fast click; a second call 5 ms later is, because it falls inside
        // the click interval.
        assertFalse(EventBus.isFastClick());
        Thread.sleep(5);
        assertTrue(EventBus.isFastClick());
    }

    @Test
    public void imageLoaderSavesIntoBaicaiAndAsksForAMediaScan() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Expects exactly one .jpg in the baicai folder under external storage, plus a media-scan
        // broadcast whose data path is that file.
        assertTrue(ImageLoader.saveBitmap(app, bitmap));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "baicai").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getAbsolutePath(), scan.getData().getPath());

        TextView view = new TextView(app);
        view.setText("capture");
        // Laid out first so the view has a 40 x 20 size; the captured bitmap takes the view's
        // width.
        view.layout(0, 0, 40, 20);
        assertEquals(40, ImageLoader.captureView(view).getWidth());
    }

    @Test
    public void countDownTimerTicksThenRestoresTheButton() {
        Button button = new Button(app);
        // The first tick appears after one idle and disables the button; 4 s of looper time is
        // past the 3 s count, so the finish restores the given text and enables the button again.
        new TextCountDownTimer(3, 1, button, "重新发送").start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("倒计时3s", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void preferenceStoreDefaultsAndSeparateAccidAndAliasKeys() {
        // A fresh store is expected, with first run true and no accid until one is set.
        assertTrue(PreferenceStore.isFirstRun());
        assertNull(PreferenceStore.getAccid());
        PreferenceStore.setFirstRun(false);
        assertFalse(PreferenceStore.isFirstRun());
        PreferenceStore.setAccid("10001");
        PreferenceStore.setAccidAlias("alias");
        // accid and its alias are kept under separate keys, so writing one leaves the other
        // intact.
        assertEquals("10001", PreferenceStore.getAccid());
        assertEquals("alias", PreferenceStore.getAccidAlias());
        assertEquals("d", PreferenceStore.getStringOrDefault("missing", "d"));
    }

    @Test
    public void contextDisplayMetaDataAndScreenUtilities() {
        // Even after init(null), getContext() is expected to give the application.
        AppInitializer.init(null);
        AppInitializer.setDebugEnabled(true);
        assertEquals(app, ContextUtils.getContext());
        assertEquals("com.norvarex.dingdatacontact", ContextUtils.getPackageName());
        // Uppercase, two digits per byte with the leading zero kept: 0x0f is 0F, -1 is FF and 0x80
        // is 80.
        assertEquals("0FFF80", DisplayUtils.bytesToHex(new byte[]{0x0f, -1, (byte) 0x80}));
        assertEquals("YOUR_NIM_APP_KEY", MetaDataUtils.getMetaString("com.netease.nim.appKey"));
        // A missing key gives the default passed in; the next line shows that a key whose value is
        // text also falls back to its default, 9, when read as an int.
        assertTrue(MetaDataUtils.getMetaBoolean("missing", true));
        assertEquals(9, MetaDataUtils.getMetaInt("com.netease.nim.appKey", 9));
        // Robolectric's defaults have the screen on and the keyguard unlocked.
        assertTrue(ScreenUtils.isScreenOn());
        assertFalse(ScreenUtils.isKeyguardLocked());
    }

    @Test
    public void handlerUtilsRepeatsExactlyAndReplacesMessages() {
        List<String> runs = new ArrayList<>();
        // The fake clock is moved 2 s, well past all runs, and exactly three runs are expected
        // from these arguments.
        HandlerUtils.postRepeated(() -> runs.add("r"), 10, 3, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, runs.size());

        HandlerUtils.sendDelayedMessage(1, () -> runs.add("old"), 1000);
        // Replacing under the same what (1) drops the pending "old" runnable, so only "new" runs.
        HandlerUtils.replaceDelayedMessage(1, () -> runs.add("new"), 1000);
        HandlerUtils.sendDelayedMessage(2, () -> runs.add("cancelled"), 1000);
        assertTrue(HandlerUtils.hasMessages(2));
        // Cancelling what 2 removes its pending message before it fires, so "cancelled" never
        // appears.
        HandlerUtils.cancelMessages(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("r", "r", "r", "new"), runs);
    }

    @Test
    public void shortcutIsRequestedThroughTheCompatClasses() {
        // Pins a shortcut whose id is the label and whose intent uses ACTION_VIEW.
        assertTrue(ShortcutUtils.addShortcut("扫一扫", R.drawable.setting_about, MainActivity.class));
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        assertEquals("扫一扫", manager.getPinnedShortcuts().get(0).getId());
        assertEquals(Intent.ACTION_VIEW, manager.getPinnedShortcuts().get(0).getIntent().getAction());

        // Once pinning is reported as unsupported, addShortcut returns false.
        shadowOf(manager).setIsRequestPinShortcutSupported(false);
        assertFalse(ShortcutUtils.addShortcut("other", R.drawable.setting_about, MainActivity.class));
    }
}
